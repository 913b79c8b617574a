// Stand-in for Minecraft's TooltipComponent: only what Satchel Slots and the stand-in host call.
package net.minecraft.world.inventory.tooltip;

public interface TooltipComponent {
}
