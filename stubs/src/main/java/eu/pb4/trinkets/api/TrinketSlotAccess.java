// Stand-in for Trinkets's TrinketSlotAccess.
package eu.pb4.trinkets.api;

import net.minecraft.world.item.ItemStack;

/** One place to wear a trinket: {@code index} counts the places of one slot type (a slot with amount 2 has 0 and 1). */
public final class TrinketSlotAccess {
    private final String slotType;
    private final int index;
    ItemStack stack = ItemStack.EMPTY;

    TrinketSlotAccess(String slotType, int index) {
        this.slotType = slotType;
        this.index = index;
    }

    public ItemStack get() {
        return stack;
    }

    public int index() {
        return index;
    }

    /** Stand-in: the slot type as the data names it, e.g. "chest/satchel". */
    public String slotType() {
        return slotType;
    }
}
