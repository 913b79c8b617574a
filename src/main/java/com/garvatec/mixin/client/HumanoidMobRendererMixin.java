/*
 * At the end of the vanilla step that builds a humanoid's render state, swaps a player's worn
 * armor in that state for the cosmetic pieces the cosmetic armor service returns, slot by slot.
 * Only the render state changes, so the player's real equipment is untouched. A slot keeps its
 * vanilla item when the cosmetic stack is empty, cannot render in that slot, or is a cape relic in
 * the chest slot.
 */
package com.garvatec.mixin.client;

import com.garvatec.integration.DungeonCapeIntegration;
import com.garvatec.service.CosmeticArmorService;

import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.client.renderer.entity.state.HumanoidRenderState;
import net.minecraft.client.renderer.item.ItemModelResolver;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(HumanoidMobRenderer.class)
public abstract class HumanoidMobRendererMixin {

    /**
     * Runs at RETURN so vanilla has already filled the equipment fields and the cosmetic values
     * overwrite them rather than being overwritten.
     */
    @Inject(method = "extractHumanoidRenderState", at = @At("RETURN"))
    private static void garvaTec$applyCosmeticArmor(LivingEntity livingEntity, HumanoidRenderState humanoidRenderState,
                                                       float partialTick, ItemModelResolver itemModelResolver, CallbackInfo ci) {
        // Non-player mobs have no cosmetic slots and keep vanilla armor.
        if (!(livingEntity instanceof Player player)) return;
        garvaTec$applyCosmeticPiece(player, humanoidRenderState, EquipmentSlot.HEAD);
        garvaTec$applyCosmeticPiece(player, humanoidRenderState, EquipmentSlot.CHEST);
        garvaTec$applyCosmeticPiece(player, humanoidRenderState, EquipmentSlot.LEGS);
        garvaTec$applyCosmeticPiece(player, humanoidRenderState, EquipmentSlot.FEET);
    }

    private static void garvaTec$applyCosmeticPiece(Player player, HumanoidRenderState state, EquipmentSlot slot) {
        ItemStack cosmetic = CosmeticArmorService.getCosmeticPiece(player, slot);
        if (cosmetic.isEmpty() || !HumanoidArmorLayer.shouldRender(cosmetic, slot)) return;

        // A cape relic in the cosmetic chest slot leaves the chest equipment as vanilla set it.
        if (slot == EquipmentSlot.CHEST && DungeonCapeIntegration.isCapeRelic(cosmetic)) {
            return;
        }

        // The state gets its own copy of the stack rather than the one the service returned.
        ItemStack copy = cosmetic.copy();
        switch (slot) {
            case HEAD -> state.headEquipment = copy;
            case CHEST -> state.chestEquipment = copy;
            case LEGS -> state.legsEquipment = copy;
            case FEET -> state.feetEquipment = copy;
            default -> {
            }
        }
    }
}
