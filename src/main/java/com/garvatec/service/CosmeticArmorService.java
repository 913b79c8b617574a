/*
 * Reads cosmetic armor stored inside the equipped sheath. Each armor equipment slot maps to a
 * fixed index of the sheath's bag inventory, and the stack at that index is returned. A missing
 * sheath or a non-armor slot yields the empty stack.
 */
package com.garvatec.service;

import com.garvatec.item.BagInventory;
import com.garvatec.item.BagItem;
import com.garvatec.item.BagType;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public final class CosmeticArmorService {
    private CosmeticArmorService() {
    }

    public static ItemStack getCosmeticPiece(Player player, EquipmentSlot slot) {
        ItemStack stack = BagFinder.findEquippedBag(player, BagType.SHEATH, false);
        if (stack.isEmpty() || !(stack.getItem() instanceof BagItem bag)) return ItemStack.EMPTY;

        int index = slotIndex(slot);
        if (index < 0) return ItemStack.EMPTY;

        BagInventory inv = bag.getInventory(stack);
        return inv.getItem(index);
    }

    /**
     * HEAD through FEET map to indices 0 to 3. Any other slot gives -1, which getCosmeticPiece
     * turns into an empty result.
     */
    private static int slotIndex(EquipmentSlot slot) {
        return switch (slot) {
            case HEAD -> 0;
            case CHEST -> 1;
            case LEGS -> 2;
            case FEET -> 3;
            default -> -1;
        };
    }
}
