// Stand-in for Minecraft's RecipeBookTabButton: only what Satchel Slots and the stand-in host call.
package net.minecraft.client.gui.screens.recipebook;

/** Stand-in: the stand-in host never hovers the recipe book's tabs. */
public class RecipeBookTabButton {
    public boolean isHoveredOrFocused() {
        return false;
    }
}
