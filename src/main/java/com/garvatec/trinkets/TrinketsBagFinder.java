/*
 * Implements the bag lookup on top of the Trinkets attachment. It scans the player's equipped
 * trinket slots and returns the first bag of the requested type. It returns the empty stack when
 * nothing matches or the player has no attachment.
 */
package com.garvatec.trinkets;

import com.garvatec.item.BagItem;
import com.garvatec.item.BagType;
import com.garvatec.platform.services.IBagFinder;

import eu.pb4.trinkets.api.TrinketAttachment;
import eu.pb4.trinkets.api.TrinketSlotAccess;
import eu.pb4.trinkets.api.TrinketsApi;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class TrinketsBagFinder implements IBagFinder {
    @Override
    public ItemStack findEquippedBag(Player player, BagType type, boolean right) {
        TrinketAttachment attachment = TrinketsApi.getAttachment(player);
        if (attachment == null) return ItemStack.EMPTY;

        for (TrinketSlotAccess slot : attachment.allEquipped(false)) {
            ItemStack stack = slot.get();
            // For pouches the slot index picks the side, with index 0 for left and 1 for right.
            // Other types ignore right and match their first equipped instance.
            if (stack.getItem() instanceof BagItem bag &&
                    bag.getBagType() == type &&
                    (type != BagType.POUCH || slot.index() == (right ? 1 : 0))) {
                return stack;
            }
        }
        return ItemStack.EMPTY;
    }
}
