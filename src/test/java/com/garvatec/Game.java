package com.garvatec;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.garvatec.handler.ExtendedPlayerScreenHandler;

import eu.pb4.trinkets.api.TrinketAttachment;
import eu.pb4.trinkets.api.TrinketSlotAccess;
import eu.pb4.trinkets.api.TrinketsApi;

import java.util.List;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerInput;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/** The host's part in the tests: a server, players joining, wearing bags through Trinkets, clicking slots. */
final class Game {
    /**
     * One server is shared by every test; each join adds a fresh player.
     */
    static final MinecraftServer SERVER = new MinecraftServer();

    private Game() {}

    static ServerPlayer join() {
        return SERVER.placeNewPlayer();
    }

    static TrinketAttachment trinkets(Player player) {
        return TrinketsApi.getAttachment(player);
    }

    static TrinketSlotAccess trinketSlot(Player player, String type, int index) {
        // orElseThrow fails the test at once on a wrong slot type or index.
        return trinkets(player).slots().stream().filter(s -> s.slotType().equals(type) && s.index() == index).findFirst().orElseThrow();
    }

    /** Wears the bag in the first Trinkets slot that takes it. */
    static ItemStack wear(Player player, Item bag) {
        ItemStack stack = new ItemStack(bag);
        // Fails the test if no Trinkets slot takes the bag.
        assertTrue(trinkets(player).equip(stack));
        return stack;
    }

    static ExtendedPlayerScreenHandler ext(AbstractContainerMenu menu) {
        // The cast only works on menus the mod has woven its bag slots into.
        return (ExtendedPlayerScreenHandler) menu;
    }

    static long active(List<? extends Slot> slots) {
        return slots.stream().filter(Slot::isActive).count();
    }

    /** A left click on the slot of the player's open menu, as the server handles it. */
    static void click(Player player, Slot slot) {
        // Button 0 with PICKUP is a left click. slot.index is the slot's place in the open menu,
        // so the slot must belong to that menu.
        player.containerMenu.clicked(slot.index, 0, ContainerInput.PICKUP, player);
    }

    /** Carries {@code stack} (as if picked up) and clicks it into {@code slot}; returns what stays carried. */
    static ItemStack place(Player player, Slot slot, ItemStack stack) {
        player.containerMenu.setCarried(stack);
        click(player, slot);
        return player.containerMenu.getCarried();
    }
}
