// Stand-in for Minecraft's DamageSource: only what Satchel Slots and the stand-in host call.
package net.minecraft.world.damagesource;

public class DamageSource {
}
