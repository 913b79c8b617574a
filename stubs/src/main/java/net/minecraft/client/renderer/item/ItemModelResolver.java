// Stand-in for Minecraft's ItemModelResolver: only what Satchel Slots and the stand-in host call.
package net.minecraft.client.renderer.item;

public class ItemModelResolver {
}
