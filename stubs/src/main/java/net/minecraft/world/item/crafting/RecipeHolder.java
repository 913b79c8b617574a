// Stand-in for Minecraft's RecipeHolder: only what Satchel Slots and the stand-in host call.
package net.minecraft.world.item.crafting;

import net.minecraft.resources.Identifier;

public record RecipeHolder<T>(Identifier id, T value) {}
