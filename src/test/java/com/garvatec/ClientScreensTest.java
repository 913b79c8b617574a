/*
 * Client-side tests of how the mod changes inventory, chest and creative screens: background
 * extent, slot textures, recipe-book placement, clicks on bag slots, bag tooltips and armour
 * drawing. Each screen is made current through Minecraft.getInstance and drawn into a
 * GuiGraphicsExtractor. The lines it records are compared as exact strings, so every assertion
 * pins positions, sizes and texture regions.
 */
package com.garvatec;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.garvatec.registry.ModItems;
import com.poitor.cape.CapeRelics;

import java.util.List;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.ContainerScreen;
import net.minecraft.client.gui.screens.inventory.CreativeModeInventoryScreen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.state.HumanoidRenderState;
import net.minecraft.client.renderer.item.ItemModelResolver;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Jobs 8 (drawing), 9 and 10 on the stand-in client, the mod started through the Fabric stand-in loader. */
class ClientScreensTest {
    /**
     * Prefix of every recorded draw from the mod's slot texture; the assertions append position,
     * size and uv.
     */
    private static final String SLOTS = "blit satchel_slots:textures/gui/slots.png at ";

    @BeforeAll
    static void start() throws Exception {
        FabricLoader.launch();
    }

    /**
     * Makes the screen current, because later steps, such as the second tooltip draw, read
     * Minecraft.getInstance().screen.
     */
    private static Screen open(Screen screen) {
        Minecraft.getInstance().setScreen(screen);
        return screen;
    }

    /**
     * Draws one frame at the given mouse position and returns the recorded lines in draw order,
     * which the getFirst assertions rely on.
     */
    private static List<String> draw(Screen screen, int mouseX, int mouseY) {
        GuiGraphicsExtractor graphics = new GuiGraphicsExtractor();
        screen.extractRenderState(graphics, mouseX, mouseY, 0);
        return graphics.drawn;
    }

    /**
     * Makes a 27-slot chest the player's current menu without opening a screen; callers build the
     * ContainerScreen over it themselves.
     */
    private static ChestMenu openChest(ServerPlayer player) {
        ChestMenu chest = ChestMenu.threeRows(1, player.getInventory(), new SimpleContainer(27));
        player.containerMenu = chest;
        return chest;
    }

    @Test
    void screensGrowAndDrawEveryBagFromTheSlotTexture() {
        ServerPlayer player = Game.join();
        // All five bag kinds are worn at once, so every bag section is drawn in the same frame.
        for (Item bag : List.of(ModItems.SATCHEL, ModItems.POUCH, ModItems.UPGRADED_POUCH, ModItems.SHEATH, ModItems.CRAFTERS_BINDLE)) {
            Game.wear(player, bag);
        }
        List<String> drawn = draw(open(new InventoryScreen(player)), 0, 0);
        assertEquals("fill 125,12 to 301,227", drawn.getFirst());
        assertTrue(drawn.contains(SLOTS + "125,171 size 176x4 uv 0,32"), "satchel row");
        assertTrue(drawn.contains(SLOTS + "107,12 size 26x7 uv 78,0"), "sheath column");
        assertTrue(drawn.contains(SLOTS + "125,149 size 6x7 uv 18,115"), "left pouch column beside the sheath");
        assertTrue(drawn.contains(SLOTS + "294,149 size 7x7 uv 25,25"), "right pouch column");
        assertTrue(drawn.contains(SLOTS + "258,29 size 18x18 uv 7,7"), "bindle slot");

        openChest(player);
        List<String> chest = draw(open(new ContainerScreen((ChestMenu) player.containerMenu, player.getInventory(), Component.translatable("container.chest"))), 0, 0);
        // In the chest screen the fill and the satchel row each end one pixel lower than in the
        // inventory, and no sheath column is drawn.
        assertEquals("fill 125,12 to 301,228", chest.getFirst());
        assertTrue(chest.contains(SLOTS + "125,172 size 176x4 uv 0,32"), "satchel row");
        assertFalse(chest.contains(SLOTS + "107,12 size 26x7 uv 78,0"), "no sheath column");

        // The creative inventory draws nothing from the slot texture.
        assertTrue(draw(open(new CreativeModeInventoryScreen(player)), 0, 0).stream().noneMatch(line -> line.startsWith(SLOTS)));
    }

    @Test
    void recipeBookMakesRoomForLeftBagsAndMovesForTheBindle() {
        ServerPlayer player = Game.join();
        Game.wear(player, ModItems.POUCH);
        Screen screen = open(new InventoryScreen(player));
        // The screen must handle this click; the next frame's fill then starts at 220,37.
        assertTrue(screen.mouseClicked(230, 99, 0));
        assertEquals("fill 220,37 to 396,203", draw(screen, 0, 0).getFirst());
        player.containerMenu.setCarried(new ItemStack(Items.DIAMOND));
        // A click at 60,87 while holding a diamond must leave the diamond carried.
        screen.mouseClicked(60, 87, 0);
        assertEquals("1 minecraft:diamond", player.containerMenu.getCarried().toString());
        screen.init(300, 240);
        // After re-initialising at 300x240 the fill starts at x 62 instead of 220.
        assertEquals("fill 62,37 to 238,203", draw(screen, 0, 0).getFirst(), "a narrow window keeps the inventory centred");

        ServerPlayer crafter = Game.join();
        Game.wear(crafter, ModItems.CRAFTERS_BINDLE);
        Screen bindleScreen = open(new InventoryScreen(crafter));
        draw(bindleScreen, 0, 0);
        // The first child is expected to be an ImageButton, which must sit at 277,90 when a bindle
        // is worn.
        ImageButton button = (ImageButton) bindleScreen.children().getFirst();
        assertEquals(List.of(277, 90), List.of(button.getX(), button.getY()));
    }

