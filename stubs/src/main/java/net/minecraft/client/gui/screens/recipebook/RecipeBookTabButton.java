// Stand-in for Minecraft's RecipeBookTabButton.
package net.minecraft.client.gui.screens.recipebook;

/** Stand-in: the stand-in host never hovers the recipe book's tabs. */
public class RecipeBookTabButton {
    public boolean isHoveredOrFocused() {
        return false;
    }
}
