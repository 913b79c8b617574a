/*
 * Presents a bag ItemStack's CONTAINER data component as a fixed-size Container that keeps no item
 * list of its own. Each read decodes the component into a fresh list of slotCount entries through
 * items(). Each write decodes that list, edits it and encodes it back with store, so a change that
 * skips store is lost.
 */
package com.garvatec.item;

import net.minecraft.core.NonNullList;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemContainerContents;

/** Container view over a bag stack: the items are stored in the stack's container component. */
public class BagInventory implements Container {
    private final ItemStack stack;
    private final int slotCount;

    public BagInventory(ItemStack stack, int slotCount) {
        this.stack = stack;
        this.slotCount = slotCount;
    }

    /**
     * Compares by reference, so an equal but separate copy of the bag stack answers false.
     */
    public boolean isBoundTo(ItemStack other) {
        return stack == other;
    }

    private NonNullList<ItemStack> items() {
        NonNullList<ItemStack> items = NonNullList.withSize(slotCount, ItemStack.EMPTY);
        // A stack without the component reads as slotCount empty slots.
        stack.getOrDefault(DataComponents.CONTAINER, ItemContainerContents.EMPTY).copyInto(items);
        return items;
    }

    private void store(NonNullList<ItemStack> items) {
        stack.set(DataComponents.CONTAINER, ItemContainerContents.fromItems(items));
    }

    @Override
    public int getContainerSize() {
        return slotCount;
    }

    @Override
    public boolean isEmpty() {
        return items().stream().allMatch(ItemStack::isEmpty);
    }

    @Override
    public ItemStack getItem(int slot) {
        // Slots below 0, or at slotCount and above, read as EMPTY without reaching the list.
        return slot >= 0 && slot < slotCount ? items().get(slot) : ItemStack.EMPTY;
    }

    @Override
    public ItemStack removeItem(int slot, int amount) {
        NonNullList<ItemStack> items = items();
        // split shrinks the listed stack, so store must follow; for example, a slot holding 10
        // with amount 4 returns 4 and stores 6.
        ItemStack removed = items.get(slot).split(amount);
        store(items);
        return removed;
    }

    @Override
    public ItemStack removeItemNoUpdate(int slot) {
        NonNullList<ItemStack> items = items();
        ItemStack removed = items.set(slot, ItemStack.EMPTY);
        store(items);
        return removed;
    }

    @Override
    public void setItem(int slot, ItemStack stack) {
        NonNullList<ItemStack> items = items();
        items.set(slot, stack);
        store(items);
    }

    @Override
    public void setChanged() {
    }

    @Override
    public boolean stillValid(Player player) {
        return true;
    }

    @Override
    public void clearContent() {
        stack.set(DataComponents.CONTAINER, ItemContainerContents.EMPTY);
    }
}
