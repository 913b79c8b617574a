// Stand-in for Minecraft's AbstractContainerMenu.
package net.minecraft.world.inventory;

import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
    public final NonNullList<Slot> slots = NonNullList.create();
    public final int containerId;
    private ItemStack carried = ItemStack.EMPTY;

    protected AbstractContainerMenu(MenuType<?> menuType, int containerId) {
        this.containerId = containerId;
    }

    protected Slot addSlot(Slot slot) {
        slot.index = slots.size();
        slots.add(slot);
        return slot;
    }

    protected void addStandardInventorySlots(Container container, int x, int y) {
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                addSlot(new Slot(container, col + row * 9 + 9, x + col * 18, y + row * 18));
            }
        }
        for (int col = 0; col < 9; col++) {
            addSlot(new Slot(container, col, x + col * 18, y + 58));
        }
    }

    public Slot getSlot(int index) {
        return slots.get(index);
    }

    public ItemStack getCarried() {
        return carried;
    }

    public void setCarried(ItemStack carried) {
        this.carried = carried;
    }

    public void slotsChanged(Container container) {
    }

    public void broadcastChanges() {
    }

    public void removed(Player player) {
        if (!carried.isEmpty() && !player.getInventory().add(carried)) {
            player.drop(carried, false);
        }
        carried = ItemStack.EMPTY;
    }

    protected void clearContainer(Player player, Container container) {
        for (int i = 0; i < container.getContainerSize(); i++) {
            ItemStack stack = container.removeItemNoUpdate(i);
            if (!stack.isEmpty() && !player.getInventory().add(stack)) {
                player.drop(stack, false);
            }
        }
    }

    /** A click as the server handles it: -999 is outside the screen, button 0 the left and 1 the right mouse button. */
    public void clicked(int slotId, int button, ContainerInput input, Player player) {
        // Every input other than THROW is handled here as a plain pickup; Minecraft's menu also
        // handles quick moves, swaps, cloning, collecting and drags.
        if (input == ContainerInput.THROW) {
            Slot slot = slotId >= 0 ? slots.get(slotId) : null;
            if (slot != null && carried.isEmpty() && slot.mayPickup(player)) {
                player.drop(slot.remove(button == 0 ? 1 : slot.getItem().getCount()), true);
            }
        } else if (slotId == -999) {
            // Outside the screen the whole carried stack drops for either button; Minecraft drops
            // a single item on a right-click.
            if (!carried.isEmpty()) {
                player.drop(carried, true);
                carried = ItemStack.EMPTY;
            }
        } else if (slotId >= 0) {
            Slot slot = slots.get(slotId);
            ItemStack held = slot.getItem();
            if (held.isEmpty() || ItemStack.isSameItemSameComponents(held, carried)) {
                carried = slot.safeInsert(carried, button == 0 ? carried.getCount() : 1);
            } else if (slot.mayPickup(player) && carried.isEmpty()) {
                carried = slot.remove(button == 0 ? held.getCount() : (held.getCount() + 1) / 2);
            } else if (slot.mayPickup(player) && slot.mayPlace(carried) && carried.getCount() <= slot.getMaxStackSize(carried)) {
                slot.set(carried);
                carried = held;
            }
        }
    }
}
