// Stand-in for NeoForge's PacketDistributor: a sent payload goes straight to the registered client handler.
package net.neoforged.neoforge.network;

import java.util.function.Consumer;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public final class PacketDistributor {
    public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload) {
        Consumer<CustomPacketPayload> handler = PayloadRegistrar.TO_CLIENT.get(payload.type());
        if (handler == null) throw new IllegalStateException("Unregistered payload type " + payload.type());
        handler.accept(payload);
    }
}
