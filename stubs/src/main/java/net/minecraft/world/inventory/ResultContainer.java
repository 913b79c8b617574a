// Stand-in for Minecraft's ResultContainer.
package net.minecraft.world.inventory;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.crafting.RecipeHolder;

public class ResultContainer extends SimpleContainer {
    public ResultContainer() {
        super(1);
    }

    /** Whether the player may craft with the recipe: under limited crafting, only one it has unlocked. */
    public boolean setRecipeUsed(ServerPlayer player, RecipeHolder<?> recipe) {
        return !(player.level() instanceof ServerLevel level && level.limitedCrafting) || player.knownRecipes.contains(recipe.id());
    }
}
