/*
 * Tests the Fabric start: without Trinkets it must refuse with a fixed message, and otherwise it
 * registers the items, the creative tab, the sync payload type and its client receiver. The menu
 * slots must follow Trinkets equip changes, player joins and the sync payload. Every player
 * inventory menu also carries all bag slot groups from the start, switched off.
 */
package com.garvatec;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.garvatec.handler.ExtendedPlayerScreenHandler;
import com.garvatec.network.SyncBagSlotsPayload;
import com.garvatec.registry.ModCreativeTabs;
import com.garvatec.registry.ModItems;
import com.garvatec.screen.BagSlot;

import java.util.List;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Job 1: the Fabric start, and the slots it weaves into the player's inventory menu. */
class FabricStartTest {

    @BeforeAll
    static void start() throws Exception {
        // The refused launch is checked first, then the class launches normally, so the tests
        // below see a single successful start.
        Exception refused = assertThrows(IllegalStateException.class, () -> FabricLoader.launch("trinkets"));
        assertEquals("Satchel Slots requires Trinkets to be installed.", refused.getMessage());
        FabricLoader.launch();
    }

    @Test
    void startRegistersItemsTabPayloadAndTrinketsCallbacks() {
        // Item keys in the satchel_slots namespace must be exactly these eight paths, in this
        // order.
        assertEquals(List.of("tanned_leather", "satchel_strap", "satchel", "upgraded_satchel", "pouch", "upgraded_pouch",
                        "crafters_bindle", "sheath"),
                BuiltInRegistries.ITEM.keySet().stream().filter(id -> id.namespace().equals("satchel_slots")).map(Identifier::path).toList());
        assertNotNull(BuiltInRegistries.CREATIVE_MODE_TAB.getValue(ModCreativeTabs.MAIN.location()));
        // Registering the payload type a second time throws, and a second global receiver returns
        // false; both show that the start already registered them.
        assertThrows(IllegalArgumentException.class,
                () -> PayloadTypeRegistry.clientboundPlay().register(SyncBagSlotsPayload.TYPE, SyncBagSlotsPayload.STREAM_CODEC));
        assertFalse(ClientPlayNetworking.registerGlobalReceiver(SyncBagSlotsPayload.TYPE, (payload, context) -> {}));

        ServerPlayer player = Game.join();
        // The list is taken before the satchel is worn, so equipping changes these same slot
        // objects in place.
        List<BagSlot> satchelSlots = Game.ext(player.inventoryMenu).garvaTec$getSatchelSlots();
        Game.wear(player, ModItems.SATCHEL);
        assertEquals(9, Game.active(satchelSlots));
        assertNull(Game.trinkets(player).equip(Game.trinketSlot(player, "chest/bindle", 0), new ItemStack(ModItems.SATCHEL)));
        Game.trinkets(player).unequip(Game.trinketSlot(player, "chest/satchel", 0));
        assertEquals(0, Game.active(satchelSlots));
    }

    @Test
    void inventoryMenuHoldsTheWovenSlotsOffWithoutBags() {
        ExtendedPlayerScreenHandler menu = Game.ext(Game.join().inventoryMenu);
        // The slot groups exist even with no bags worn, sized 18, 6, 6, 5 and 4, 39 slots in all,
        // and none of them is active.
        assertEquals(List.of(18, 6, 6, 5, 4), List.of(menu.garvaTec$getSatchelSlots().size(), menu.garvaTec$getLeftPouchSlots().size(),
                menu.garvaTec$getRightPouchSlots().size(), menu.garvaTec$getBindleSlots().size(), menu.garvaTec$getSheathSlots().size()));
        assertEquals(0, Game.active(menu.garvaTec$getSatchelSlots()) + Game.active(menu.garvaTec$getLeftPouchSlots())
                + Game.active(menu.garvaTec$getRightPouchSlots()) + Game.active(menu.garvaTec$getBindleSlots())
                + Game.active(menu.garvaTec$getSheathSlots()));
    }

    @Test
    void joinAndSyncPayloadRefreshTheSlots() {
        ServerPlayer player = Game.join();
        List<BagSlot> satchelSlots = Game.ext(player.inventoryMenu).garvaTec$getSatchelSlots();
        Game.wear(player, ModItems.SATCHEL);

        satchelSlots.forEach(slot -> slot.setEnabled(false));
        // Slots switched off by hand come back on when the JOIN callback fires, which recomputes
        // them from the worn satchel.
        ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(player.connection, payload -> {}, Game.SERVER);
        assertEquals(9, Game.active(satchelSlots));

        satchelSlots.forEach(slot -> slot.setEnabled(false));
        // Sending the sync payload has the same effect as joining.
        ServerPlayNetworking.send(player, new SyncBagSlotsPayload());
        assertEquals(9, Game.active(satchelSlots));
    }
}
