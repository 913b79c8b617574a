// Stand-in for Minecraft's RecipeManager.
package net.minecraft.world.item.crafting;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.world.level.Level;

public class RecipeManager {
    private final List<RecipeHolder<CraftingRecipe>> recipes = new ArrayList<>();

    /** Stand-in for loading a data pack recipe. */
    public void add(RecipeHolder<CraftingRecipe> recipe) {
        recipes.add(recipe);
    }

    public Optional<RecipeHolder<CraftingRecipe>> getRecipeFor(RecipeType<CraftingRecipe> type, CraftingInput input, Level level,
                                                              RecipeHolder<CraftingRecipe> hint) {
        if (hint != null && hint.value().matches(input, level)) {
            return Optional.of(hint);
        }
        // The type argument is ignored because only crafting recipes are kept, while Minecraft
        // looks recipes up by type.
        return recipes.stream().filter(recipe -> recipe.value().matches(input, level)).findFirst();
    }
}
