// Stand-in for Minecraft's AbstractCraftingMenu.
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractCraftingMenu extends RecipeBookMenu {
    protected final CraftingContainer craftSlots;
    protected final ResultContainer resultSlots = new ResultContainer();

    protected AbstractCraftingMenu(MenuType<?> menuType, int containerId, int width, int height) {
        super(menuType, containerId);
        this.craftSlots = new TransientCraftingContainer(this, width, height);
    }

    protected Slot addResultSlot(Player player, int x, int y) {
        // This is a plain slot here, so taking the result spends no ingredients, unlike
        // Minecraft's result slot.
        return addSlot(new Slot(resultSlots, 0, x, y) {
            @Override
            public boolean mayPlace(ItemStack stack) {
                return false;
            }
        });
    }

    protected void addCraftingGridSlots(int x, int y) {
        for (int i = 0; i < craftSlots.getContainerSize(); i++) {
            addSlot(new Slot(craftSlots, i, x + i % craftSlots.getWidth() * 18, y + i / craftSlots.getWidth() * 18));
        }
    }

    public abstract Player owner();
}