    @Test
    void clicksOnBagSlotsOutsideTheBackgroundStayInside() {
        ServerPlayer player = Game.join();
        ItemStack pouch = Game.wear(player, ModItems.POUCH);
        openChest(player).setCarried(new ItemStack(Items.DIAMOND));
        // The click at 123,165 hits pouch slot 0 outside the drawn background and must store the
        // diamond there instead of dropping it.
        open(new ContainerScreen((ChestMenu) player.containerMenu, player.getInventory(), Component.translatable("container.chest")))
                .mouseClicked(123, 165, 0);
        assertEquals("1 minecraft:diamond", ModItems.POUCH.getInventory(pouch).getItem(0).toString());
        player.closeContainer();

        Screen inventory = open(new InventoryScreen(player));
        // In the inventory screen the same point picks the diamond back up out of the pouch, and
        // nothing is dropped.
        inventory.mouseClicked(123, 165, 0);
        assertEquals("1 minecraft:diamond", player.containerMenu.getCarried().toString());
        assertTrue(player.level().droppedItems.isEmpty());
        // A click at 5,5 lies outside every slot and the background, so the carried diamond is
        // dropped.
        inventory.mouseClicked(5, 5, 0);
        assertEquals(List.of("1 minecraft:diamond"), player.level().droppedItems.stream().map(ItemStack::toString).toList());
    }

    @Test
    void hoveredBagShowsItsItemsSixToARow() {
        ServerPlayer player = Game.join();
        ItemStack satchel = new ItemStack(ModItems.SATCHEL);
        // Index 6 of 9 with six to a row is the first slot of the second row: drawn at 134,198
        // with the item at 135,199. The first row ends at 224,180, five 18-pixel steps after 134,
        // and six slots make the 108 width.
        ModItems.SATCHEL.getInventory(satchel).setItem(6, new ItemStack(Items.DIAMOND, 2));
        player.getInventory().setItem(0, satchel);
        player.getInventory().setItem(1, new ItemStack(ModItems.POUCH));
        // The mouse at 134,180 is over inventory slot 0, which holds the satchel; slot 1, at 152,
        // holds the empty pouch.
        List<String> drawn = draw(open(new InventoryScreen(player)), 134, 180);
        assertTrue(drawn.containsAll(List.of("tooltip Satchel", "tooltip 9 slots", "tooltip image 108x38",
                SLOTS + "224,180 size 18x18 uv 7,7", SLOTS + "134,198 size 18x18 uv 7,7", "item 2 minecraft:diamond at 135,199")));
        List<String> emptyPouch = draw(Minecraft.getInstance().screen, 152, 180);
        assertTrue(emptyPouch.contains("tooltip Pouch"));
        // An empty pouch still shows its name but adds no tooltip image.
        assertTrue(emptyPouch.stream().noneMatch(line -> line.startsWith("tooltip image")));
    }

    @Test
    void sheathPiecesAreDrawnInsteadOfTheWornArmour() {
        ServerPlayer player = Game.join();
        ItemStack sheath = Game.wear(player, ModItems.SHEATH);
        // A leggings item built here with only an EQUIPPABLE component for LEGS, which goes in
        // sheath slot 2.
        Item goldenLeggings = new Item(new Item.Properties().component(DataComponents.EQUIPPABLE, EquipmentSlot.LEGS)
                .setId(ResourceKey.create(Registries.ITEM, Identifier.withDefaultNamespace("golden_leggings"))));
        ModItems.SHEATH.getInventory(sheath).setItem(1, new ItemStack(CapeRelics.CAPE));
        ModItems.SHEATH.getInventory(sheath).setItem(2, new ItemStack(goldenLeggings));
        // Inventory indices 38 and 37 are the chest and legs armour slots, so iron pieces are
        // really worn there.
        player.getInventory().setItem(38, new ItemStack(Items.IRON_CHESTPLATE));
        player.getInventory().setItem(37, new ItemStack(Items.IRON_LEGGINGS));
        HumanoidRenderState state = new HumanoidRenderState();
        HumanoidMobRenderer.extractHumanoidRenderState(player, state, 0, new ItemModelResolver());
        // Head stays empty. The chest keeps the worn iron chestplate even though sheath slot 1
        // holds an item, and the legs show the sheath's leggings instead of the iron ones.
        assertEquals(List.of(Items.AIR, Items.IRON_CHESTPLATE, goldenLeggings), List.of(state.headEquipment.getItem(),
                state.chestEquipment.getItem(), state.legsEquipment.getItem()));
    }
}
