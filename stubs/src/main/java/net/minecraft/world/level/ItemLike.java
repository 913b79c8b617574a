// Stand-in for Minecraft's ItemLike: only what Satchel Slots and the stand-in host call.
package net.minecraft.world.level;

import net.minecraft.world.item.Item;

public interface ItemLike {
    Item asItem();
}
