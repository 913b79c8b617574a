// Stand-in for Minecraft's RecipeBookMenu: only what Satchel Slots and the stand-in host call.
package net.minecraft.world.inventory;

public abstract class RecipeBookMenu extends AbstractContainerMenu {
    protected RecipeBookMenu(MenuType<?> menuType, int containerId) {
        super(menuType, containerId);
    }
}
