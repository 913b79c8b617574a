/*
 * Tests the NeoForge start: it must refuse to start without Trinkets, then register the items, the
 * creative tab and the tooltip factory for bag contents. Join events, the sync payload and death
 * must each switch the satchel slots on or off. One player is made after the launch and shared by
 * the tests.
 */
package com.garvatec;

import static org.junit.jupiter.api.Assertions.*;

import com.garvatec.client.BagTooltipComponent;
import com.garvatec.client.BagTooltipData;
import com.garvatec.handler.ExtendedPlayerScreenHandler;
import com.garvatec.platform.Services;
import com.garvatec.registry.ModItems;
import com.garvatec.screen.BagSlot;
import eu.pb4.trinkets.api.TrinketsApi;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipComponent;
import net.minecraft.core.NonNullList;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.item.ItemStack;
import net.neoforged.fml.loading.FMLLoader;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Job 2 (NeoForge start), with jobs 11 (sync) and 12 (death), played through the NeoForge stand-in loader. */
class NeoForgeStartTest {
    /**
     * Created once in start, after the real launch.
     */
    static ServerPlayer player;

    @BeforeAll
    static void start() {
        // Refused first (the mod fails before anything is registered), then started for real.
        Exception refused = assertThrows(IllegalStateException.class, () -> FMLLoader.launch("trinkets"));
        assertEquals("Satchel Slots requires Trinkets to be installed.", refused.getMessage());
        FMLLoader.launch();
        player = new MinecraftServer().placeNewPlayer(); // the join sends the payload: it must be registered
    }

    @Test
    void registersItemsTabAndTooltip() {
        // Compared as a set, so registration order is not checked here.
        Set<Object> registered = BuiltInRegistries.ITEM.keySet().stream().filter(id -> id.namespace().equals("satchel_slots"))
                .map(BuiltInRegistries.ITEM::getValue).collect(Collectors.toSet());
        assertEquals(Set.of(ModItems.TANNED_LEATHER, ModItems.SATCHEL_STRAP, ModItems.SATCHEL, ModItems.UPGRADED_SATCHEL,
                ModItems.POUCH, ModItems.UPGRADED_POUCH, ModItems.CRAFTERS_BINDLE, ModItems.SHEATH), registered);
        assertNotNull(BuiltInRegistries.CREATIVE_MODE_TAB.getValue(Identifier.fromNamespaceAndPath("satchel_slots", "main")));
        // Nine leather stacks in a 9-slot bag; the client tooltip factory must turn this data into
        // a BagTooltipComponent.
        BagTooltipData data = new BagTooltipData(NonNullList.withSize(9, new ItemStack(ModItems.TANNED_LEATHER)), 9);
        assertInstanceOf(BagTooltipComponent.class, ClientTooltipComponent.create(data));
    }

    @Test
    void joinSyncAndDeathDriveTheSatchelSlots() {
        List<BagSlot> slots = ((ExtendedPlayerScreenHandler) player.inventoryMenu).garvaTec$getSatchelSlots();
        assertEquals(0, active(slots));
        // Equipping the satchel through Trinkets turns on its 9 slots with no further call.
        assertTrue(TrinketsApi.getAttachment(player).equip(new ItemStack(ModItems.SATCHEL)));
        assertEquals(9, active(slots));

        slots.forEach(slot -> slot.setEnabled(false));
        NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player)); // joining refreshes
        assertEquals(9, active(slots));

        slots.forEach(slot -> slot.setEnabled(false));
        Services.NETWORK.sendSyncBagSlots(player); // the client handler alone refreshes
        assertEquals(9, active(slots));

        // The stand-in client shares the server's player object; a real client refreshes its own copy.
        Minecraft.getInstance().player = null;
        player.die(new DamageSource());
        // After death no satchel slot stays active.
        assertEquals(0, active(slots));
    }

    /**
     * Counts the slots that are active.
     */
    private static long active(List<BagSlot> slots) {
        return slots.stream().filter(BagSlot::isActive).count();
    }
}
