// Stand-in for Minecraft's Level.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.ItemStack;

public abstract class Level {
    /** Stand-in for the item entities in the world: what was dropped, in order. */
    public final List<ItemStack> droppedItems = new ArrayList<>();

    public abstract boolean isClientSide();
}
