/*
 * Registers the client receiver for the bag-slot sync packet; its payload is never read, and its
 * arrival only makes the client refresh all slot states.
 */
package com.garvatec.fabric.client;

import com.garvatec.network.SyncBagSlotsPayload;
import com.garvatec.service.SlotActivationService;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;

public final class ClientNetworking {
    private ClientNetworking() {}

    public static void register() {
        ClientPlayNetworking.registerGlobalReceiver(SyncBagSlotsPayload.TYPE, (payload, context) -> {
            context.client().execute(() -> {
                // Skipped when the client has no player at the moment the task runs.
                if (context.player() != null) {
                    SlotActivationService.refreshAll(context.player());
                }
            });
        });
    }
}
