/*
 * Turns equipped-bag lookups into horizontal extension widths. The lookup itself is delegated to
 * the platform service in Services. A pouch adds 18 per column of up to three slots, a sheath adds
 * a fixed 18, and the left-side extension uses the larger of the left pouch and the sheath.
 */
package com.garvatec.service;

import com.garvatec.item.BagItem;
import com.garvatec.item.BagType;
import com.garvatec.platform.Services;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public final class BagFinder {
    private BagFinder() {
    }

    public static ItemStack findEquippedBag(Player player, BagType type, boolean right) {
        return Services.BAG_FINDER.findEquippedBag(player, type, right);
    }

    public static int pouchExtensionWidth(Player player, boolean right) {
        ItemStack stack = findEquippedBag(player, BagType.POUCH, right);
        if (stack.isEmpty() || !(stack.getItem() instanceof BagItem bag)) return 0;

        // Ceiling division by three: 5 slots give (5+2)/3 = 2 columns, so 36. Zero slots give 0.
        int cols = (bag.getSlotCount() + 2) / 3;
        return cols * 18;
    }

    public static int sheathExtensionWidth(Player player) {
        ItemStack stack = findEquippedBag(player, BagType.SHEATH, false);
        return stack.isEmpty() ? 0 : 18;
    }

    public static int inventoryLeftExtensionWidth(Player player) {
        return Math.max(pouchExtensionWidth(player, false), sheathExtensionWidth(player));
    }
}
