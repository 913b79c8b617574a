// Stand-in host: the example. Starts the mod through the loader named first (fabric or neoforge), lets a player join,
// wear a satchel and put diamonds into a satchel slot, draws the inventory screen, and prints what was drawn and what the satchel holds.
package stubs.host;

import com.garvatec.handler.ExtendedPlayerScreenHandler;
import com.garvatec.registry.ModItems;

import eu.pb4.trinkets.api.TrinketsApi;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.core.component.DataComponents;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.inventory.ContainerInput;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.fml.loading.FMLLoader;

public final class Example {
    private Example() {}

    public static void main(String[] args) throws Exception {
        String loader = args.length > 0 ? args[0] : "fabric";
        if (loader.equals("neoforge")) {
            FMLLoader.launch();
        } else {
            FabricLoader.launch();
        }
        ServerPlayer player = new MinecraftServer().placeNewPlayer();
        ItemStack satchel = new ItemStack(ModItems.SATCHEL);
        System.out.println("Satchel worn through Trinkets: " + TrinketsApi.getAttachment(player).equip(satchel));

        InventoryMenu menu = player.inventoryMenu;
        player.getInventory().setItem(0, new ItemStack(Items.DIAMOND, 5));
        Slot hotbar = menu.slots.stream().filter(s -> s.container == player.getInventory() && s.getContainerSlot() == 0).findFirst().orElseThrow();
        Slot satchelSlot = ((ExtendedPlayerScreenHandler) menu).garvaTec$getSatchelSlots().getFirst();
        menu.clicked(hotbar.index, 0, ContainerInput.PICKUP, player);
        menu.clicked(satchelSlot.index, 0, ContainerInput.PICKUP, player);

        Minecraft.getInstance().setScreen(new InventoryScreen(player));
        GuiGraphicsExtractor graphics = new GuiGraphicsExtractor();
        Minecraft.getInstance().screen.extractRenderState(graphics, 0, 0, 0);
        System.out.println("Inventory screen on " + loader + " drew:");
        graphics.drawn.forEach(line -> System.out.println("  " + line));
        System.out.println("The satchel holds: " + satchel.get(DataComponents.CONTAINER));
    }
}
