// Stand-in for Minecraft's ShapedRecipe.
package net.minecraft.world.item.crafting;

import java.util.List;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

/** A pattern of {@code width} x {@code height} items (AIR for an empty cell), matched anywhere in the grid. */
public record ShapedRecipe(int width, int height, List<Item> pattern, ItemStack result) implements CraftingRecipe {
    @Override
    public boolean matches(CraftingInput input, Level level) {
        // Only the unmirrored pattern is tried at each offset, whereas Minecraft's shaped recipes
        // also accept the horizontal mirror.
        for (int dx = 0; dx + width <= input.width(); dx++) {
            for (int dy = 0; dy + height <= input.height(); dy++) {
                if (matchesAt(input, dx, dy)) {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean matchesAt(CraftingInput input, int dx, int dy) {
        for (int x = 0; x < input.width(); x++) {
            for (int y = 0; y < input.height(); y++) {
                boolean inside = x >= dx && x < dx + width && y >= dy && y < dy + height;
                Item wanted = inside ? pattern.get(x - dx + (y - dy) * width) : Items.AIR;
                if (input.getItem(x, y).getItem() != wanted) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public ItemStack assemble(CraftingInput input) {
        return result.copy();
    }
}
