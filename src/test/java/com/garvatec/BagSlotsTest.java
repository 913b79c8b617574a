/*
 * Server-side JUnit tests of the bag items worn through Trinkets and the menu slots they switch
 * on. Each test joins a fresh player through Game and equips bags. Game.place clicks items into
 * slots, and the tests then check what stays carried, what lands in the bag's own inventory and
 * how many slots are active. The loader starts once before all tests, so every test sees the
 * registered items and the extra slots in player menus.
 */
package com.garvatec;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.garvatec.handler.ExtendedPlayerScreenHandler;
import com.garvatec.item.BagItem;
import com.garvatec.item.BagType;
import com.garvatec.registry.ModCreativeTabs;
import com.garvatec.registry.ModItems;
import com.garvatec.screen.BagSlot;
import com.garvatec.service.BagFinder;
import com.garvatec.service.CosmeticArmorService;

import java.util.Collections;
import java.util.List;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.Minecraft;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.ShapedRecipe;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Jobs 3 to 8 and 12, server side: the mod started through the Fabric stand-in loader, bags worn through Trinkets. */
class BagSlotsTest {

    /**
     * Starts the loader once for the whole class, because every test reads items, the tab or menu
     * slots that this start registers.
     */
    @BeforeAll
    static void start() throws Exception {
        FabricLoader.launch();
    }

    @Test
    void itemsTabAndTooltipLine() {
        // Items shown in the mod's creative tab, kept in display order, so the assertion below
        // also checks their order.
        List<Item> listed = BuiltInRegistries.CREATIVE_MODE_TAB.getValue(ModCreativeTabs.MAIN.location()).getDisplayItems().stream()
                .map(ItemStack::getItem).toList();
        assertEquals(List.of(ModItems.TANNED_LEATHER, ModItems.SATCHEL_STRAP, ModItems.SATCHEL, ModItems.UPGRADED_SATCHEL,
                ModItems.POUCH, ModItems.UPGRADED_POUCH, ModItems.CRAFTERS_BINDLE, ModItems.SHEATH), listed);
        // Plain bags are COMMON and upgraded bags RARE.
        assertEquals(List.of(Rarity.COMMON, Rarity.RARE, Rarity.COMMON, Rarity.RARE), List.of(new ItemStack(ModItems.SATCHEL).getRarity(),
                new ItemStack(ModItems.UPGRADED_SATCHEL).getRarity(), new ItemStack(ModItems.POUCH).getRarity(),
                new ItemStack(ModItems.UPGRADED_POUCH).getRarity()));
        // The satchel tooltip is its name followed by a single slot-count line, here 9.
        assertEquals(List.of("Satchel", "9 slots"), new ItemStack(ModItems.SATCHEL).getTooltipLines(Item.TooltipContext.EMPTY, null,
                TooltipFlag.NORMAL).stream().map(Component::getString).toList());
        // These counts match the ones the bindle and sheath constructors pass to BagItem.
        assertEquals(List.of(5, 4), List.of(ModItems.CRAFTERS_BINDLE.getSlotCount(), ModItems.SHEATH.getSlotCount()));
    }

    @Test
    void bagsWithTooManySlotsAreRefused() {
        // The constructor refuses counts above each type's limit: 19 for a satchel, 7 for a pouch
        // and 5 for a sheath each throw, one more than the 18, 6 and 4 the other tests use.
        assertThrows(IllegalArgumentException.class, () -> new BagItem(new Item.Properties(), 19, BagType.SATCHEL));
        assertThrows(IllegalArgumentException.class, () -> new BagItem(new Item.Properties(), 7, BagType.POUCH));
        assertThrows(IllegalArgumentException.class, () -> new BagItem(new Item.Properties(), 5, BagType.SHEATH));
    }

