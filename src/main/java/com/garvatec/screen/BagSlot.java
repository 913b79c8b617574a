/*
 * A menu slot whose backing inventory can be swapped at runtime: it wraps a DelegatingContainer,
 * and setInventory repoints that wrapper. The slot accepts, releases and highlights items only
 * while it is enabled and a delegate is present. Bag items are always rejected.
 */
package com.garvatec.screen;

import com.garvatec.item.BagItem;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public class BagSlot extends Slot {

    private final DelegatingContainer bagContainer;
    private boolean enabled = false;

    public BagSlot(int index, int x, int y) {
        this(new DelegatingContainer(), index, x, y);
    }

    /**
     * The private constructor exists so one new DelegatingContainer can be both handed to Slot and
     * kept in a field.
     */
    private BagSlot(DelegatingContainer container, int index, int x, int y) {
        super(container, index, x, y);
        this.bagContainer = container;
    }

    public void setInventory(Container inventory) {
        bagContainer.setDelegate(inventory);
    }

    public Container getInventory() {
        return bagContainer.getDelegate();
    }

    public void setEnabled(boolean enabled) {
        // Enabling without a delegate leaves the slot disabled. isActive rechecks the delegate as
        // well, so clearing the inventory later also deactivates the slot.
        this.enabled = enabled && bagContainer.hasDelegate();
    }

    @Override
    public boolean mayPlace(ItemStack stack) {
        if (stack.getItem() instanceof BagItem) return false;
        return this.isActive();
    }

    @Override
    public boolean mayPickup(Player player) {
        return this.isActive();
    }

    @Override
    public boolean isActive() {
        return enabled && bagContainer.hasDelegate();
    }

    @Override
    public boolean isHighlightable() {
        return this.isActive();
    }
}
