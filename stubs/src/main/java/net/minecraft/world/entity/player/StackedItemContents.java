// Stand-in for Minecraft's StackedItemContents.
package net.minecraft.world.entity.player;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/** Stand-in: counts the items a recipe book could use. */
public class StackedItemContents {
    private final Map<Item, Integer> amounts = new HashMap<>();

    public void accountSimpleStack(ItemStack stack) {
        if (!stack.isEmpty()) {
            amounts.merge(stack.getItem(), stack.getCount(), Integer::sum);
        }
    }
}
