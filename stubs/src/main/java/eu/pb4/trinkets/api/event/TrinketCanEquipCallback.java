// Stand-in for Trinkets's TrinketCanEquipCallback.
package eu.pb4.trinkets.api.event;

import dev.yumi.commons.TriState;

import eu.pb4.trinkets.api.TrinketSlotAccess;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

/** The first answer that is not DEFAULT wins. Held in the Fabric API stand-in's Event on both loaders. */
@FunctionalInterface
public interface TrinketCanEquipCallback {
    Event<TrinketCanEquipCallback> EVENT = new Event<>(listeners -> (stack, slot, entity, canEquipDefault) -> listeners.stream()
            .map(listener -> listener.canEquip(stack, slot, entity, canEquipDefault))
            .filter(answer -> answer != TriState.DEFAULT).findFirst().orElse(TriState.DEFAULT));

    TriState canEquip(ItemStack stack, TrinketSlotAccess slot, LivingEntity entity, boolean canEquipDefault);
}
