// Stand-in for Trinkets's TrinketUnequipCallback.
package eu.pb4.trinkets.api.event;

import eu.pb4.trinkets.api.TrinketSlotAccess;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

/** Held in the Fabric API stand-in's Event on both loaders. */
@FunctionalInterface
public interface TrinketUnequipCallback {
    Event<TrinketUnequipCallback> EVENT = new Event<>(listeners -> (stack, slot, entity) ->
            listeners.forEach(listener -> listener.onUnequip(stack, slot, entity)));

    void onUnequip(ItemStack stack, TrinketSlotAccess slot, LivingEntity entity);
}
