// Stand-in for Minecraft's ClientTooltipComponent.
package net.minecraft.client.gui.screens.inventory.tooltip;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.function.Function;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.world.inventory.tooltip.TooltipComponent;

public interface ClientTooltipComponent {
    /** Stand-in for the loaders' hooks: each factory answers null for data it does not know. */
    List<Function<TooltipComponent, ClientTooltipComponent>> FACTORIES = new ArrayList<>();

    static ClientTooltipComponent create(TooltipComponent data) {
        // Vanilla's bundle tooltip data has no built-in case here, so it throws unless some
        // registered factory answers it.
        return FACTORIES.stream().map(factory -> factory.apply(data)).filter(Objects::nonNull).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("Unknown TooltipComponent " + data));
    }

    int getHeight(Font font);

    int getWidth(Font font);

    default void extractImage(Font font, int x, int y, int width, int height, GuiGraphicsExtractor graphics) {
    }
}
