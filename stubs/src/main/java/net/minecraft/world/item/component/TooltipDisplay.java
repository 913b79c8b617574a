// Stand-in for Minecraft's TooltipDisplay: only what Satchel Slots and the stand-in host call.
package net.minecraft.world.item.component;

public record TooltipDisplay(boolean hideTooltip) {
    public static final TooltipDisplay DEFAULT = new TooltipDisplay(false);
}
