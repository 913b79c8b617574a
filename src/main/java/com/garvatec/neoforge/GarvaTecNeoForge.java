/*
 * NeoForge entry point for the mod. The constructor loads the platform service implementations,
 * attaches the deferred item and creative-tab registers and the payload-handler listener to the
 * mod bus, then runs the shared init and the trinkets callbacks. Last, it hooks player login and
 * death on the game bus. Services.load runs before GarvaTec.init, so the helpers are already
 * loaded when the common init code runs.
 */
package com.garvatec.neoforge;

import com.garvatec.Constants;
import com.garvatec.GarvaTec;
import com.garvatec.platform.NeoForgeNetworkHelper;
import com.garvatec.platform.NeoForgePlatformHelper;
import com.garvatec.platform.NeoForgeRegistrationHelper;
import com.garvatec.platform.Services;
import com.garvatec.service.SlotActivationService;
import com.garvatec.trinkets.TrinketsBagFinder;
import com.garvatec.trinkets.TrinketsIntegration;

import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

@Mod(Constants.MOD_ID)
public class GarvaTecNeoForge {
    public GarvaTecNeoForge(IEventBus modEventBus) {
        Services.load(
                new NeoForgePlatformHelper(),
                new NeoForgeNetworkHelper(),
                new NeoForgeRegistrationHelper(),
                new TrinketsBagFinder()
        );

        // The deferred registers have to be attached to the mod bus during construction, or their
        // queued entries never reach the game registries.
        NeoForgeRegistrationHelper.ITEMS.register(modEventBus);
        NeoForgeRegistrationHelper.CREATIVE_TABS.register(modEventBus);
        modEventBus.addListener(NeoForgeNetworkHelper::registerPayloadHandlers);

        // Common init
        GarvaTec.init();

        // Trinkets integration callbacks
        TrinketsIntegration.registerCallbacks();

        // Player lifecycle events
        NeoForge.EVENT_BUS.addListener(GarvaTecNeoForge::onPlayerJoin);
        NeoForge.EVENT_BUS.addListener(GarvaTecNeoForge::onPlayerDeath);
    }

    private static void onPlayerJoin(PlayerEvent.PlayerLoggedInEvent event) {
        // Only server-side players are handled, so client-side player instances are ignored.
        if (event.getEntity() instanceof ServerPlayer player) {
            SlotActivationService.refreshAndSync(player);
        }
    }

    private static void onPlayerDeath(LivingDeathEvent event) {
        // This event fires for any living entity's death, so the check skips mobs and non-server
        // players before slots are disabled.
        if (event.getEntity() instanceof ServerPlayer player) {
            SlotActivationService.disableForDeath(player);
        }
    }
}
