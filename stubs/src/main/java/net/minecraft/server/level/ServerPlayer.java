// Stand-in for Minecraft's ServerPlayer.
package net.minecraft.server.level;

import java.util.HashSet;
import java.util.Set;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.minecraft.resources.Identifier;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;

public class ServerPlayer extends Player {
    public ServerGamePacketListenerImpl connection;
    /** Stand-in for the player's recipe book: the ids of the recipes it has unlocked. */
    public final Set<Identifier> knownRecipes = new HashSet<>();

    public ServerPlayer(MinecraftServer server) {
        super(server.overworld());
    }

    /** Stand-in: the loaders' death hooks fire, then the inventory drops. */
    public void die(DamageSource source) {
        ServerLivingEntityEvents.AFTER_DEATH.invoker().afterDeath(this, source);
        NeoForge.EVENT_BUS.post(new LivingDeathEvent(this, source));
        // Unlike Minecraft, this always drops, since the stub has no keepInventory rule.
        getInventory().dropAll();
    }
}
