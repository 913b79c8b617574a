// Stand-in for Minecraft's RegistryFriendlyByteBuf: only what Satchel Slots and the stand-in host call.
package net.minecraft.network;

public class RegistryFriendlyByteBuf {
}
