// Stand-in for Minecraft's ImageButton.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.components.events.GuiEventListener;

public class ImageButton implements GuiEventListener {
    private final int width;
    private final int height;
    private final Runnable onPress;
    private int x;
    private int y;

    public ImageButton(int x, int y, int width, int height, Runnable onPress) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.onPress = onPress;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public void setPosition(int x, int y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        // Any button presses it here; Minecraft's widget takes only the left button, while active
        // and visible.
        boolean over = mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
        if (over) {
            onPress.run();
        }
        return over;
    }
}
