package com.garvatec.network;

import com.garvatec.Constants;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

/**
 * Empty packet — signals the client to re-evaluate all bag slots.
 * Shared between Fabric and NeoForge (each platform registers it).
 */
public record SyncBagSlotsPayload() implements CustomPacketPayload {

    /**
     * Both platforms register the payload under this id, so client and server must agree on it.
     */
    public static final Type<SyncBagSlotsPayload> TYPE =
            new Type<>(Identifier.fromNamespaceAndPath(Constants.MOD_ID, "sync_bag_slots"));

    /**
     * A unit codec writes no bytes and always decodes to this one instance.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, SyncBagSlotsPayload> STREAM_CODEC =
            StreamCodec.unit(new SyncBagSlotsPayload());

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
