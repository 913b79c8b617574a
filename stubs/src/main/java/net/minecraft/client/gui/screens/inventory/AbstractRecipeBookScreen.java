// Stand-in for Minecraft's AbstractRecipeBookScreen.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.navigation.ScreenPosition;
import net.minecraft.client.gui.screens.recipebook.RecipeBookComponent;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.RecipeBookMenu;

public abstract class AbstractRecipeBookScreen<T extends RecipeBookMenu> extends AbstractContainerScreen<T> {
    private final RecipeBookComponent<?> recipeBookComponent;
    private ImageButton recipeBookButton;

    protected AbstractRecipeBookScreen(T menu, RecipeBookComponent<?> recipeBookComponent, Inventory inventory, Component title) {
        super(menu, inventory, title);
        this.recipeBookComponent = recipeBookComponent;
    }

    @Override
    protected void init() {
        super.init();
        recipeBookComponent.init(width, height, minecraft, width < 379);
        leftPos = recipeBookComponent.updateScreenPosition(width, imageWidth);
        ScreenPosition position = getRecipeBookButtonPosition();
        recipeBookButton = addRenderableWidget(new ImageButton(position.x(), position.y(), 20, 18, () -> {
            recipeBookComponent.toggleVisibility();
            leftPos = recipeBookComponent.updateScreenPosition(width, imageWidth);
            ScreenPosition moved = getRecipeBookButtonPosition();
            recipeBookButton.setPosition(moved.x(), moved.y());
        }));
    }

    protected abstract ScreenPosition getRecipeBookButtonPosition();

    @Override
    protected boolean hasClickedOutside(double mouseX, double mouseY, int guiLeft, int guiTop) {
        boolean outside = mouseX < guiLeft || mouseY < guiTop || mouseX >= guiLeft + imageWidth || mouseY >= guiTop + imageHeight;
        return recipeBookComponent.hasClickedOutside(mouseX, mouseY, leftPos, topPos, imageWidth, imageHeight) && outside;
    }
}
