// Stand-in for Minecraft's Inventory.
package net.minecraft.world.entity.player;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStack;

/** Stand-in: slots 0-8 hotbar, 9-35 main, 36-39 armour (feet to head), 40 offhand. */
public class Inventory extends SimpleContainer {
    public static final int SLOT_OFFHAND = 40;
    private final Player player;

    public Inventory(Player player) {
        super(41);
        this.player = player;
    }

    public boolean add(ItemStack stack) {
        // Stacking here looks only at slots 0 to 35 in order; Minecraft's first tries the selected
        // hotbar slot and then the offhand.
        for (int i = 0; i < 36 && !stack.isEmpty(); i++) {
            ItemStack held = getItem(i);
            if (!held.isEmpty() && ItemStack.isSameItemSameComponents(held, stack)) {
                int moved = Math.min(stack.getCount(), getMaxStackSize(held) - held.getCount());
                held.grow(moved);
                stack.shrink(moved);
            }
        }
        for (int i = 0; i < 36 && !stack.isEmpty(); i++) {
            if (getItem(i).isEmpty()) {
                setItem(i, stack.split(stack.getCount()));
            }
        }
        return stack.isEmpty();
    }

    public void dropAll() {
        for (int i = 0; i < getContainerSize(); i++) {
            ItemStack stack = removeItemNoUpdate(i);
            if (!stack.isEmpty()) {
                player.drop(stack, true);
            }
        }
    }
}
