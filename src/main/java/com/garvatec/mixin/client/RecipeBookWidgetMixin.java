/*
 * Adjusts where the recipe book places the player inventory when bags extend it to the left. After
 * updateScreenPosition returns, the left edge moves right by the extension width, first undoing
 * any xOffset other than 86, unless widthTooNarrow is set. hasClickedOutside is overridden so
 * clicks in the book, the bag gap and on the selected tab count as inside. Both hooks do nothing
 * unless the book is visible, a player exists and the menu is an InventoryMenu.
 */
package com.garvatec.mixin.client;

import com.garvatec.service.BagFinder;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.recipebook.RecipeBookComponent;
import net.minecraft.client.gui.screens.recipebook.RecipeBookTabButton;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.inventory.RecipeBookMenu;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Shifts the inventory position computed by the recipe book to make room for left-side
 * bag extensions, and treats the gap between book and inventory as inside for clicks.
 */
@Mixin(value = RecipeBookComponent.class, priority = 950)
public abstract class RecipeBookWidgetMixin {

    @Shadow
    protected Minecraft minecraft;
    @Shadow
    @Final
    protected RecipeBookMenu menu;
    @Shadow
    private int xOffset;
    @Shadow
    private boolean widthTooNarrow;
    @Shadow
    private RecipeBookTabButton selectedTab;

    @Shadow
    public abstract boolean isVisible();

    @Inject(method = "updateScreenPosition", at = @At("RETURN"), cancellable = true)
    private void garvaTec$shiftInventoryForPouches(int width, int imageWidth, CallbackInfoReturnable<Integer> cir) {
        if (this.minecraft == null || this.minecraft.player == null || !this.isVisible()
                || !(this.menu instanceof InventoryMenu)) {
            return;
        }
        int extra = BagFinder.inventoryLeftExtensionWidth(this.minecraft.player);
        if (extra <= 0) return;

        // Any xOffset other than 86 has its extra shift removed: with an xOffset of 100, left
        // drops by 14.
        int left = cir.getReturnValue();
        if (!this.widthTooNarrow && this.xOffset != 86) {
            left -= this.xOffset - 86;
        }
        // When widthTooNarrow is set, vanilla's result is returned unchanged. Otherwise, with
        // extra 18 and xOffset 86, a left of 200 becomes 218.
        if (!this.widthTooNarrow) {
            left += extra;
        }
        cir.setReturnValue(left);
    }

    @Inject(method = "hasClickedOutside", at = @At("HEAD"), cancellable = true)
    private void garvaTec$includePouchGap(double mouseX, double mouseY, int guiLeft, int guiTop,
                                                int imageWidth, int imageHeight,
                                                CallbackInfoReturnable<Boolean> cir) {
        if (!this.isVisible() || this.minecraft == null || this.minecraft.player == null
                || !(this.menu instanceof InventoryMenu)) {
            return;
        }
        int extra = BagFinder.inventoryLeftExtensionWidth(this.minecraft.player);
        if (extra == 0) return;

        boolean left = mouseX < guiLeft;
        boolean top = mouseY < guiTop;
        boolean right = mouseX >= guiLeft + imageWidth;
        boolean bottom = mouseY >= guiTop + imageHeight;
        boolean vanillaOutside = left || top || right || bottom;

        // The book starts 147 pixels plus the extension width left of guiLeft. With guiLeft 200
        // and extra 20, x strictly between 33 and 200, within the gui's vertical span, counts as
        // inside.
        double bookLeft = guiLeft - 147 - extra;
        boolean insideBookOrPouches = bookLeft < mouseX && mouseX < guiLeft && guiTop < mouseY && mouseY < guiTop + imageHeight;
        boolean onTab = this.selectedTab != null && this.selectedTab.isHoveredOrFocused();
        // A result is always set here, so vanilla's own test is skipped whenever the hook gets
        // past its early returns.
        cir.setReturnValue(vanillaOutside && !insideBookOrPouches && !onTab);
    }
}
