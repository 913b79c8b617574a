// Stand-in for Minecraft's MultiPlayerGameMode.
package net.minecraft.client.multiplayer;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ContainerInput;

public class MultiPlayerGameMode {
    /** Stand-in: the click goes straight to the player's open menu, as the server would handle it. */
    public void handleContainerInput(int containerId, int slotId, int button, ContainerInput input, Player player) {
        if (player.containerMenu.containerId == containerId) {
            player.containerMenu.clicked(slotId, button, input, player);
        }
    }
}
