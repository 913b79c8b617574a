// Stand-in for Minecraft's Items.
package net.minecraft.world.item;

import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.EquipmentSlot;

public final class Items {
    public static final Item AIR = item("air", new Item.Properties());
    public static final Item STICK = item("stick", new Item.Properties());
    public static final Item DIAMOND = item("diamond", new Item.Properties());
    public static final Item IRON_HELMET = armor("iron_helmet", EquipmentSlot.HEAD);
    public static final Item IRON_CHESTPLATE = armor("iron_chestplate", EquipmentSlot.CHEST);
    public static final Item IRON_LEGGINGS = armor("iron_leggings", EquipmentSlot.LEGS);
    public static final Item IRON_BOOTS = armor("iron_boots", EquipmentSlot.FEET);

    private Items() {}

    private static Item armor(String path, EquipmentSlot slot) {
        // The equippable component holds a bare EquipmentSlot here, whereas Minecraft's holds an
        // Equippable record.
        return item(path, new Item.Properties().stacksTo(1).component(DataComponents.EQUIPPABLE, slot));
    }

    private static Item item(String path, Item.Properties properties) {
        return new Item(properties.setId(ResourceKey.create(Registries.ITEM, Identifier.withDefaultNamespace(path))));
    }
}