    @Test
    void oneBagOfEachKindAndTwoPouches() {
        ServerPlayer player = Game.join();
        // A stick is not a bag, so no Trinkets slot accepts it.
        assertFalse(Game.trinkets(player).equip(new ItemStack(Items.STICK)));
        // Equipping into a named slot returns null when the item is refused there, and returns the
        // displaced stack when it is accepted, as the satchel swap below shows.
        assertNull(Game.trinkets(player).equip(Game.trinketSlot(player, "chest/bindle", 0), new ItemStack(ModItems.SATCHEL)));
        ItemStack satchel = Game.wear(player, ModItems.SATCHEL);
        Game.wear(player, ModItems.CRAFTERS_BINDLE);
        Game.wear(player, ModItems.SHEATH);
        // Two pouches can be worn at once; findEquippedBag tells them apart by its boolean, false
        // for the first one worn (left) and true for the second (right).
        ItemStack left = Game.wear(player, ModItems.POUCH);
        ItemStack right = Game.wear(player, ModItems.UPGRADED_POUCH);
        assertSame(left, BagFinder.findEquippedBag(player, BagType.POUCH, false));
        assertSame(right, BagFinder.findEquippedBag(player, BagType.POUCH, true));

        // Every slot type other than chest/satchel refuses a satchel, and the satchel slot in turn
        // refuses a pouch and a sheath.
        for (String other : List.of("chest/bindle", "chest/sheath", "legs/pouch")) {
            assertNull(Game.trinkets(player).equip(Game.trinketSlot(player, other, 0), new ItemStack(ModItems.UPGRADED_SATCHEL)));
        }
        assertNull(Game.trinkets(player).equip(Game.trinketSlot(player, "chest/satchel", 0), new ItemStack(ModItems.POUCH)));
        assertNull(Game.trinkets(player).equip(Game.trinketSlot(player, "chest/satchel", 0), new ItemStack(ModItems.SHEATH)));
        // Swapping an upgraded satchel into the occupied satchel slot hands back the plain satchel
        // and raises the active satchel slots from 9 to 18.
        assertSame(satchel, Game.trinkets(player).equip(Game.trinketSlot(player, "chest/satchel", 0), new ItemStack(ModItems.UPGRADED_SATCHEL)));
        assertEquals(18, Game.active(Game.ext(player.inventoryMenu).garvaTec$getSatchelSlots()));
    }

    @Test
    void satchelSlotsStoreItemsInTheSatchelInEveryMenu() {
        ServerPlayer player = Game.join();
        ItemStack satchel = Game.wear(player, ModItems.SATCHEL);
        assertEquals(9, Game.active(Game.ext(player.inventoryMenu).garvaTec$getSatchelSlots()));

        // A chest menu built afterwards also carries satchel slots, with 9 active to match the
        // worn plain satchel.
        player.containerMenu = ChestMenu.threeRows(1, player.getInventory(), new SimpleContainer(27));
        List<BagSlot> chestSatchelSlots = Game.ext(player.containerMenu).garvaTec$getSatchelSlots();
        assertEquals(9, Game.active(chestSatchelSlots));
        // An empty carried stack means all three diamonds went into slot 2.
        assertTrue(Game.place(player, chestSatchelSlots.get(2), new ItemStack(Items.DIAMOND, 3)).isEmpty());
        // The pouch stays carried because satchel slots refuse bags.
        assertFalse(Game.place(player, chestSatchelSlots.get(3), new ItemStack(ModItems.POUCH)).isEmpty());
        player.closeContainer();
        // Once the menu is closed, the diamonds sit at the same index 2 in the satchel stack's own
        // inventory.
        assertEquals("3 minecraft:diamond", ModItems.SATCHEL.getInventory(satchel).getItem(2).toString());

        // Taking the satchel off turns every satchel slot in the inventory menu off.
        Game.trinkets(player).unequip(Game.trinketSlot(player, "chest/satchel", 0));
        assertEquals(0, Game.active(Game.ext(player.inventoryMenu).garvaTec$getSatchelSlots()));
        Game.wear(player, ModItems.UPGRADED_SATCHEL);
        assertEquals(18, Game.active(Game.ext(player.inventoryMenu).garvaTec$getSatchelSlots()));
        // Re-equipping the first satchel shows its diamonds again in menu slot 2, so the contents
        // travel with the satchel stack.
        Game.trinkets(player).equip(Game.trinketSlot(player, "chest/satchel", 0), satchel);
        assertEquals("3 minecraft:diamond", Game.ext(player.inventoryMenu).garvaTec$getSatchelSlots().get(2).getItem().toString());
        ItemStack emptySatchel = new ItemStack(ModItems.SATCHEL);
        // Swapping in an empty satchel must not copy the worn satchel's items into it.
        Game.trinkets(player).equip(Game.trinketSlot(player, "chest/satchel", 0), emptySatchel);
        assertTrue(ModItems.SATCHEL.getInventory(emptySatchel).isEmpty(), "swapped in for the full satchel, it stays empty");

        // With instabuild set, a chest menu built afterwards gets no active satchel slots.
        player.getAbilities().instabuild = true;
        player.containerMenu = ChestMenu.threeRows(2, player.getInventory(), new SimpleContainer(27));
        assertEquals(0, Game.active(Game.ext(player.containerMenu).garvaTec$getSatchelSlots()));
    }

