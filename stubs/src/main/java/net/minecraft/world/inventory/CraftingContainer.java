// Stand-in for Minecraft's CraftingContainer.
package net.minecraft.world.inventory;

import java.util.List;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.StackedItemContents;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingInput;

public interface CraftingContainer extends Container {
    int getWidth();

    int getHeight();

    List<ItemStack> getItems();

    void fillStackedContents(StackedItemContents contents);

    default CraftingInput asCraftInput() {
        // Unlike Minecraft, empty rows and columns are kept, not trimmed away.
        return new CraftingInput(getWidth(), getHeight(), getItems());
    }
}
