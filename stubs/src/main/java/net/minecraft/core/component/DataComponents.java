// Stand-in for Minecraft's DataComponents.
package net.minecraft.core.component;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.component.ItemContainerContents;

public final class DataComponents {
    public static final DataComponentType<Integer> MAX_STACK_SIZE = new DataComponentType<>("max_stack_size");
    public static final DataComponentType<Rarity> RARITY = new DataComponentType<>("rarity");
    public static final DataComponentType<ItemContainerContents> CONTAINER = new DataComponentType<>("container");
    /** Stand-in: the slot an armour piece is worn in (Minecraft's Equippable, cut down to its slot). */
    public static final DataComponentType<EquipmentSlot> EQUIPPABLE = new DataComponentType<>("equippable");

    private DataComponents() {}
}
