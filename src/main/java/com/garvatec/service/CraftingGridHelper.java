/*
 * Holds one static method that recomputes a crafting result slot on the server from a grid's
 * current contents. It keeps no state and cannot be instantiated.
 */
package com.garvatec.service;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.inventory.ResultContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingInput;
import net.minecraft.world.item.crafting.CraftingRecipe;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.RecipeType;

import org.jspecify.annotations.Nullable;

public final class CraftingGridHelper {
    private CraftingGridHelper() {
    }

    /** Puts the result of the crafting recipe matching {@code grid} that the player may use (or nothing) into the result slot. */
    public static void updateResult(AbstractContainerMenu menu, ServerLevel level, Player player, CraftingContainer grid,
                                    ResultContainer resultSlots, @Nullable RecipeHolder<CraftingRecipe> recipeHint) {
        CraftingInput input = grid.asCraftInput();
        // Looks up a matching crafting recipe, with recipeHint passed to the lookup. setRecipeUsed
        // acts as a filter, so a recipe the player may not use yields EMPTY instead of its result;
        // the bindle test shows this with limited crafting and an unknown recipe. The cast
        // requires player to be a ServerPlayer.
        ItemStack result = level.recipeAccess().getRecipeFor(RecipeType.CRAFTING, input, level, recipeHint)
                .filter(recipe -> resultSlots.setRecipeUsed((ServerPlayer) player, recipe))
                .map(recipe -> recipe.value().assemble(input))
                .orElse(ItemStack.EMPTY);
        // Slot 0 is written on every call, so a grid with no usable match also clears an earlier
        // result.
        resultSlots.setItem(0, result);
    }
}
