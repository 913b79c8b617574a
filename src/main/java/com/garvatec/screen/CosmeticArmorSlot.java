/*
 * A bag slot that holds one item, which must be equippable by the owner in the given equipment
 * slot, and that shows the given icon when empty. It keeps BagSlot's activation rule, so it
 * accepts nothing until a container is set and the slot is enabled.
 */
package com.garvatec.screen;

import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

import org.jspecify.annotations.Nullable;

public class CosmeticArmorSlot extends BagSlot {

    private final LivingEntity owner;
    private final EquipmentSlot equipmentSlot;
    private final @Nullable Identifier emptyIcon;

    public CosmeticArmorSlot(LivingEntity owner, EquipmentSlot equipmentSlot, int index, int x, int y,
                             @Nullable Identifier emptyIcon) {
        super(index, x, y);
        this.owner = owner;
        this.equipmentSlot = equipmentSlot;
        this.emptyIcon = emptyIcon;
    }

    @Override
    public int getMaxStackSize() {
        return 1;
    }

    @Override
    public boolean mayPlace(ItemStack stack) {
        // Replaces BagSlot's bag-item rejection with the equippability test; isActive still gates
        // placement.
        return isActive() && owner.isEquippableInSlot(stack, equipmentSlot);
    }

    @Override
    public @Nullable Identifier getNoItemIcon() {
        return emptyIcon;
    }
}
