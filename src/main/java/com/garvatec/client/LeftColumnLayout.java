/*
 * Turns an inventory screen's origin into slot and border positions for columns drawn to its left,
 * stepping 18 pixels for each slot.
 */
package com.garvatec.client;

/** Shared geometric constants for the stacked-column slot layouts of the
 *  pouches and sheath. */
public final class LeftColumnLayout {

    public static final int COLUMN_WIDTH = 25;
    public static final int COLUMN_CAP_HEIGHT = 7;
    public static final int SLOT_X_OFFSET = -18;
    public static final int COLUMN_TOP_OFFSET = -18;
    public static final int COLUMN_BOTTOM_OFFSET = 53;

    public static final int SHEATH_RENDER_X_OFFSET = 1;
    public static final int SHEATH_LEFT_EXTENSION = 1;

    private LeftColumnLayout() {}

    public static int slotX(int invX) { return slotX(invX, 0); }
    /**
     * Each extra column moves 18 pixels further left, so invX 100 with column 1 gives 100-18-18 =
     * 64.
     */
    public static int slotX(int invX, int column) { return invX + SLOT_X_OFFSET - column * 18; }
    public static int slotY(int invY, int row) { return invY + COLUMN_TOP_OFFSET + row * 18; }
    public static int columnBottomY(int invY) { return invY + COLUMN_BOTTOM_OFFSET; }

    public static int columnBorderLeft(int anchorX, int leftExtension) {
        // Anchor 50 with extension 1 gives 50+7-25-1 = 31.
        return anchorX + 7 - COLUMN_WIDTH - leftExtension;
    }
}