    @Test
    void pouchesFillTheirOwnColumns() {
        ServerPlayer player = Game.join();
        ItemStack left = Game.wear(player, ModItems.POUCH);
        ItemStack right = Game.wear(player, ModItems.UPGRADED_POUCH);
        ExtendedPlayerScreenHandler menu = Game.ext(player.inventoryMenu);
        // The plain pouch switches on 3 of the 6 left slots and the upgraded pouch all 6 right
        // slots.
        assertEquals(List.of(3L, 6L), List.of(Game.active(menu.garvaTec$getLeftPouchSlots()), Game.active(menu.garvaTec$getRightPouchSlots())));
        Game.place(player, menu.garvaTec$getLeftPouchSlots().get(0), new ItemStack(Items.STICK));
        // Each column slot index maps to the same index in its pouch: right slot 5 writes the
        // pouch's item 5, and the pouch's item 0 stays empty.
        Game.place(player, menu.garvaTec$getRightPouchSlots().get(5), new ItemStack(Items.DIAMOND));
        assertEquals("1 minecraft:stick", ModItems.POUCH.getInventory(left).getItem(0).toString());
        assertEquals("1 minecraft:diamond", ModItems.UPGRADED_POUCH.getInventory(right).getItem(5).toString());
        assertTrue(ModItems.UPGRADED_POUCH.getInventory(right).getItem(0).isEmpty());
    }

