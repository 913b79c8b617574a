// Stand-in for Minecraft's ScreenPosition.
package net.minecraft.client.gui.navigation;

public record ScreenPosition(int x, int y) {}
