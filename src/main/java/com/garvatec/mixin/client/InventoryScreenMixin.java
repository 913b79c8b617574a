/*
 * Keeps the inventory screen's recipe book button and left edge in step with whether a Bindle is
 * equipped. Before each background pass, slot activation is refreshed, the screen may be
 * repositioned, and the button is moved. After the pass, the Bindle crafting grid is drawn on top.
 * The button position comes from one method, used both by the vanilla getter and by the layout
 * sync, so the two always agree. Whether a Bindle is equipped is checked again on each of these
 * calls and not stored.
 */
package com.garvatec.mixin.client;

import com.garvatec.client.BagSlotRenderer;
import com.garvatec.item.BagType;
import com.garvatec.service.BagFinder;
import com.garvatec.service.SlotActivationService;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.navigation.ScreenPosition;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.world.inventory.InventoryMenu;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Moves the vanilla recipe book button and draws the bindle crafting slots when a
 * Bindle is equipped.
 */
@Mixin(value = InventoryScreen.class, priority = 900)
public abstract class InventoryScreenMixin extends AbstractContainerScreen<InventoryMenu> {

    /**
     * Offsets from the screen's top-left corner used when no Bindle is equipped.
     */
    @Unique
    private static final int RECIPE_BOOK_BUTTON_X_OFFSET = 104;
    @Unique
    private static final int RECIPE_BOOK_BUTTON_Y_OFFSET = 61;

    /**
     * Required only so the class compiles against the abstract superclass constructor.
     */
    protected InventoryScreenMixin() {
        super(null, null, null);
    }

    /**
     * Cancels the vanilla computation and returns the Bindle-aware position instead.
     */
    @Inject(method = "getRecipeBookButtonPosition", at = @At("HEAD"), cancellable = true)
    private void garvaTec$moveRecipeBookButton(CallbackInfoReturnable<ScreenPosition> cir) {
        cir.setReturnValue(this.garvaTec$recipeBookButtonPosition());
    }

    @Inject(method = "extractBackground", at = @At("HEAD"))
    private void garvaTec$beforeRenderBg(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick, CallbackInfo ci) {
        Minecraft client = Minecraft.getInstance();
        if (client.player == null) return;
        // Refresh before the recipe book layout is recomputed.
        SlotActivationService.refreshAll(client.player);
        // Runs at HEAD so the button and leftPos are settled before vanilla draws the background
        // with them.
        this.garvaTec$syncRecipeBookLayout();
    }

    /** Draws the bindle crafting slots when a bindle is equipped. */
    @Inject(method = "extractBackground", at = @At("RETURN"))
    private void garvaTec$drawBindleCrafting(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick, CallbackInfo ci) {
        Minecraft client = Minecraft.getInstance();
        if (client.player == null) return;
        // Checked again here, independently of the HEAD hook, so the grid is skipped whenever no
        // Bindle is found at this point.
        if (BagFinder.findEquippedBag(client.player, BagType.BINDLE, false).isEmpty()) return;
        BagSlotRenderer.renderBindleCrafting(graphics, this.leftPos, this.topPos);
    }

    @Unique
    private boolean garvaTec$hasBindle() {
        Minecraft client = Minecraft.getInstance();
        return client.player != null
                && !BagFinder.findEquippedBag(client.player, BagType.BINDLE, false).isEmpty();
    }

    @Unique
    private ScreenPosition garvaTec$recipeBookButtonPosition() {
        return garvaTec$hasBindle()
                ? garvaTec$bindleRecipeBookButtonPosition()
                : garvaTec$defaultRecipeBookButtonPosition();
    }

    @Unique
    private ScreenPosition garvaTec$defaultRecipeBookButtonPosition() {
        return new ScreenPosition(
                this.leftPos + RECIPE_BOOK_BUTTON_X_OFFSET,
                this.topPos + RECIPE_BOOK_BUTTON_Y_OFFSET);
    }

    /** Centred on the result slot column, in the bottom extension row. */
    @Unique
    private ScreenPosition garvaTec$bindleRecipeBookButtonPosition() {
        // A 20-wide button over an 18-wide slot column starting at 153 is shifted left by half the
        // difference: 153 + (18 - 20) / 2 = 153 - 1 = 152.
        int centred = 153 + (18 - 20) / 2;
        return new ScreenPosition(this.leftPos + centred, this.topPos + 53);
    }

    @Unique
    private void garvaTec$syncRecipeBookLayout() {
        if (garvaTec$hasBindle()) {
            // With a Bindle, leftPos is recomputed through the recipe book component from the
            // screen width and image width; without one it is left as it is.
            this.leftPos = ((AbstractRecipeBookScreenAccessor) this)
                    .garvaTec$getRecipeBookComponent()
                    .updateScreenPosition(this.width, this.imageWidth);
        }
        ScreenPosition pos = this.garvaTec$recipeBookButtonPosition();
        // The button is found by its 20 by 18 size; only the first ImageButton with that size is
        // moved.
        for (GuiEventListener child : this.children()) {
            if (child instanceof ImageButton button
                    && button.getWidth() == 20 && button.getHeight() == 18) {
                button.setPosition(pos.x(), pos.y());
                break;
            }
        }
    }
}
