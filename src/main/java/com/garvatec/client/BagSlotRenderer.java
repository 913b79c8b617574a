/*
 * Draws the extra GUI panels for equipped bags onto a container screen: a satchel row of nine-wide
 * slot rows, pouch columns on both sides below the player inventory, a single sheath column and a
 * five-slot crafting frame. Each panel is built from small pieces of one 256×256 slot sheet,
 * blitting border caps, slot frames and edge strips while a position cursor steps across the
 * screen. Vertical placement comes from the menu: the first satchel slot's y, or the player
 * inventory y (84 when the menu is not an ExtendedPlayerScreenHandler) for pouches. Satchel and
 * pouch panels are drawn only when BagFinder returns a BagItem stack of the matching type, and
 * their slot counts come from that item.
 */
package com.garvatec.client;

import com.garvatec.handler.ExtendedPlayerScreenHandler;
import com.garvatec.item.BagItem;
import com.garvatec.item.BagType;
import com.garvatec.screen.BagSlot;
import com.garvatec.service.BagFinder;
import com.garvatec.util.BagTextures;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;

public final class BagSlotRenderer {

    public static final int SATCHEL_HEIGHT_EXTENSION = 40;

    /**
     * Holds only static helpers, so it is never instantiated.
     */
    private BagSlotRenderer() {}

    /** Top y of the satchel row. Returns -1 if the menu has no satchel slots. */
    public static int satchelRowTop(AbstractContainerMenu menu) {
        // The pattern variable ext is bound only when instanceof succeeds, so the isEmpty check
        // never runs on a plain menu.
        if (!(menu instanceof ExtendedPlayerScreenHandler ext) || ext.garvaTec$getSatchelSlots().isEmpty()) return -1;
        BagSlot first = ext.garvaTec$getSatchelSlots().getFirst();
        // Starts 5 pixels above the first satchel slot to leave room for the 4-pixel top strip; a
        // first slot at y=100 gives 95.
        return first.y - 5;
    }

    /** Bottom y of the satchel row. Returns -1 if the menu has no satchel slots. */
    public static int satchelRowBottom(AbstractContainerMenu menu) {
        if (!(menu instanceof ExtendedPlayerScreenHandler ext) || ext.garvaTec$getSatchelSlots().isEmpty()) return -1;
        BagSlot first = ext.garvaTec$getSatchelSlots().getFirst();
        // Two 18-pixel slot rows plus 12 pixels of border below the first slot's y; a first slot
        // at y=100 gives 148.
        return first.y + 18 * 2 + 12;
    }

    /**
     * Draws the satchel background at screen origin x,y: a 4-pixel top strip across
     * backgroundWidth, rows of nine slot frames wrapped by 7-pixel side caps, then a 7-pixel
     * bottom strip.
     */
    public static void renderSatchelRow(GuiGraphicsExtractor context, int x, int y, int backgroundWidth,
                                    AbstractContainerMenu menu, Player player) {
        ItemStack satchel = BagFinder.findEquippedBag(player, BagType.SATCHEL, false);
        if (satchel.isEmpty() || !(satchel.getItem() instanceof BagItem bagItem)) return;

        int rowTop = satchelRowTop(menu);
        // satchelRowTop returns -1 when the menu has no satchel slots, so nothing is drawn then.
        if (rowTop < 0) return;

        int slots = bagItem.getSlotCount();
        int sx = x, sy = y + rowTop;

        context.blit(RenderPipelines.GUI_TEXTURED, BagTextures.SLOT_TEXTURE, sx, sy, 0, 32, backgroundWidth, 4, 256, 256);
        sy += 4;
        // su advances alongside sx so each slot copies the matching horizontal slice of the row
        // image at v=36 instead of repeating one frame.
        int su = 0, sv = 36;
        for (int i = 0; i < slots; i++) {
            // Every ninth slot starts a new row: x and the source u both reset and a 7-pixel left
            // cap is drawn first.
            if (i % 9 == 0) {
                sx = x;
                su = 0;
                context.blit(RenderPipelines.GUI_TEXTURED, BagTextures.SLOT_TEXTURE, sx, sy, su, sv, 7, 18, 256, 256);
                sx += 7;
                su += 7;
            }
            context.blit(RenderPipelines.GUI_TEXTURED, BagTextures.SLOT_TEXTURE, sx, sy, su, sv, 18, 18, 256, 256);
            sx += 18;
            su += 18;
            // After the ninth slot of a row the right cap closes it and sy drops one slot height;
            // 18 slots give two rows and leave sy 36 below the top strip.
            if ((i + 1) % 9 == 0) {
                context.blit(RenderPipelines.GUI_TEXTURED, BagTextures.SLOT_TEXTURE, sx, sy, su, sv, 7, 18, 256, 256);
                sy += 18;
            }
        }
        // The bottom strip lands at the final sy, directly under the last completed row.
        context.blit(RenderPipelines.GUI_TEXTURED, BagTextures.SLOT_TEXTURE, x, sy, 0, 54, backgroundWidth, 7, 256, 256);
    }

