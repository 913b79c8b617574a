package com.garvatec.screen;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

/** Extra crafting slot of the bindle; usable only while a bindle is worn. Unlike bag slots, it takes bags too. */
public class BindleSlot extends BagSlot {

    public BindleSlot(Container container, int index, int x, int y) {
        super(index, x, y);
        setInventory(container);
    }

    @Override
    public boolean mayPlace(ItemStack stack) {
        return this.isActive();
    }
}
