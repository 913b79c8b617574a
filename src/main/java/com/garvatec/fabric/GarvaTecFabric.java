/*
 * Fabric entry point that installs the Fabric service helpers, runs the shared mod setup and the
 * Trinkets callback registration, then hooks two server events. Services.load runs first so the
 * helpers are in place before GarvaTec.init and TrinketsIntegration run. A player joining triggers
 * a slot refresh and sync, and a player dying disables their slots.
 */
package com.garvatec.fabric;

import com.garvatec.GarvaTec;
import com.garvatec.platform.FabricNetworkHelper;
import com.garvatec.platform.FabricPlatformHelper;
import com.garvatec.platform.FabricRegistrationHelper;
import com.garvatec.platform.Services;
import com.garvatec.service.SlotActivationService;
import com.garvatec.trinkets.TrinketsBagFinder;
import com.garvatec.trinkets.TrinketsIntegration;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.server.level.ServerPlayer;

public class GarvaTecFabric implements ModInitializer {

    @Override
    public void onInitialize() {
        Services.load(
                new FabricPlatformHelper(),
                new FabricNetworkHelper(),
                new FabricRegistrationHelper(),
                new TrinketsBagFinder()
        );

        GarvaTec.init();

        TrinketsIntegration.registerCallbacks();

        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {
            // Queued through server.execute so the refresh and sync run as a server task rather
            // than inside the join callback itself.
            server.execute(() -> SlotActivationService.refreshAndSync(handler.player));
        });

        ServerLivingEntityEvents.AFTER_DEATH.register((entity, damageSource) -> {
            // Only player deaths matter; other living entities are skipped.
            if (entity instanceof ServerPlayer player) {
                SlotActivationService.disableForDeath(player);
            }
        });
    }
}