    /** Renders the two pouch columns below the player inventory, one on each side.
     *
     *  @param sheathEquipped true if a SHEATH is equipped; the left pouch column then uses
     *      its alternate texture row and a narrower right cap.
     */
    public static void renderPouchColumns(GuiGraphicsExtractor context, int x, int y, int backgroundWidth,
                                          AbstractContainerMenu menu, Player player) {
        // The sheath flag only changes the left pouch's look; the right pouch is always drawn with
        // false.
        boolean sheathEquipped = !BagFinder.findEquippedBag(player, BagType.SHEATH, false).isEmpty();
        // The pouch found with false goes on the left and the one found with true on the right; an
        // empty stack makes renderPouchColumn draw nothing.
        ItemStack leftPouch = BagFinder.findEquippedBag(player, BagType.POUCH, false);
        renderPouchColumn(context, x, y, backgroundWidth, menu, leftPouch, true, sheathEquipped);
        ItemStack rightPouch = BagFinder.findEquippedBag(player, BagType.POUCH, true);
        renderPouchColumn(context, x, y, backgroundWidth, menu, rightPouch, false, false);
    }

    public static void renderSheathColumn(GuiGraphicsExtractor context, int x, int y) {
        drawSingleLeftColumnFromTop(context, x + LeftColumnLayout.SHEATH_RENDER_X_OFFSET, 4, y, BagTextures.SLOT_VARIANT_BROWN_U, LeftColumnLayout.SHEATH_LEFT_EXTENSION);
    }

    public static void renderBindleCrafting(GuiGraphicsExtractor context, int x, int y) {
        // Offsets are item positions inside the background; each frame is drawn one pixel up and
        // left so the 18-pixel frame surrounds the 16-pixel item, forming a column of three at
        // x=134 and a row of three at y=54 sharing the corner slot.
        int[] cx = { 134, 134, 98, 116, 134 };
        int[] cy = {  18,  36, 54,  54,  54 };
        for (int i = 0; i < cx.length; i++) {
            context.blit(RenderPipelines.GUI_TEXTURED, BagTextures.SLOT_TEXTURE,
                    x + cx[i] - 1, y + cy[i] - 1, 7, 7, 18, 18, 256, 256);
        }
    }

    public static int pouchColumnBottomY(AbstractContainerMenu menu) {
        int invY = (menu instanceof ExtendedPlayerScreenHandler ext) ? ext.garvaTec$getPlayerInvY() : 84;
        return LeftColumnLayout.columnBottomY(invY);
    }

