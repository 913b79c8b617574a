// Stand-in for Minecraft's DataComponentType: only what Satchel Slots and the stand-in host call.
package net.minecraft.core.component;

public record DataComponentType<T>(String name) {}
