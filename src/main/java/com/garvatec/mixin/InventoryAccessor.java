package com.garvatec.mixin;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/** Exposes the private player field of {@link Inventory} for the bag-slot activation hook. */
@Mixin(Inventory.class)
public interface InventoryAccessor {
    @Accessor("player")
    Player garvaTec$getPlayer();
}