    private static void renderPouchColumn(GuiGraphicsExtractor context, int x, int y, int backgroundWidth,
                                          AbstractContainerMenu menu,
                                          ItemStack pouchStack, boolean renderOnLeft, boolean sheathEquipped) {
        if (pouchStack.isEmpty() || !(pouchStack.getItem() instanceof BagItem bagItem)) return;

        int slots = bagItem.getSlotCount();
        // py is the bottom edge of the column; slot frames stack upward from it.
        int px = x, py = y + pouchColumnBottomY(menu);
        if (renderOnLeft) {
            if (!sheathEquipped) {
                drawLeftClippedColumn(context, x, slots, 3, py, BagTextures.SLOT_VARIANT_COPPER_U, BagTextures.SLOT_VARIANT_ROW_TOP, 7);
            } else {
                drawLeftClippedColumn(context, x, slots, 3, py, BagTextures.SLOT_VARIANT_POUCH_SHEATH_COMPAT_U,
                        BagTextures.SLOT_VARIANT_POUCH_SHEATH_COMPAT_V, BagTextures.SLOT_VARIANT_POUCH_SHEATH_COMPAT_RIGHT_CAP_WIDTH);
            }
        } else {
            // Three slots per column, rounded up; 5 slots need 2 columns.
            int columns = (int) Math.ceil(((double) slots) / 3);
            // The right panel starts 7 pixels inside the background's right edge so its left
            // border overlaps that edge.
            px = x + backgroundWidth - 7;
            context.blit(RenderPipelines.GUI_TEXTURED, BagTextures.SLOT_TEXTURE, px, py, 25, 25, 7, 7, 256, 256);
            px += 7;
            // An 11-wide piece per column plus a 7-wide joiner between columns, so with the corner
            // the border spans 18 pixels per column before the right cap.
            for (int i = 0; i < columns; i++) {
                context.blit(RenderPipelines.GUI_TEXTURED, BagTextures.SLOT_TEXTURE, px, py, 7, 25, 11, 7, 256, 256);
                px += 11;
            }
            for (int i = 0; i < columns - 1; i++) {
                context.blit(RenderPipelines.GUI_TEXTURED, BagTextures.SLOT_TEXTURE, px, py, 7, 25, 7, 7, 256, 256);
                px += 7;
            }
            context.blit(RenderPipelines.GUI_TEXTURED, BagTextures.SLOT_TEXTURE, px, py, 32, 25, 7, 7, 256, 256);
            // Starts one column to the left so the first i%3==0 step puts the first column at
            // x+backgroundWidth-7, under the left corner.
            px = x + backgroundWidth - 25;
            py -= 54;
            // Each new column moves right 18 and resets py to the bottom edge; each slot then
            // moves up 18, so with 6 slots both columns fill at bottom-18, -36 and -54.
            for (int i = 0; i < slots; i++) {
                if (i % 3 == 0) {
                    px += 18;
                    py += 54;
                }
                py -= 18;
                context.blit(RenderPipelines.GUI_TEXTURED, BagTextures.SLOT_TEXTURE, px, py,
                        7, 7, 18, 18, 256, 256);
            }
            // For a full last column, adding 54 to its top slot returns py to the bottom edge, so
            // the right edge strips can stack upward one per row.
            px += 18;
            py += 54;
            for (int i = 0; i < 3; i++) {
                py -= 18;
                context.blit(RenderPipelines.GUI_TEXTURED, BagTextures.SLOT_TEXTURE, px, py, 32, 7, 7, 18, 256, 256);
            }
            px = x + backgroundWidth - 7;
            // The top border sits 7 pixels above the highest row; with 6 slots that is bottom-61.
            py -= 7;
            context.blit(RenderPipelines.GUI_TEXTURED, BagTextures.SLOT_TEXTURE, px, py, 25, 0, 7, 7, 256, 256);
            px += 7;
            for (int i = 0; i < columns; i++) {
                context.blit(RenderPipelines.GUI_TEXTURED, BagTextures.SLOT_TEXTURE, px, py, 7, 0, 11, 7, 256, 256);
                px += 11;
            }
            for (int i = 0; i < columns - 1; i++) {
                context.blit(RenderPipelines.GUI_TEXTURED, BagTextures.SLOT_TEXTURE, px, py, 7, 0, 7, 7, 256, 256);
                px += 7;
            }
            context.blit(RenderPipelines.GUI_TEXTURED, BagTextures.SLOT_TEXTURE, px, py, 32, 0, 7, 7, 256, 256);
        }
    }

