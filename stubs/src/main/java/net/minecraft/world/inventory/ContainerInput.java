// Stand-in for Minecraft's ContainerInput: only what Satchel Slots and the stand-in host call.
package net.minecraft.world.inventory;

public enum ContainerInput {
    PICKUP, THROW
}
