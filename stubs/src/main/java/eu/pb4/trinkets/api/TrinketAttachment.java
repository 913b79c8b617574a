// Stand-in for Trinkets's TrinketAttachment.
package eu.pb4.trinkets.api;

import dev.yumi.commons.TriState;

import eu.pb4.trinkets.api.event.TrinketCanEquipCallback;
import eu.pb4.trinkets.api.event.TrinketEquipCallback;
import eu.pb4.trinkets.api.event.TrinketUnequipCallback;

import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

/** The trinket slots of one entity, with equipping and taking off as the Trinkets screen does them. */
public final class TrinketAttachment {
    private final LivingEntity entity;
    private final List<TrinketSlotAccess> slots;
    private final Map<String, Set<String>> tags;

    TrinketAttachment(LivingEntity entity, List<TrinketSlotAccess> slots, Map<String, Set<String>> tags) {
        this.entity = entity;
        this.slots = slots;
        this.tags = tags;
    }

    public List<TrinketSlotAccess> allEquipped(boolean withEmpty) {
        return slots.stream().filter(slot -> withEmpty || !slot.stack.isEmpty()).toList();
    }

    /** Stand-in: every slot, in the order of the entity's slot list. */
    public List<TrinketSlotAccess> slots() {
        return slots;
    }

    /** Stand-in: puts the stack into the first empty slot that takes it. */
    public boolean equip(ItemStack stack) {
        return slots.stream().anyMatch(slot -> slot.stack.isEmpty() && equip(slot, stack) != null);
    }

    /** Stand-in: puts the stack into the slot if the callbacks (or, left to DEFAULT, the slot's item tag) allow it;
     *  a worn stack is swapped out, the slot already holding the new one when the callbacks run;
     *  returns what the slot held, or null when refused. */
    public ItemStack equip(TrinketSlotAccess slot, ItemStack stack) {
        boolean tagged = tags.getOrDefault(slot.slotType(), Set.of()).contains(String.valueOf(BuiltInRegistries.ITEM.getKey(stack.getItem())));
        TriState answer = TrinketCanEquipCallback.EVENT.invoker().canEquip(stack, slot, entity, tagged);
        if (answer == TriState.FALSE || answer == TriState.DEFAULT && !tagged) {
            return null;
        }
        ItemStack old = put(slot, stack);
        TrinketEquipCallback.EVENT.invoker().onEquip(stack, slot, entity);
        return old;
    }

    /** Stand-in: takes the stack out of the slot. */
    public ItemStack unequip(TrinketSlotAccess slot) {
        return put(slot, ItemStack.EMPTY);
    }

    private ItemStack put(TrinketSlotAccess slot, ItemStack stack) {
        ItemStack old = slot.stack;
        slot.stack = stack;
        if (!old.isEmpty()) {
            TrinketUnequipCallback.EVENT.invoker().onUnequip(old, slot, entity);
        }
        return old;
    }
}
