// Stand-in for Minecraft's GuiGraphicsExtractor.
package net.minecraft.client.gui;

import com.mojang.blaze3d.pipeline.RenderPipeline;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipComponent;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.minecraft.world.item.ItemStack;

/** Stand-in: records what it is asked to draw, one line a call, and refuses a texture that is not on the class path. */
public class GuiGraphicsExtractor {
    public final List<String> drawn = new ArrayList<>();

    public void blit(RenderPipeline pipeline, Identifier texture, int x, int y, float u, float v, int width, int height,
                     int textureWidth, int textureHeight) {
        if (getClass().getResource("/assets/" + texture.namespace() + "/" + texture.path()) == null) {
            throw new IllegalStateException("Missing texture " + texture);
        }
        drawn.add("blit " + texture + " at " + x + "," + y + " size " + width + "x" + height + " uv " + (int) u + "," + (int) v);
    }

    /**
     * The colour argument is dropped from the record.
     */
    public void fill(int x0, int y0, int x1, int y1, int color) {
        drawn.add("fill " + x0 + "," + y0 + " to " + x1 + "," + y1);
    }

    public void item(ItemStack stack, int x, int y) {
        if (!stack.isEmpty()) {
            drawn.add("item " + stack + " at " + x + "," + y);
        }
    }

    public void itemDecorations(Font font, ItemStack stack, int x, int y) {
        if (stack.getCount() > 1) {
            drawn.add("count " + stack.getCount() + " at " + x + "," + y);
        }
    }

    /**
     * Records at once, at the cursor's x and y; Minecraft defers tooltips to the end of the frame
     * and offsets them from the cursor.
     */
    public void setTooltipForNextFrame(Font font, List<Component> lines, Optional<TooltipComponent> image, int x, int y) {
        lines.forEach(line -> drawn.add("tooltip " + line.getString()));
        image.map(ClientTooltipComponent::create).ifPresent(component -> {
            int width = component.getWidth(font);
            int height = component.getHeight(font);
            drawn.add("tooltip image " + width + "x" + height);
            component.extractImage(font, x, y, width, height, this);
        });
    }
}
