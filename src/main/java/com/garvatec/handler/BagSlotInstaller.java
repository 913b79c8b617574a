package com.garvatec.handler;

import net.minecraft.world.entity.player.Inventory;

/**
 * Implemented on container menus so the bag slot grid can be installed
 * relative to the player-inventory origin of that menu.
 */
public interface BagSlotInstaller {

    /**
     * Installs the bag slot grid on this menu using the given player-inventory
     * origin. Safe to call multiple times; only the first call has any effect.
     */
    void garvaTec$installBagSlots(Inventory playerInventory, int playerInvX, int playerInvY);
}
