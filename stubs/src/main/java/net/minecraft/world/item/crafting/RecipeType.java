// Stand-in for Minecraft's RecipeType: only what Satchel Slots and the stand-in host call.
package net.minecraft.world.item.crafting;

public final class RecipeType<T> {
    public static final RecipeType<CraftingRecipe> CRAFTING = new RecipeType<>();
}
