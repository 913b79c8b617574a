// Stand-in for Minecraft's Abilities: only what Satchel Slots and the stand-in host call.
package net.minecraft.world.entity.player;

public class Abilities {
    public boolean instabuild;
}
