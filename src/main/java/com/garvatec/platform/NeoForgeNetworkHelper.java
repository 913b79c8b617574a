/*
 * NeoForge side of the network service. Here register() does nothing: the payload type, its codec
 * and its client handler ClientNetworking::handleSync are all bound in registerPayloadHandlers,
 * which takes the registration event. sendSyncBagSlots() then sends a new payload to a single
 * player.
 */
package com.garvatec.platform;

import com.garvatec.neoforge.client.ClientNetworking;
import com.garvatec.network.SyncBagSlotsPayload;
import com.garvatec.platform.services.INetworkHelper;

import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public class NeoForgeNetworkHelper implements INetworkHelper {

    @Override
    public void register() {
        // Payloads are registered in registerPayloadHandlers
    }

    public static void registerPayloadHandlers(RegisterPayloadHandlersEvent event) {
        // The registrar is created with the version string "1" and declares every payload
        // registered through it.
        final PayloadRegistrar registrar = event.registrar("1");
        registrar.playToClient(
                SyncBagSlotsPayload.TYPE,
                SyncBagSlotsPayload.STREAM_CODEC,
                ClientNetworking::handleSync
        );
    }

    @Override
    public void sendSyncBagSlots(ServerPlayer player) {
        // A new payload is constructed with no arguments on every call and delivered only to the
        // given player.
        PacketDistributor.sendToPlayer(player, new SyncBagSlotsPayload());
    }
}
