// Stand-in for Minecraft's TransientCraftingContainer.
package net.minecraft.world.inventory;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.StackedItemContents;

public class TransientCraftingContainer extends SimpleContainer implements CraftingContainer {
    private final AbstractContainerMenu menu;
    private final int width;
    private final int height;

    public TransientCraftingContainer(AbstractContainerMenu menu, int width, int height) {
        super(width * height);
        this.menu = menu;
        this.width = width;
        this.height = height;
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public void fillStackedContents(StackedItemContents contents) {
        getItems().forEach(contents::accountSimpleStack);
    }

    @Override
    public void setChanged() {
        // Every setChanged call notifies the menu here, whereas Minecraft's class notifies it from
        // setItem and removeItem and leaves setChanged empty.
        menu.slotsChanged(this);
    }
}
