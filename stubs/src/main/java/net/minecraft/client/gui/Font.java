// Stand-in for Minecraft's Font: only what Satchel Slots and the stand-in host call.
package net.minecraft.client.gui;

public class Font {
}