    @Test
    void bindleCraftsThreeByThreeAndGivesIngredientsBack() {
        ServerPlayer player = Game.join();
        Identifier sticks = Identifier.fromNamespaceAndPath("test", "sticks");
        // Registers a 3x3 recipe of nine sticks that yields a diamond, so only a full 3x3 grid can
        // match it.
        Game.SERVER.getRecipeManager().add(new RecipeHolder<>(sticks, new ShapedRecipe(3, 3, Collections.nCopies(9, Items.STICK), new ItemStack(Items.DIAMOND))));
        // Limited crafting lets the recipe be used only once the player knows it.
        Game.SERVER.overworld().limitedCrafting = true;
        List<? extends Slot> bindle = Game.ext(player.inventoryMenu).garvaTec$getBindleSlots();
        // Without a worn bindle the bindle slots are inactive, so they refuse even a stick.
        assertFalse(Game.place(player, bindle.get(0), new ItemStack(Items.STICK)).isEmpty());

        Game.wear(player, ModItems.CRAFTERS_BINDLE);
        // Menu slots 1 to 4 are the 2x2 grid; together with the 5 bindle slots they hold the 9
        // sticks the recipe needs.
        for (int i = 1; i <= 4; i++) {
            Game.place(player, player.inventoryMenu.getSlot(i), new ItemStack(Items.STICK));
        }
        bindle.forEach(slot -> Game.place(player, slot, new ItemStack(Items.STICK)));
        assertTrue(player.inventoryMenu.getSlot(0).getItem().isEmpty(), "limited crafting: the recipe is not unlocked");
        player.knownRecipes.add(sticks);
        // Forces the result to be recomputed now that the recipe is known; the result then becomes
        // a diamond.
        player.inventoryMenu.slotsChanged(player.inventoryMenu.getCraftSlots());
        assertEquals("1 minecraft:diamond", player.inventoryMenu.getSlot(0).getItem().toString());

        player.closeContainer();
        // Closing the menu returns all 9 sticks, 4 from the grid and 5 from the bindle, to
        // inventory slot 0.
        assertEquals("9 minecraft:stick", player.getInventory().getItem(0).toString());
        // Taking the bindle off also returns what it holds: 9 + 2 = 11 sticks. The slot then goes
        // inactive.
        Game.place(player, bindle.get(4), new ItemStack(Items.STICK, 2));
        Game.trinkets(player).unequip(Game.trinketSlot(player, "chest/bindle", 0));
        assertEquals("11 minecraft:stick", player.getInventory().getItem(0).toString());
        assertFalse(bindle.get(4).isActive());
    }

    @Test
    void sheathTakesOneArmourPieceForEachSlot() {
        ServerPlayer player = Game.join();
        ItemStack sheath = Game.wear(player, ModItems.SHEATH);
        List<? extends Slot> slots = Game.ext(player.inventoryMenu).garvaTec$getSheathSlots();
        assertEquals(4, Game.active(slots));
        // Each sheath slot takes one armour type: slot 0 refuses a stick and a chestplate but
        // takes a helmet, and slot 3 takes boots.
        assertFalse(Game.place(player, slots.get(0), new ItemStack(Items.STICK)).isEmpty());
        assertFalse(Game.place(player, slots.get(0), new ItemStack(Items.IRON_CHESTPLATE)).isEmpty());
        // Each slot holds a single piece, so one of the two helmets stays carried.
        assertEquals(1, Game.place(player, slots.get(0), new ItemStack(Items.IRON_HELMET, 2)).getCount());
        assertTrue(Game.place(player, slots.get(3), new ItemStack(Items.IRON_BOOTS)).isEmpty());
        assertEquals("1 minecraft:iron_helmet", ModItems.SHEATH.getInventory(sheath).getItem(0).toString());
        // The cosmetic piece for FEET comes from sheath slot 3. LEGS stays empty because nothing
        // was placed in that slot.
        assertEquals(Items.IRON_BOOTS, CosmeticArmorService.getCosmeticPiece(player, EquipmentSlot.FEET).getItem());
        assertTrue(CosmeticArmorService.getCosmeticPiece(player, EquipmentSlot.LEGS).isEmpty());
    }

    @Test
    void deathTurnsBagSlotsOffAndDropsTheBindleIngredients() {
        ServerPlayer player = Game.join();
        Game.wear(player, ModItems.SATCHEL);
        Game.wear(player, ModItems.CRAFTERS_BINDLE);
        Game.place(player, Game.ext(player.inventoryMenu).garvaTec$getBindleSlots().get(0), new ItemStack(Items.STICK, 4));
        Minecraft.getInstance().player = null; // the stand-in client shares this player object: keep its refresh out
        // Death must switch off both the satchel and the bindle slots and drop the 4 bindle sticks
        // into the level.
        player.die(new DamageSource());
        assertEquals(0, Game.active(Game.ext(player.inventoryMenu).garvaTec$getSatchelSlots())
                + Game.active(Game.ext(player.inventoryMenu).garvaTec$getBindleSlots()));
        assertTrue(player.level().droppedItems.stream().anyMatch(stack -> stack.toString().equals("4 minecraft:stick")));
    }
}
