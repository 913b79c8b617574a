/*
 * Keeps the extra satchel, pouch, bindle and sheath slots of a player's menus either bound to the
 * bags the player has equipped or switched off. refreshMenu does the work, and it picks one of
 * three paths. If the player has infinite materials, it disables the slots. If the menu is not the
 * inventory menu, it mirrors the inventory menu's bag slots. Otherwise it looks up each equipped
 * bag and binds its slots. Because of the mirroring, the inventory menu must be refreshed before
 * any other open menu. The server entry points then send a bag-slot sync and broadcast the menu
 * changes.
 */
package com.garvatec.service;

import com.garvatec.handler.ExtendedPlayerScreenHandler;
import com.garvatec.item.BagInventory;
import com.garvatec.item.BagItem;
import com.garvatec.item.BagType;
import com.garvatec.platform.Services;
import com.garvatec.screen.BagSlot;
import com.garvatec.screen.BindleSlot;

import java.util.List;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.item.ItemStack;

public final class SlotActivationService {
    private SlotActivationService() {
    }

    /**
     * The inventory menu goes first because refreshMenu copies its bag slot state into the open
     * container menu.
     */
    public static void refreshAll(Player player) {
        refreshMenu(player, player.inventoryMenu);
        if (player.containerMenu != player.inventoryMenu) {
            refreshMenu(player, player.containerMenu);
        }
    }

    public static void refreshMenu(Player player, AbstractContainerMenu menu) {
        // Menus that lack the extended slot lists are left as they are.
        if (!(menu instanceof ExtendedPlayerScreenHandler extMenu)) return;

        if (player.hasInfiniteMaterials()) {
            disableBagSlots(player, extMenu, menu instanceof InventoryMenu);
            return;
        }

        // This path copies only satchel and pouch slots, since bindle and sheath slots are handled
        // on the inventory menu alone. It reads whatever state the inventory menu already holds.
        if (menu != player.inventoryMenu && player.inventoryMenu instanceof ExtendedPlayerScreenHandler src) {
            copyBagSlots(src.garvaTec$getSatchelSlots(), extMenu.garvaTec$getSatchelSlots());
            copyBagSlots(src.garvaTec$getLeftPouchSlots(), extMenu.garvaTec$getLeftPouchSlots());
            copyBagSlots(src.garvaTec$getRightPouchSlots(), extMenu.garvaTec$getRightPouchSlots());
            return;
        }

        refreshSatchel(player, extMenu);
        refreshPouch(player, extMenu, false);
        refreshPouch(player, extMenu, true);
        if (menu instanceof InventoryMenu) {
            refreshBindle(player, extMenu);
            refreshSheath(player, extMenu);
        }
    }

    /**
     * The refresh runs before the sync packet and the broadcasts, so both carry the new slot
     * state.
     */
    public static void refreshAndSync(ServerPlayer player) {
        refreshAll(player);
        Services.NETWORK.sendSyncBagSlots(player);
        player.inventoryMenu.broadcastChanges();
        if (player.containerMenu != player.inventoryMenu) player.containerMenu.broadcastChanges();
    }

    /**
     * Acts only on the inventory menu, including bindle and sheath, and returns any extra bindle
     * crafting items to the player on the server.
     */
    public static void disableForDeath(ServerPlayer player) {
        if (!(player.inventoryMenu instanceof ExtendedPlayerScreenHandler extMenu)) return;
        disableSlots(extMenu.garvaTec$getSatchelSlots());
        disableSlots(extMenu.garvaTec$getLeftPouchSlots());
        disableSlots(extMenu.garvaTec$getRightPouchSlots());
        disableBindle(player, extMenu);
        disableSlots(extMenu.garvaTec$getSheathSlots());
        Services.NETWORK.sendSyncBagSlots(player);
        player.inventoryMenu.broadcastChanges();
    }

    /**
     * Pairs slots by index up to the shorter list. With 9 source slots and 6 destination slots,
     * only the first 6 are updated and nothing else changes.
     */
    private static void copyBagSlots(List<BagSlot> from, List<BagSlot> to) {
        int count = Math.min(from.size(), to.size());
        for (int i = 0; i < count; i++) {
            BagSlot source = from.get(i);
            BagSlot dest = to.get(i);
            if (source.isActive()) {
                dest.setInventory(source.getInventory());
                dest.setEnabled(true);
            } else {
                dest.setInventory(null);
                dest.setEnabled(false);
            }
        }
    }

