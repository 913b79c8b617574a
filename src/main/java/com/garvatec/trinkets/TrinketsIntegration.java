/*
 * Hooks bag items into Trinkets equip events and limits how many bags of each type a player can
 * wear. Equipping or unequipping a bag on a player runs refreshAll, followed by refreshAndSync
 * when the player is a server player. The can-equip check allows one satchel, bindle or sheath and
 * two pouches. It always allows a bag to replace one of the same type already in the target slot.
 */
package com.garvatec.trinkets;

import com.garvatec.item.BagItem;
import com.garvatec.item.BagType;
import com.garvatec.service.BagFinder;
import com.garvatec.service.SlotActivationService;

import dev.yumi.commons.TriState;

import eu.pb4.trinkets.api.TrinketSlotAccess;
import eu.pb4.trinkets.api.event.TrinketCanEquipCallback;
import eu.pb4.trinkets.api.event.TrinketEquipCallback;
import eu.pb4.trinkets.api.event.TrinketUnequipCallback;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public final class TrinketsIntegration {
    private TrinketsIntegration() {}

    public static void registerCallbacks() {
        TrinketEquipCallback.EVENT.register(TrinketsIntegration::onEquip);
        TrinketUnequipCallback.EVENT.register(TrinketsIntegration::onUnequip);
        TrinketCanEquipCallback.EVENT.register(TrinketsIntegration::canEquip);
    }

    /**
     * On a server player both refreshAll and then refreshAndSync run. Clients only get the local
     * refresh.
     */
    private static void onEquip(ItemStack stack, TrinketSlotAccess slot, LivingEntity entity) {
        if (stack.getItem() instanceof BagItem && entity instanceof Player player) {
            SlotActivationService.refreshAll(player);
            if (player instanceof ServerPlayer sp) {
                SlotActivationService.refreshAndSync(sp);
            }
        }
    }

    private static void onUnequip(ItemStack stack, TrinketSlotAccess slot, LivingEntity entity) {
        if (stack.getItem() instanceof BagItem && entity instanceof Player player) {
            SlotActivationService.refreshAll(player);
            if (player instanceof ServerPlayer sp) {
                SlotActivationService.refreshAndSync(sp);
            }
        }
    }

    /**
     * Non-bag items and non-player entities return DEFAULT, leaving the decision to Trinkets.
     * FALSE is returned only when the type's limit is already reached.
     */
    private static TriState canEquip(ItemStack stack, TrinketSlotAccess slot, LivingEntity entity, boolean canEquipDefault) {
        if (!(stack.getItem() instanceof BagItem bag) || !(entity instanceof Player player)) return TriState.DEFAULT;

        ItemStack slotStack = slot.get();
        // Swapping for a bag of the same type already in this slot keeps the count unchanged, so
        // it is allowed outright.
        if (slotStack.getItem() instanceof BagItem slotBag) {
            if (bag.getBagType() == BagType.SATCHEL && slotBag.getBagType() == BagType.SATCHEL) return TriState.TRUE;
            if (bag.getBagType() == BagType.POUCH && slotBag.getBagType() == BagType.POUCH) return TriState.TRUE;
            if (bag.getBagType() == BagType.BINDLE && slotBag.getBagType() == BagType.BINDLE) return TriState.TRUE;
            if (bag.getBagType() == BagType.SHEATH && slotBag.getBagType() == BagType.SHEATH) return TriState.TRUE;
        }

        // Satchel, bindle and sheath checks use the false lookup, which for these types finds any
        // equipped one. So a second one is refused.
        if (bag.getBagType() == BagType.SATCHEL) {
            return BagFinder.findEquippedBag(player, BagType.SATCHEL, false).isEmpty() ? TriState.DEFAULT : TriState.FALSE;
        }

        if (bag.getBagType() == BagType.POUCH) {
            // Equip is allowed if either side is free. For example, wearing only a left pouch
            // leaves the right lookup empty.
            boolean hasFreeSlot = BagFinder.findEquippedBag(player, BagType.POUCH, false).isEmpty() ||
                    BagFinder.findEquippedBag(player, BagType.POUCH, true).isEmpty();
            return hasFreeSlot ? TriState.DEFAULT : TriState.FALSE;
        }

        if (bag.getBagType() == BagType.BINDLE) {
            return BagFinder.findEquippedBag(player, BagType.BINDLE, false).isEmpty() ? TriState.DEFAULT : TriState.FALSE;
        }

        if (bag.getBagType() == BagType.SHEATH) {
            return BagFinder.findEquippedBag(player, BagType.SHEATH, false).isEmpty() ? TriState.DEFAULT : TriState.FALSE;
        }

        return TriState.DEFAULT;
    }
}
