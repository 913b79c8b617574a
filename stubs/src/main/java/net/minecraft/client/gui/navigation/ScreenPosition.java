// Stand-in for Minecraft's ScreenPosition: only what Satchel Slots and the stand-in host call.
package net.minecraft.client.gui.navigation;

public record ScreenPosition(int x, int y) {}
