/*
 * Defines a bag item that stacks to one and carries its own item container component. Each bag has
 * a fixed slot count and a bag type, and the constructor checks the count against a maximum for
 * each capped type. Contents are read through a BagInventory view sized to the slot count. That
 * view feeds both the slot-count tooltip line and the hover grid of stored items.
 */
package com.garvatec.item;

import com.garvatec.Constants;
import com.garvatec.client.BagTooltipData;

import java.util.Optional;
import java.util.function.Consumer;

import net.minecraft.core.NonNullList;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.ItemContainerContents;
import net.minecraft.world.item.component.TooltipDisplay;

/** Bag item with a fixed slot count and a {@link BagType}. */
public class BagItem extends Item {
    private final int slotCount;
    private final BagType bagType;

    public BagItem(Properties properties, int slotCount, BagType bagType) {
        // Forcing stack size 1 and an empty container component gives every new bag stack contents
        // of its own, whatever the caller's properties set.
        super(properties.stacksTo(1).component(DataComponents.CONTAINER, ItemContainerContents.EMPTY));

        // Only SATCHEL, POUCH and SHEATH are capped here; a BINDLE accepts any count. For example,
        // a pouch built with MAX_POUCH_SLOTS + 1 throws before any field is set.
        if (bagType == BagType.SATCHEL && slotCount > Constants.MAX_SATCHEL_SLOTS) {
            throw new IllegalArgumentException("Satchel has too many slots.");
        }
        if (bagType == BagType.POUCH && slotCount > Constants.MAX_POUCH_SLOTS) {
            throw new IllegalArgumentException("Pouch has too many slots.");
        }
        if (bagType == BagType.SHEATH && slotCount > Constants.MAX_SHEATH_SLOTS) {
            throw new IllegalArgumentException("Sheath has too many slots.");
        }

        this.slotCount = slotCount;
        this.bagType = bagType;
    }

    public int getSlotCount() {
        return slotCount;
    }

    public BagType getBagType() {
        return bagType;
    }

    /** Creates an inventory view over the contents of this bag stack. */
    public BagInventory getInventory(ItemStack stack) {
        // A new view is built on each call, and its size comes from this item's slot count, not
        // from the stack.
        return new BagInventory(stack, slotCount);
    }

    @Override
    public void appendHoverText(ItemStack stack, Item.TooltipContext context, TooltipDisplay display, Consumer<Component> tooltip, TooltipFlag flag) {
        tooltip.accept(Component.translatable("tooltip.satchel_slots.slots", slotCount));
    }

    /** Provides the grid of stored items as tooltip data so it renders on hover. */
    public Optional<TooltipComponent> getTooltipImage(ItemStack stack) {
        BagInventory inventory = getInventory(stack);
        // The list is pre-filled with EMPTY so it always has slotCount entries, which keeps empty
        // slots in their grid positions.
        NonNullList<ItemStack> stacks = NonNullList.withSize(slotCount, ItemStack.EMPTY);
        boolean hasItems = false;

        for (int i = 0; i < slotCount; i++) {
            ItemStack item = inventory.getItem(i);
            stacks.set(i, item);
            if (!item.isEmpty()) {
                hasItems = true;
            }
        }

        // A bag with every slot empty yields Optional.empty(), so no grid shows; for example, 4
        // empty slots give no tooltip image.
        return hasItems ? Optional.of(new BagTooltipData(stacks, slotCount)) : Optional.empty();
    }

    /**
     * Creates properties for an upgraded bag: rare rarity, stack size 1 and an empty container.
     */
    public static Properties upgradedProperties() {
        // Unlike the constructor, this also sets RARE rarity. stacksTo(1) and the empty container
        // are applied again when these properties reach the constructor.
        return new Properties().stacksTo(1).rarity(Rarity.RARE)
            .component(DataComponents.CONTAINER, ItemContainerContents.EMPTY);
    }
}