    /**
     * Mirrors the right-hand pouch layout growing leftward from x: bottom border, slot frames
     * filling each column from the bottom, left edge strips, then top border. u and v0 pick the
     * texture variant; v1 and v2 select its middle and bottom pieces.
     */
    private static void drawLeftClippedColumn(GuiGraphicsExtractor context, int x, int slots, int rows, int py, int u, int v0, int capWidth) {
        int v1 = v0 + BagTextures.SLOT_VARIANT_ROW_MID;
        int v2 = v0 + BagTextures.SLOT_VARIANT_ROW_BOTTOM;
        int columns = (int) Math.ceil(((double) slots) / rows);
        int colLen = rows * 18;
        int px = x;
        int currentY = py;
        // Right cap first at x, then the pieces step left, so the left corner ends 18 pixels per
        // column left of x.
        context.blit(RenderPipelines.GUI_TEXTURED, BagTextures.SLOT_TEXTURE, px, currentY, u + 18, v2, capWidth, 7, 256, 256);
        for (int i = 0; i < columns; i++) {
            px -= 11;
            context.blit(RenderPipelines.GUI_TEXTURED, BagTextures.SLOT_TEXTURE, px, currentY, u + 7, v2, 11, 7, 256, 256);
        }
        for (int i = 0; i < columns - 1; i++) {
            px -= 7;
            context.blit(RenderPipelines.GUI_TEXTURED, BagTextures.SLOT_TEXTURE, px, currentY, u + 7, v2, 7, 7, 256, 256);
        }
        px -= 7;
        context.blit(RenderPipelines.GUI_TEXTURED, BagTextures.SLOT_TEXTURE, px, currentY, u, v2, 7, 7, 256, 256);
        // Starting at x+7 puts the first column at x-11 after its first 18-pixel step; currentY
        // begins one column length above py so the first column start returns it to py.
        px = x + 7;
        currentY -= colLen;
        for (int i = 0; i < slots; i++) {
            // Every rows-th slot, including the first, starts a new column 18 pixels further left
            // at the bottom edge.
            if (i == 0 || (i > 0 && i % rows == 0)) {
                px -= 18;
                currentY += colLen;
            }
            currentY -= 18;
            context.blit(RenderPipelines.GUI_TEXTURED, BagTextures.SLOT_TEXTURE, px, currentY, u + 7, v1, 18, 18, 256, 256);
        }
        px -= 7;
        // With a full last column currentY sits one column length above py, so this brings it back
        // to py before the left strips climb one per row.
        currentY += colLen;
        for (int i = 0; i < rows; i++) {
            currentY -= 18;
            context.blit(RenderPipelines.GUI_TEXTURED, BagTextures.SLOT_TEXTURE, px, currentY, u, v1, 7, 18, 256, 256);
        }
        px = x;
        // The top border goes 7 pixels above the top row; rows=3 places it at py-61.
        currentY -= 7;
        context.blit(RenderPipelines.GUI_TEXTURED, BagTextures.SLOT_TEXTURE, px, currentY, u + 18, v0, capWidth, 7, 256, 256);
        for (int i = 0; i < columns; i++) {
            px -= 11;
            context.blit(RenderPipelines.GUI_TEXTURED, BagTextures.SLOT_TEXTURE, px, currentY, u + 7, v0, 11, 7, 256, 256);
        }
        for (int i = 0; i < columns - 1; i++) {
            px -= 7;
            context.blit(RenderPipelines.GUI_TEXTURED, BagTextures.SLOT_TEXTURE, px, currentY, u + 7, v0, 7, 7, 256, 256);
        }
        px -= 7;
        context.blit(RenderPipelines.GUI_TEXTURED, BagTextures.SLOT_TEXTURE, px, currentY, u, v0, 7, 7, 256, 256);
    }

    /**
     * Draws one column downward from py: top cap, slot frames, left edge strips and bottom cap.
     * The left-hand pieces are read leftOverhang pixels earlier in the sheet (u0r), so their extra
     * width comes from texture left of u.
     */
    private static void drawSingleLeftColumnFromTop(GuiGraphicsExtractor context, int px, int rows, int py, int u, int leftOverhang) {
        int v0 = BagTextures.SLOT_VARIANT_ROW_TOP;
        int v1 = BagTextures.SLOT_VARIANT_ROW_MID;
        int v2 = BagTextures.SLOT_VARIANT_ROW_BOTTOM;
        int capWidth = LeftColumnLayout.COLUMN_WIDTH + leftOverhang;
        int colLen = rows * 18;
        int px1 = LeftColumnLayout.columnBorderLeft(px, leftOverhang);
        int py1 = py;
        // Slot frames start 11 pixels left of px and 7 below the top cap.
        px += 7 - 18;
        py += 7;
        int u0r = u - leftOverhang;
        context.blit(RenderPipelines.GUI_TEXTURED, BagTextures.SLOT_TEXTURE, px1, py1, u0r, v0, capWidth, 7, 256, 256);
        for (int i = 0; i < rows; i++) {
            context.blit(RenderPipelines.GUI_TEXTURED, BagTextures.SLOT_TEXTURE, px, py + i * 18, u + 7, v1, 18, 18, 256, 256);
        }
        for (int row = 0; row < rows; row++) {
            context.blit(RenderPipelines.GUI_TEXTURED, BagTextures.SLOT_TEXTURE, px1, py + row * 18, u0r, v1, 7 + leftOverhang, 18, 256, 256);
        }
        // The bottom cap sits below the 7-pixel top cap and all rows; 4 rows put it at py+79.
        context.blit(RenderPipelines.GUI_TEXTURED, BagTextures.SLOT_TEXTURE, px1, py1 + 7 + colLen, u0r, v2, capWidth, 7, 256, 256);
    }
}
