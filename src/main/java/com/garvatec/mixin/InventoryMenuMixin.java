/*
 * Extends the player's inventory menu with five bindle ingredient slots, four cosmetic armor slots
 * and the bag slots at the standard origin. The five extras are joined with the vanilla 2x2 craft
 * grid in a BindleCraftingContainer. On the server, this container's result update replaces the
 * vanilla one whenever slots change. When the menu is removed on the server, the bindle
 * ingredients go back to the player. The accessors hand these lists and the container to shared
 * code.
 */
package com.garvatec.mixin;

import com.garvatec.Constants;
import com.garvatec.handler.BagSlotInstaller;
import com.garvatec.handler.ExtendedPlayerScreenHandler;
import com.garvatec.screen.BindleCraftingContainer;
import com.garvatec.screen.BindleSlot;
import com.garvatec.screen.CosmeticArmorSlot;
import com.garvatec.service.CraftingGridHelper;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.Container;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractCraftingMenu;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.inventory.TransientCraftingContainer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** Adds modded-only slots (bindle ingredients, cosmetic sheaths) to the player's inventory menu. */
@Mixin(value = InventoryMenu.class, priority = 950)
public abstract class InventoryMenuMixin extends AbstractCraftingMenu implements ExtendedPlayerScreenHandler {

    /**
     * Mixin classes are never instantiated, so this constructor only satisfies the
     * AbstractCraftingMenu superclass, and its arguments have no effect.
     */
    protected InventoryMenuMixin() {
        super(null, 0, 2, 2);
    }

    // screen coordinates of the 5 extra bindle ingredient slots around the 2x2 crafting grid

    @Unique
    private static final int[] BINDLE_SLOT_X = {134, 134, 98, 116, 134};

    /**
     * Paired by index with BINDLE_SLOT_X: slot 0 sits at (134,18) and slot 1 at (134,36). Slots 2
     * to 4 run along y 54 at x 98, 116 and 134.
     */
    @Unique
    private static final int[] BINDLE_SLOT_Y = {18, 36, 54, 54, 54};

    @Unique
    private final List<BindleSlot> garvaTec$bindleSlots = new ArrayList<>(5);

    /**
     * The order HEAD to FEET matches SHEATH_EMPTY_ICONS index by index, and it also sets the
     * top-to-bottom row order.
     */
    @Unique
    private static final EquipmentSlot[] SHEATH_EQUIPMENT_SLOTS = {
        EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET
    };

    @Unique
    private static final Identifier[] SHEATH_EMPTY_ICONS = {
        InventoryMenu.EMPTY_ARMOR_SLOT_HELMET,
        InventoryMenu.EMPTY_ARMOR_SLOT_CHESTPLATE,
        InventoryMenu.EMPTY_ARMOR_SLOT_LEGGINGS,
        InventoryMenu.EMPTY_ARMOR_SLOT_BOOTS
    };

    @Unique
    private final List<CosmeticArmorSlot> garvaTec$sheathSlots = new ArrayList<>(Constants.MAX_SHEATH_SLOTS);

    /**
     * Null until the constructor hook builds it. slotsChanged and removed check for null, so they
     * do nothing without it.
     */
    @Unique
    private BindleCraftingContainer garvaTec$bindleCrafting;

    @Inject(method = "<init>", at = @At("RETURN"))
    private void garvaTec$addInventoryOnlySlots(Inventory inventory, boolean active,
                                                     Player owner, CallbackInfo ci) {
        // --- bindle crafting slots ---
        TransientCraftingContainer extras = new TransientCraftingContainer(this, 5, 1);
        // Wraps the vanilla 2x2 craftSlots and the 5-by-1 extras row, so the result update sees
        // all nine ingredients.
        garvaTec$bindleCrafting = new BindleCraftingContainer(this.craftSlots, extras);

        // Each slot is both recorded in the list and added to the menu, so the menu's slot order
        // follows the X/Y array order after the vanilla slots.
        for (int i = 0; i < BINDLE_SLOT_X.length; i++) {
            BindleSlot slot = new BindleSlot(extras, i, BINDLE_SLOT_X[i], BINDLE_SLOT_Y[i]);
            garvaTec$bindleSlots.add(slot);
            this.addSlot(slot);
        }

        // --- cosmetic sheath slots ---
        for (int i = 0; i < SHEATH_EQUIPMENT_SLOTS.length; i++) {
            EquipmentSlot es = SHEATH_EQUIPMENT_SLOTS[i];
            // draw from top to bottom
            int y = 8 + i * 18;
            // Rows are 18 pixels apart starting at y 8: HEAD at 8, CHEST at 26, LEGS at 44 and
            // FEET at 62, all in the SHEATH_SLOT_X column.
            CosmeticArmorSlot slot = new CosmeticArmorSlot(owner, es, i, Constants.SHEATH_SLOT_X, y,
                SHEATH_EMPTY_ICONS[i]);
            garvaTec$sheathSlots.add(slot);
            this.addSlot(slot);
        }

        // InventoryMenu is skipped by the addStandardInventorySlots hook, so install
        // the bag slots here at the standard player-inventory origin.
        ((BagSlotInstaller) this).garvaTec$installBagSlots(inventory, 8, 84);
    }

    // --- bindle crafting: update the combined 3x3 result ---

    @Inject(method = "slotsChanged", at = @At("HEAD"), cancellable = true)
    private void garvaTec$updateBindleCrafting(Container inventory, CallbackInfo ci) {
        // If the container has not been built yet, the vanilla update runs unchanged.
        if (garvaTec$bindleCrafting == null) {
            return;
        }
        Player player = this.owner();
        // The vanilla update is cancelled and replaced by the combined result only on the server;
        // on the client the vanilla method still runs.
        if (player.level() instanceof ServerLevel level) {
            CraftingGridHelper.updateResult(this, level, player, garvaTec$bindleCrafting, this.resultSlots, null);
            ci.cancel();
        }
    }

    // --- return bindle ingredients when the screen closes ---

    @Inject(method = "removed", at = @At("HEAD"))
    private void garvaTec$clearBindleCrafting(Player player, CallbackInfo ci) {
        // Extras are returned only on the server. This head hook does not cancel, so vanilla
        // removal of the 2x2 grid still follows.
        if (!player.level().isClientSide() && garvaTec$bindleCrafting != null) {
            garvaTec$bindleCrafting.returnExtrasTo(player);
        }
    }

    // --- ExtendedPlayerScreenHandler delegations ---

    @Override
    public List<BindleSlot> garvaTec$getBindleSlots() {
        // Returns the live list, not a copy.
        return garvaTec$bindleSlots;
    }

    @Override
    public List<CosmeticArmorSlot> garvaTec$getSheathSlots() {
        return garvaTec$sheathSlots;
    }

    @Override
    public BindleCraftingContainer garvaTec$getBindleCrafting() {
        return garvaTec$bindleCrafting;
    }
}
