// Stand-in for Minecraft's Player.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    private final Inventory inventory = new Inventory(this);
    private final Abilities abilities = new Abilities();
    public final InventoryMenu inventoryMenu;
    public AbstractContainerMenu containerMenu;

    protected Player(Level level) {
        super(level);
        this.inventoryMenu = new InventoryMenu(inventory, !level.isClientSide(), this);
        this.containerMenu = inventoryMenu;
    }

    public Inventory getInventory() {
        return inventory;
    }

    public Abilities getAbilities() {
        return abilities;
    }

    public boolean hasInfiniteMaterials() {
        return abilities.instabuild;
    }

    @Override
    public ItemStack getItemBySlot(EquipmentSlot slot) {
        return inventory.getItem(switch (slot) {
            // The main hand is always hotbar slot 0 here; Minecraft uses the selected hotbar slot.
            case MAINHAND -> 0;
            case OFFHAND -> Inventory.SLOT_OFFHAND;
            default -> 36 + slot.ordinal() - EquipmentSlot.FEET.ordinal();
        });
    }

    /** Stand-in: a dropped stack lands in the level's list of dropped items. */
    public void drop(ItemStack stack, boolean includeThrowerName) {
        level().droppedItems.add(stack);
    }

    public void closeContainer() {
        containerMenu.removed(this);
        containerMenu = inventoryMenu;
    }
}
