/*
 * Draws a bag's contents as a tooltip grid six slots wide: a slot background first, then each item
 * and its count decorations. Size and layout both come from the slot count in the tooltip data.
 */
package com.garvatec.client;

import com.google.common.math.IntMath;
import com.garvatec.util.BagTextures;

import java.math.RoundingMode;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipComponent;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;

public class BagTooltipComponent implements ClientTooltipComponent {
    private final NonNullList<ItemStack> items;
    private final int slotCount;

    public BagTooltipComponent(BagTooltipData data) {
        this.items = data.items();
        this.slotCount = data.slotCount();
    }

    @Override
    public int getHeight(Font font) {
        // Rows round up, so 8 slots make 2 rows and 18*2+2 = 38 pixels, with the extra 2 as
        // padding below the grid.
        return 18 * IntMath.divide(slotCount, 6, RoundingMode.UP) + 2;
    }

    @Override
    public int getWidth(Font font) {
        // Width caps at six columns, so 4 slots give 72 pixels and 6 or more give 108.
        return 18 * Math.min(slotCount, 6);
    }

    @Override
    public void extractImage(Font font, int x, int y, int w, int h, GuiGraphicsExtractor graphics) {
        int startX = x;
        // Items are read by index up to slotCount, so the list must hold at least that many
        // stacks.
        for (int i = 0; i < slotCount; i++) {
            ItemStack stack = items.get(i);
            drawSlot(graphics, x, y);
            graphics.item(stack, x + 1, y + 1);
            graphics.itemDecorations(font, stack, x + 1, y + 1);
            x += 18;
            if ((i + 1) % 6 == 0) {
                y += 18;
                x = startX;
            }
        }
    }

    private static void drawSlot(GuiGraphicsExtractor graphics, int x, int y) {
        graphics.blit(RenderPipelines.GUI_TEXTURED, BagTextures.SLOT_TEXTURE, x, y, 7, 7, 18, 18, 256, 256);
    }
}
