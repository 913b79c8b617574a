// Stand-in for Minecraft's LivingEntity.
package net.minecraft.world.entity;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class LivingEntity extends Entity {
    protected LivingEntity(Level level) {
        super(level);
    }

    public abstract ItemStack getItemBySlot(EquipmentSlot slot);

    public boolean isEquippableInSlot(ItemStack stack, EquipmentSlot slot) {
        // With no component this gives false even for the main hand, which Minecraft allows.
        return stack.get(DataComponents.EQUIPPABLE) == slot;
    }
}
