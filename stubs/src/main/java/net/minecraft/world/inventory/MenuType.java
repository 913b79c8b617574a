// Stand-in for Minecraft's MenuType: only what Satchel Slots and the stand-in host call.
package net.minecraft.world.inventory;

public final class MenuType<T extends AbstractContainerMenu> {
    public static final MenuType<ChestMenu> GENERIC_9x3 = new MenuType<>();
}
