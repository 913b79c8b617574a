// Stand-in for Minecraft's ChestMenu.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;

public class ChestMenu extends AbstractContainerMenu {
    private final int containerRows;

    public ChestMenu(MenuType<?> menuType, int containerId, Inventory inventory, Container container, int rows) {
        // Unlike Minecraft's ChestMenu, no container size check and no startOpen call.
        super(menuType, containerId);
        this.containerRows = rows;
        for (int i = 0; i < rows * 9; i++) {
            addSlot(new Slot(container, i, 8 + i % 9 * 18, 18 + i / 9 * 18));
        }
        addStandardInventorySlots(inventory, 8, 31 + rows * 18);
    }

    public static ChestMenu threeRows(int containerId, Inventory inventory, Container container) {
        return new ChestMenu(MenuType.GENERIC_9x3, containerId, inventory, container, 3);
    }

    public int getRowCount() {
        return containerRows;
    }
}
