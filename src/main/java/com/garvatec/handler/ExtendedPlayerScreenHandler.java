package com.garvatec.handler;

import com.garvatec.screen.BagSlot;
import com.garvatec.screen.BindleCraftingContainer;
import com.garvatec.screen.BindleSlot;
import com.garvatec.screen.CosmeticArmorSlot;

import java.util.List;

/**
 * Duck-typed interface implemented by the mixin onto AbstractContainerMenu.
 * Lets the screen handler and platform-specific code access extended slots
 * without depending on the specific menu class.
 */
public interface ExtendedPlayerScreenHandler {
    List<BagSlot> garvaTec$getSatchelSlots();
    List<BagSlot> garvaTec$getLeftPouchSlots();
    List<BagSlot> garvaTec$getRightPouchSlots();
    /**
     * Origin of the player-inventory grid given at bag-slot installation; 0 until installation has
     * run.
     */
    int garvaTec$getPlayerInvX();
    int garvaTec$getPlayerInvY();
    /**
     * Menus other than the player's inventory menu return empty lists here and null from
     * garvaTec$getBindleCrafting.
     */
    List<BindleSlot> garvaTec$getBindleSlots();
    List<CosmeticArmorSlot> garvaTec$getSheathSlots();
    BindleCraftingContainer garvaTec$getBindleCrafting();
}
