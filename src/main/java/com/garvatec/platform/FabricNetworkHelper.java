/*
 * Fabric side of the network service: register() declares the bag-slot sync payload as a
 * server-to-client play packet, so that sendSyncBagSlots() can then push a new payload to one
 * player.
 */
package com.garvatec.platform;

import com.garvatec.network.SyncBagSlotsPayload;
import com.garvatec.platform.services.INetworkHelper;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.server.level.ServerPlayer;

public class FabricNetworkHelper implements INetworkHelper {

    @Override
    public void register() {
        // Only the payload type and its codec are registered here; this class attaches no receive
        // handler.
        PayloadTypeRegistry.clientboundPlay().register(
                SyncBagSlotsPayload.TYPE, SyncBagSlotsPayload.STREAM_CODEC);
    }

    @Override
    public void sendSyncBagSlots(ServerPlayer player) {
        ServerPlayNetworking.send(player, new SyncBagSlotsPayload());
    }
}
