/*
 * Builds the bag slots for an extended player inventory screen: a satchel grid below the inventory
 * and two pouch areas of three-slot columns at its left and right. Each new BagSlot goes both into
 * the handler's matching slot list and to the caller's registrar, in satchel, left pouch, right
 * pouch order.
 */
package com.garvatec.registry;

import com.garvatec.Constants;
import com.garvatec.client.LeftColumnLayout;
import com.garvatec.handler.ExtendedPlayerScreenHandler;
import com.garvatec.screen.BagSlot;

import java.util.function.Consumer;

public final class ExtendedSlotRegistry {

    private ExtendedSlotRegistry() {
    }

    public static void addBagSlots(ExtendedPlayerScreenHandler handler, int invX, int invY,
                                   Consumer<BagSlot> slotRegistrar) {
        addSatchelSlots(handler, invX, invY + 80, slotRegistrar);
        addLeftPouchSlots(handler, invX, invY, slotRegistrar);
        addRightPouchSlots(handler, invX + 144, invY - 18, slotRegistrar);
    }

    private static void addSatchelSlots(ExtendedPlayerScreenHandler handler, int startX, int startY,
                                        Consumer<BagSlot> slotRegistrar) {
        int x = startX;
        int y = startY;

        for (int i = 0; i < Constants.MAX_SATCHEL_SLOTS; i++) {
            // Rows hold 9 slots: x resets at each row start and y advances 18 after the ninth, so
            // slot 9 sits at (startX, startY + 18).
            if (i % 9 == 0) {
                x = startX;
            }

            BagSlot slot = new BagSlot(i, x, y);
            handler.garvaTec$getSatchelSlots().add(slot);
            slotRegistrar.accept(slot);

            x += 18;

            if ((i + 1) % 9 == 0) {
                y += 18;
            }
        }
    }

    private static void addLeftPouchSlots(ExtendedPlayerScreenHandler handler, int invX, int invY,
                                          Consumer<BagSlot> slotRegistrar) {
        // Starting one slot above invY makes the += 54 at each column start land on invY + 36, so
        // with -= 18 per slot each column of three fills bottom to top: invY + 36, invY + 18,
        // invY.
        int y = invY - 18;

        for (int i = 0; i < Constants.MAX_POUCH_SLOTS; i++) {
            int column = i / 3;
            int x = LeftColumnLayout.slotX(invX, column);
            if (i % 3 == 0) {
                y += 54;
            }

            BagSlot slot = new BagSlot(i, x, y);
            handler.garvaTec$getLeftPouchSlots().add(slot);
            slotRegistrar.accept(slot);
            y -= 18;
        }
    }

    private static void addRightPouchSlots(ExtendedPlayerScreenHandler handler, int startX, int startY,
                                           Consumer<BagSlot> slotRegistrar) {
        int x = startX;
        int y = startY;

        for (int i = 0; i < Constants.MAX_POUCH_SLOTS; i++) {
            // Same bottom-to-top columns as the left pouch, but x steps right 18 per column, so
            // slot 0 sits at invX + 162 and slot 3 at invX + 180.
            if (i % 3 == 0) {
                x += 18;
                y += 54;
            }

            BagSlot slot = new BagSlot(i, x, y);
            handler.garvaTec$getRightPouchSlots().add(slot);
            slotRegistrar.accept(slot);
            y -= 18;
        }
    }
}
