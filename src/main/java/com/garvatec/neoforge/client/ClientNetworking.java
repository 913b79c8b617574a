package com.garvatec.neoforge.client;

import com.garvatec.network.SyncBagSlotsPayload;
import com.garvatec.service.SlotActivationService;

import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * Client-side networking for NeoForge. Registered from GarvaTecClient.
 */
public final class ClientNetworking {

    private ClientNetworking() {}

    public static void register() {
        // The payload handler is registered in NeoForgeNetworkHelper.registerPayloadHandlers()
    }

    /**
     * Handles an incoming SyncBagSlotsPayload by refreshing all bag slots on the client player.
     */
    public static void handleSync(SyncBagSlotsPayload payload, IPayloadContext context) {
        context.enqueueWork(() -> {
            if (context.player() != null) {
                SlotActivationService.refreshAll(context.player());
            }
        });
    }
}
