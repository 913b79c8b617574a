/*
 * Hooks the vanilla container screen so bag slots fit and respond to clicks. At the start of init
 * it raises imageHeight when a satchel is equipped and the menu is an ExtendedPlayerScreenHandler
 * with satchel slots. After init, and on every extractContents call, it refreshes slot activation,
 * then draws the sheath column (player inventory screen only), the satchel row and the pouch
 * columns. Two click hooks stop active slots from counting as clicks outside the background, so a
 * carried stack is placed instead of thrown. The creative inventory screen is skipped by the
 * height and drawing hooks.
 */
package com.garvatec.mixin.client;

import com.garvatec.client.BagSlotRenderer;
import com.garvatec.handler.ExtendedPlayerScreenHandler;
import com.garvatec.item.BagType;
import com.garvatec.service.BagFinder;
import com.garvatec.service.SlotActivationService;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.inventory.CreativeModeInventoryScreen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerInput;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.inventory.Slot;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Grows the container background height to fit the satchel row when a satchel is
 * equipped, and draws the bag slots.
 */
@Mixin(AbstractContainerScreen.class)
public abstract class AbstractContainerScreenMixin {

    @Shadow
    @Final
    @Mutable
    protected int imageHeight;
    @Shadow
    @Final
    @Mutable
    protected int imageWidth;
    @Shadow
    protected int leftPos;
    @Shadow
    protected int topPos;

    @Shadow
    @Final
    protected AbstractContainerMenu menu;

    /**
     * Runs at HEAD so the enlarged height is already set when init positions the screen.
     */
    @Inject(method = "init", at = @At("HEAD"))
    private void garvaTec$extendHeight(CallbackInfo ci) {
        Minecraft client = Minecraft.getInstance();
        if (client.player == null) return;
        if ((Object) this instanceof CreativeModeInventoryScreen) return;
        if (!(this.menu instanceof ExtendedPlayerScreenHandler handler)) return;
        if (BagFinder.findEquippedBag(client.player, BagType.SATCHEL, false).isEmpty()) return;
        if (handler.garvaTec$getSatchelSlots().isEmpty()) return;

        // The 3 adds a margin below the row. With a row bottom of 170 and a height of 166, needed
        // is 7 and the height becomes 173. If the row already fits, needed is zero or negative and
        // the height stays the same.
        int requiredBottom = BagSlotRenderer.satchelRowBottom(this.menu);
        int needed = requiredBottom - this.imageHeight + 3;
        if (needed > 0) {
            this.imageHeight += needed;
        }
    }

    /**
     * Runs after init so slot activation matches the bags the player wears before the first frame.
     */
    @Inject(method = "init", at = @At("RETURN"))
    private void garvaTec$bindBagSlots(CallbackInfo ci) {
        Minecraft client = Minecraft.getInstance();
        if (client.player != null) {
            SlotActivationService.refreshAll(client.player);
        }
    }

    @Inject(method = "extractContents", at = @At("HEAD"))
    private void garvaTec$drawBagSlots(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick, CallbackInfo ci) {
        Minecraft client = Minecraft.getInstance();
        if (client.player == null || (Object) this instanceof CreativeModeInventoryScreen) return;
        if (!(this.menu instanceof ExtendedPlayerScreenHandler)) {
            return;
        }

        // Refreshed every frame, so equipping or removing a bag while the screen is open toggles
        // slots without reopening it.
        SlotActivationService.refreshAll(client.player);

        // The sheath column needs both the survival inventory screen and the player's own menu,
        // plus an equipped sheath.
        if ((Object) this instanceof InventoryScreen && this.menu instanceof InventoryMenu) {
            if (!BagFinder.findEquippedBag(client.player, BagType.SHEATH, false).isEmpty()) {
                BagSlotRenderer.renderSheathColumn(graphics, this.leftPos, this.topPos);
            }
        }

        // No equip check is made here; the renderers receive the menu and player directly.
        BagSlotRenderer.renderSatchelRow(graphics, this.leftPos, this.topPos, this.imageWidth, this.menu, client.player);
        BagSlotRenderer.renderPouchColumns(graphics, this.leftPos, this.topPos, this.imageWidth, this.menu, client.player);
    }

    /**
     * Vanilla treats any click outside the GUI background as "throw carried stack".
     * Bag slots render outside that rect.
     */
    @Inject(method = "hasClickedOutside(DDII)Z", at = @At("HEAD"), cancellable = true)
    private void garvaTec$slotClicksAreInside(double mouseX, double mouseY, int guiLeft, int guiTop,
                                                   CallbackInfoReturnable<Boolean> cir) {
        // Setting false marks the click as inside; if no slot matches, the callback is left alone
        // and vanilla's rectangle test decides.
        AbstractContainerScreen<?> screen = (AbstractContainerScreen<?>) (Object) this;
        for (Slot slot : screen.getMenu().slots) {
            // Inactive slots are skipped so hidden bag slots don't turn outside clicks into inside
            // ones.
            if (!slot.isActive()) continue;
            double relX = mouseX - guiLeft;
            double relY = mouseY - guiTop;
            // The hit box runs from slot.x-1 to slot.x+16 inclusive, an 18-pixel square. For
            // example, a slot at x=8 accepts relX from 7 through 24.
            if (relX >= slot.x - 1 && relX < slot.x + 17 && relY >= slot.y - 1 && relY < slot.y + 17) {
                cir.setReturnValue(false);
                return;
            }
        }
    }

    /** Fallback if the game still resolves a throw click on an active slot to outside slot -999. */
    @Inject(method = "slotClicked(Lnet/minecraft/world/inventory/Slot;IILnet/minecraft/world/inventory/ContainerInput;)V",
            at = @At("HEAD"), cancellable = true)
    private void garvaTec$pickupInsteadOfOutsideThrow(Slot slot, int slotId, int button, ContainerInput clickType,
                                                             CallbackInfo ci) {
        // -999 is the slot id vanilla uses for outside clicks. The hook acts only on a throw sent
        // there that still carries an active slot.
        if (clickType != ContainerInput.THROW || slotId != -999 || slot == null || !slot.isActive()) {
            return;
        }
        Minecraft client = Minecraft.getInstance();
        if (client.gameMode == null || client.player == null) return;
        AbstractContainerScreen<?> screen = (AbstractContainerScreen<?>) (Object) this;
        // Sends a pickup on the slot's own index with the same button, then cancels so the throw
        // is never sent.
        client.gameMode.handleContainerInput(
                screen.getMenu().containerId,
                slot.index,
                button,
                ContainerInput.PICKUP,
                client.player);
        ci.cancel();
    }
}
