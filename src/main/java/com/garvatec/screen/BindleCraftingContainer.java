/*
 * Presents a 3x3 crafting grid assembled from two containers: the first four cells of a vanilla
 * crafting grid and five cells of extraSlots. Reads, removals and writes are routed through
 * mappedContainer and mappedIndex. These place the vanilla cells at grid positions 0, 1, 3 and 4
 * (the top-left 2x2), and fill the right column and bottom row from extraSlots in order.
 * returnExtrasTo hands back only the extraSlots contents.
 */
package com.garvatec.screen;

import java.util.List;

import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.player.StackedItemContents;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.ItemStack;

public class BindleCraftingContainer implements CraftingContainer {

    private final CraftingContainer vanillaGrid;
    private final Container extraSlots;

    public BindleCraftingContainer(CraftingContainer vanillaGrid, Container extraSlots) {
        this.vanillaGrid = vanillaGrid;
        this.extraSlots = extraSlots;
    }

    @Override
    public int getWidth() {
        return 3;
    }

    @Override
    public int getHeight() {
        return 3;
    }

    @Override
    public int getContainerSize() {
        return 9;
    }

    @Override
    public boolean isEmpty() {
        return vanillaGrid.isEmpty() && extraSlots.isEmpty();
    }

    @Override
    public ItemStack getItem(int slot) {
        // Example: position 5 (middle row, right column) reads extraSlots index 1, and position 3
        // reads vanilla index 2. Positions outside 0-8 read as empty.
        return switch (slot) {
            case 0 -> vanillaGrid.getItem(0);
            case 1 -> vanillaGrid.getItem(1);
            case 2 -> extraSlots.getItem(0);
            case 3 -> vanillaGrid.getItem(2);
            case 4 -> vanillaGrid.getItem(3);
            case 5 -> extraSlots.getItem(1);
            case 6 -> extraSlots.getItem(2);
            case 7 -> extraSlots.getItem(3);
            case 8 -> extraSlots.getItem(4);
            default -> ItemStack.EMPTY;
        };
    }

    @Override
    public ItemStack removeItem(int slot, int amount) {
        return mappedContainer(slot).removeItem(mappedIndex(slot), amount);
    }

    @Override
    public ItemStack removeItemNoUpdate(int slot) {
        return mappedContainer(slot).removeItemNoUpdate(mappedIndex(slot));
    }

    @Override
    public void setItem(int slot, ItemStack stack) {
        mappedContainer(slot).setItem(mappedIndex(slot), stack);
    }

    /**
     * A single grid edit may land in either backing container, so both are notified.
     */
    @Override
    public void setChanged() {
        vanillaGrid.setChanged();
        extraSlots.setChanged();
    }

    @Override
    public boolean stillValid(Player player) {
        return true;
    }

    @Override
    public void clearContent() {
        // Only extraSlots is cleared; the vanilla grid's contents stay in place.
        extraSlots.clearContent();
    }

    @Override
    public List<ItemStack> getItems() {
        NonNullList<ItemStack> items = NonNullList.withSize(9, ItemStack.EMPTY);
        for (int i = 0; i < 9; i++) {
            items.set(i, getItem(i));
        }
        // The result is an unmodifiable copy, so writes cannot reach the backing containers
        // through it.
        return List.copyOf(items);
    }

    @Override
    public void fillStackedContents(StackedItemContents contents) {
        // All nine cells are fed to the recipe contents in grid order, including the five extra
        // cells.
        for (int i = 0; i < 9; i++) {
            contents.accountSimpleStack(getItem(i));
        }
    }

    /**
     * Each non-empty extra stack is removed and offered to the player's inventory. If add reports
     * failure, the stack is dropped from the player. The vanilla cells are not touched.
     */
    public void returnExtrasTo(Player player) {
        for (int i = 0; i < extraSlots.getContainerSize(); i++) {
            ItemStack stack = extraSlots.removeItemNoUpdate(i);
            if (!stack.isEmpty() && !player.getInventory().add(stack)) {
                player.drop(stack, false);
            }
        }
        // A single setChanged after the loop, because removeItemNoUpdate does not signal a change
        // for each slot.
        extraSlots.setChanged();
    }

    private Container mappedContainer(int slot) {
        return switch (slot) {
            case 0, 1, 3, 4 -> vanillaGrid;
            default -> extraSlots;
        };
    }

    /**
     * Indices count up within each backing container in grid order: vanilla 0-3 serve positions 0,
     * 1, 3 and 4, and extras 0-4 serve positions 2, 5, 6, 7 and 8.
     */
    private int mappedIndex(int slot) {
        return switch (slot) {
            case 0 -> 0;
            case 1 -> 1;
            case 2 -> 0;
            case 3 -> 2;
            case 4 -> 3;
            case 5 -> 1;
            case 6 -> 2;
            case 7 -> 3;
            case 8 -> 4;
            default -> 0;
        };
    }
}
