// Stand-in for Minecraft's Rarity: only what Satchel Slots and the stand-in host call.
package net.minecraft.world.item;

public enum Rarity {
    COMMON, UNCOMMON, RARE, EPIC
}
