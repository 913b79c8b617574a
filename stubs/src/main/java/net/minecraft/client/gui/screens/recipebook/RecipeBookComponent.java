// Stand-in for Minecraft's RecipeBookComponent.
package net.minecraft.client.gui.screens.recipebook;

import net.minecraft.client.Minecraft;
import net.minecraft.world.inventory.RecipeBookMenu;

public class RecipeBookComponent<T extends RecipeBookMenu> {
    protected Minecraft minecraft;
    protected final T menu;
    private int xOffset;
    private boolean widthTooNarrow;
    private boolean visible;
    private RecipeBookTabButton selectedTab = new RecipeBookTabButton();

    public RecipeBookComponent(T menu) {
        this.menu = menu;
    }

    public void init(int width, int height, Minecraft minecraft, boolean widthTooNarrow) {
        this.minecraft = minecraft;
        this.widthTooNarrow = widthTooNarrow;
        this.xOffset = widthTooNarrow ? 0 : 86;
    }

    public boolean isVisible() {
        return visible;
    }

    /**
     * Only flips the flag, which starts false; Minecraft's stores and reads the open state through
     * the player's recipe book settings.
     */
    public void toggleVisibility() {
        visible = !visible;
    }

    public int updateScreenPosition(int width, int imageWidth) {
        return isVisible() && !widthTooNarrow ? 177 + (width - imageWidth - 200) / 2 : (width - imageWidth) / 2;
    }

    public boolean hasClickedOutside(double mouseX, double mouseY, int x, int y, int imageWidth, int imageHeight) {
        if (!isVisible()) {
            return true;
        }
        boolean outside = mouseX < x || mouseY < y || mouseX >= x + imageWidth || mouseY >= y + imageHeight;
        boolean onBook = x - 147 < mouseX && mouseX < x && y < mouseY && mouseY < y + imageHeight;
        return outside && !onBook && !selectedTab.isHoveredOrFocused();
    }
}
