package com.garvatec.platform.services;

import com.garvatec.item.BagType;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/**
 * Platform-specific bag lookup.
 */
public interface IBagFinder {
    /**
     * Find the equipped bag of the given type.
     */
    ItemStack findEquippedBag(Player player, BagType expectedType, boolean right);
}
