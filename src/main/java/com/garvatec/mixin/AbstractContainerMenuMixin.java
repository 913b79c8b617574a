/*
 * Gives each container menu storage for satchel and pouch bag slots, plus a one-shot installer
 * that places them relative to the player-inventory grid. A hook after addStandardInventorySlots
 * triggers the install for ordinary menus. The player's own InventoryMenu is excluded here and
 * installs from its own mixin. Once the slots are added, slot activation is refreshed for the
 * inventory's player. Here the bindle and sheath accessors return empty or null;
 * InventoryMenuMixin overrides them.
 */
package com.garvatec.mixin;

import com.garvatec.Constants;
import com.garvatec.handler.BagSlotInstaller;
import com.garvatec.handler.ExtendedPlayerScreenHandler;
import com.garvatec.registry.ExtendedSlotRegistry;
import com.garvatec.screen.BagSlot;
import com.garvatec.screen.BindleCraftingContainer;
import com.garvatec.screen.BindleSlot;
import com.garvatec.screen.CosmeticArmorSlot;
import com.garvatec.service.SlotActivationService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.inventory.Slot;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Adds bag slots to every container menu that calls
 * {@code AbstractContainerMenu.addStandardInventorySlots} with the player's
 * inventory, positioned relative to that menu's player-inventory grid.
 * {@link InventoryMenu} installs its bag slots from its own mixin instead.
 */
@Mixin(AbstractContainerMenu.class)
public abstract class AbstractContainerMenuMixin implements ExtendedPlayerScreenHandler, BagSlotInstaller {

    /**
     * This guard makes installBagSlots run once per menu; a second call would otherwise add a
     * duplicate set of slots.
     */
    @Unique
    private boolean garvaTec$bagSlotsAdded;

    /**
     * This is the stored origin of the player-inventory grid, read back through the getters; it
     * stays 0 until the install runs.
     */
    @Unique
    private int garvaTec$playerInvX;

    @Unique
    private int garvaTec$playerInvY;

    /**
     * The getters return these list fields themselves, not copies; the initial capacities are only
     * size hints.
     */
    @Unique
    private final List<BagSlot> garvaTec$satchelSlots = new ArrayList<>(Constants.MAX_SATCHEL_SLOTS);

    @Unique
    private final List<BagSlot> garvaTec$leftPouchSlots = new ArrayList<>(Constants.MAX_POUCH_SLOTS);

    @Unique
    private final List<BagSlot> garvaTec$rightPouchSlots = new ArrayList<>(Constants.MAX_POUCH_SLOTS);

    /**
     * The menu's own addSlot, passed as a method reference so the registry can append slots to
     * this menu.
     */
    @Shadow
    protected abstract Slot addSlot(Slot slot);

    @Inject(method = "addStandardInventorySlots", at = @At("RETURN"))
    private void garvaTec$addBagSlotsAfterPlayerInventory(Container container, int x, int y, CallbackInfo ci) {
        // Bag slots follow the player inventory, so calls with any other container are skipped.
        // InventoryMenu is excluded because its constructor hook installs at a fixed origin.
        if (container instanceof Inventory playerInventory && !((Object) this instanceof InventoryMenu)) {
            garvaTec$installBagSlots(playerInventory, x, y);
        }
    }

    @Override
    public void garvaTec$installBagSlots(Inventory inventory, int invX, int invY) {
        if (garvaTec$bagSlotsAdded) {
            return;
        }
        // The flag is set before any slots are added, so a reentrant call during addBagSlots
        // returns at once.
        garvaTec$bagSlotsAdded = true;
        this.garvaTec$playerInvX = invX;
        this.garvaTec$playerInvY = invY;

        ExtendedSlotRegistry.addBagSlots(this, garvaTec$playerInvX, garvaTec$playerInvY, this::addSlot);

        // The player is read through the accessor, and a null player skips the activation refresh,
        // leaving the slots as added.
        Player player = ((InventoryAccessor) inventory).garvaTec$getPlayer();
        if (player != null) {
            SlotActivationService.refreshMenu(player, (AbstractContainerMenu) (Object) this);
        }
    }

    @Override
    public List<BagSlot> garvaTec$getSatchelSlots() {
        return garvaTec$satchelSlots;
    }

    @Override
    public List<BagSlot> garvaTec$getLeftPouchSlots() {
        return garvaTec$leftPouchSlots;
    }

    @Override
    public List<BagSlot> garvaTec$getRightPouchSlots() {
        return garvaTec$rightPouchSlots;
    }

    @Override
    public int garvaTec$getPlayerInvX() {
        return garvaTec$playerInvX;
    }

    @Override
    public int garvaTec$getPlayerInvY() {
        return garvaTec$playerInvY;
    }

    @Override
    public List<BindleSlot> garvaTec$getBindleSlots() {
        // Plain menus have no bindle or sheath slots.
        return Collections.emptyList();
    }

    @Override
    public List<CosmeticArmorSlot> garvaTec$getSheathSlots() {
        return Collections.emptyList();
    }

    @Override
    public BindleCraftingContainer garvaTec$getBindleCrafting() {
        return null;
    }
}
