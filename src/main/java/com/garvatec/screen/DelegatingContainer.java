/*
 * A Container that forwards every call to a replaceable delegate. While none is set, it acts as an
 * empty inventory that is always valid: reads and removals return EMPTY, writes, clears and change
 * notices do nothing, and the size and stack limit fall back to 18 and 99.
 */
package com.garvatec.screen;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class DelegatingContainer implements Container {

    /**
     * Stays null until setDelegate is called. Every method checks it, so setting it back to null
     * restores the empty fallback behaviour.
     */
    private Container delegate;

    public void setDelegate(Container delegate) {
        this.delegate = delegate;
    }

    public Container getDelegate() {
        return delegate;
    }

    public boolean hasDelegate() {
        return delegate != null;
    }

    @Override
    public int getContainerSize() {
        return delegate != null ? delegate.getContainerSize() : 18;
    }

    @Override
    public boolean isEmpty() {
        // With no delegate the container counts as empty.
        return delegate == null || delegate.isEmpty();
    }

    @Override
    public ItemStack getItem(int slot) {
        return delegate != null ? delegate.getItem(slot) : ItemStack.EMPTY;
    }

    @Override
    public ItemStack removeItem(int slot, int amount) {
        return delegate != null ? delegate.removeItem(slot, amount) : ItemStack.EMPTY;
    }

    @Override
    public ItemStack removeItemNoUpdate(int slot) {
        return delegate != null ? delegate.removeItemNoUpdate(slot) : ItemStack.EMPTY;
    }

    @Override
    public void setItem(int slot, ItemStack stack) {
        if (delegate != null) delegate.setItem(slot, stack);
    }

    @Override
    public void setChanged() {
        if (delegate != null) delegate.setChanged();
    }

    @Override
    public boolean stillValid(Player player) {
        // Without a delegate there is nothing to validate, so this reports valid.
        return delegate == null || delegate.stillValid(player);
    }

    @Override
    public void clearContent() {
        if (delegate != null) delegate.clearContent();
    }

    @Override
    public int getMaxStackSize() {
        return delegate != null ? delegate.getMaxStackSize() : 99;
    }
}
