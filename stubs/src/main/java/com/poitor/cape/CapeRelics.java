// Stand-in for the dcr mod's CapeRelics.
package com.poitor.cape;

import java.util.Map;

import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.Item;

public final class CapeRelics {
    public static final Item CAPE = new Item(new Item.Properties().stacksTo(1).component(DataComponents.EQUIPPABLE, EquipmentSlot.CHEST)
            .setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("dcr", "cape"))));
    public static final CapeRelics INSTANCE = new CapeRelics();
    private final Map<Item, Relic> relics = Map.of(CAPE, new Relic("cape"));

    private CapeRelics() {}

    public Relic byItem(Item item) {
        return relics.get(item);
    }

    public record Relic(String name) {}
}
