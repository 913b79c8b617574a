// Stand-in for Minecraft's ResultContainer: only what Satchel Slots and the stand-in host call.
package net.minecraft.world.inventory;

import net.minecraft.world.SimpleContainer;

public class ResultContainer extends SimpleContainer {
    public ResultContainer() {
        super(1);
    }
}
