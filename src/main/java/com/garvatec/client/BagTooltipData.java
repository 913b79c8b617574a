/*
 * Pairs a bag's stacks with the number of them that BagTooltipComponent lays out and draws.
 */
package com.garvatec.client;

import net.minecraft.core.NonNullList;
import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.minecraft.world.item.ItemStack;

public record BagTooltipData(NonNullList<ItemStack> items, int slotCount) implements TooltipComponent {}
