// Stand-in for Minecraft's TooltipFlag: only what Satchel Slots and the stand-in host call.
package net.minecraft.world.item;

public interface TooltipFlag {
    TooltipFlag NORMAL = () -> false;

    boolean isAdvanced();
}