    private static void disableBagSlots(Player player, ExtendedPlayerScreenHandler extMenu, boolean inventoryMenu) {
        disableSlots(extMenu.garvaTec$getSatchelSlots());
        disableSlots(extMenu.garvaTec$getLeftPouchSlots());
        disableSlots(extMenu.garvaTec$getRightPouchSlots());
        if (inventoryMenu) {
            disableBindle(player, extMenu);
            disableSlots(extMenu.garvaTec$getSheathSlots());
        }
    }

    private static void refreshSatchel(Player player, ExtendedPlayerScreenHandler extMenu) {
        ItemStack satchel = BagFinder.findEquippedBag(player, BagType.SATCHEL, false);
        bindBag(extMenu.garvaTec$getSatchelSlots(), satchel);
    }

    private static void refreshPouch(Player player, ExtendedPlayerScreenHandler extMenu, boolean right) {
        List<BagSlot> slots = right ? extMenu.garvaTec$getRightPouchSlots() : extMenu.garvaTec$getLeftPouchSlots();
        ItemStack pouch = BagFinder.findEquippedBag(player, BagType.POUCH, right);
        bindBag(slots, pouch);
    }

    private static void refreshSheath(Player player, ExtendedPlayerScreenHandler extMenu) {
        ItemStack sheath = BagFinder.findEquippedBag(player, BagType.SHEATH, false);
        bindBag(extMenu.garvaTec$getSheathSlots(), sheath);
    }

    private static void refreshBindle(Player player, ExtendedPlayerScreenHandler extMenu) {
        // Bindle slots get no inventory of their own. They are only turned on or off depending on
        // whether any bindle is equipped.
        boolean available = !BagFinder.findEquippedBag(player, BagType.BINDLE, false).isEmpty();
        for (BindleSlot slot : extMenu.garvaTec$getBindleSlots()) {
            slot.setEnabled(available);
        }
        // Extras go back only on the server and only when a bindle crafting helper exists. The
        // craft slots are then reported as changed so the inventory menu reacts to the altered
        // grid.
        if (!available && !player.level().isClientSide() && extMenu.garvaTec$getBindleCrafting() != null) {
            extMenu.garvaTec$getBindleCrafting().returnExtrasTo(player);
            if (player.inventoryMenu instanceof InventoryMenu invMenu) invMenu.slotsChanged(invMenu.getCraftSlots());
        }
    }

    private static void disableBindle(Player player, ExtendedPlayerScreenHandler extMenu) {
        for (BindleSlot slot : extMenu.garvaTec$getBindleSlots()) {
            slot.setEnabled(false);
        }
        if (!player.level().isClientSide() && extMenu.garvaTec$getBindleCrafting() != null) {
            extMenu.garvaTec$getBindleCrafting().returnExtrasTo(player);
            if (player.inventoryMenu instanceof InventoryMenu invMenu) invMenu.slotsChanged(invMenu.getCraftSlots());
        }
    }

    private static void bindBag(List<? extends BagSlot> slots, ItemStack stack) {
        if (stack.isEmpty() || !(stack.getItem() instanceof BagItem bag)) {
            disableSlots(slots);
            return;
        }

        int count = Math.min(bag.getSlotCount(), slots.size());
        // The first slot's inventory stands for the whole list, which assumes all slots of one bag
        // share a single container.
        Container current = slots.isEmpty() ? null : slots.getFirst().getInventory();

        BagInventory inv;
        // An inventory already bound to this same stack is reused, so re-binding the same bag
        // keeps its current container.
        if (current instanceof BagInventory bagInv && bagInv.isBoundTo(stack)) {
            inv = bagInv;
        } else {
            inv = bag.getInventory(stack);
            // The items shown in the slots are seeded into the bag only when the stack's inventory
            // is empty and the slots were not already backed by a bag inventory. For example,
            // loose items in slots 0 and 2 are copied into a new empty bag at those indexes.
            if (inv.isEmpty() && !(current instanceof BagInventory)) {
                for (int i = 0; i < count; i++) {
                    ItemStack inSlot = slots.get(i).getItem();
                    if (!inSlot.isEmpty()) inv.setItem(i, inSlot.copy());
                }
            }
        }

        // Slots beyond the bag's capacity are cleared. With a 4-slot bag and 9 slots, slots 0 to 3
        // are bound and enabled, and slots 4 to 8 are detached and disabled.
        for (int i = 0; i < slots.size(); i++) {
            BagSlot slot = slots.get(i);
            if (i < count) {
                slot.setInventory(inv);
                slot.setEnabled(true);
            } else {
                slot.setInventory(null);
                slot.setEnabled(false);
            }
        }
    }

    /**
     * Detaches each slot from its container and disables it. An empty list does nothing.
     */
    private static void disableSlots(List<? extends BagSlot> slots) {
        for (BagSlot slot : slots) {
            slot.setInventory(null);
            slot.setEnabled(false);
        }
    }
}
