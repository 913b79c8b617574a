package com.garvatec.platform.services;

import net.minecraft.server.level.ServerPlayer;

public interface INetworkHelper {
    /**
     * Register packet codecs. Fabric: PayloadTypeRegistry. NeoForge: no-op.
     */
    void register();

    /**
     * Send a SyncBagSlotsPayload to the given player.
     */
    void sendSyncBagSlots(ServerPlayer player);
}
