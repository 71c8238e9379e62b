// Stand-in of the host (Minecraft 1.20.1 with Forge 47): keeps each draw as a line of text, at its position
// after the pose's transform.

package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.ItemStack;

public class GuiGraphics {
    private final int width;
    private final int height;
    private final PoseStack pose = new PoseStack();
    private final List<String> drawn = new ArrayList<>();

    public GuiGraphics(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int m_280182_() {
        return width;
    }

    public int m_280206_() {
        return height;
    }

    public PoseStack m_280168_() {
        return pose;
    }

    /**
     * Nothing is rendered here: each draw call only appends a text line, joined by toString, where
     * the game draws to the screen.
     */
    public void m_280480_(ItemStack item, int x, int y) {
        drawn.add("item " + item + " at " + pose.at(x, y) + " size " + 16 * pose.scale());
    }

    public void m_280509_(int x1, int y1, int x2, int y2, int color) {
        drawn.add(String.format("fill %s to %s color 0x%08X", pose.at(x1, y1), pose.at(x2, y2), color));
    }

    public void drawString(Font font, String text, float x, float y, int color, boolean shadow) {
        drawn.add(String.format("text \"%s\" in %s at %s color 0x%06X%s", text, font, pose.at(x, y), color,
                shadow ? " with shadow" : ""));
    }

    public String toString() {
        return String.join("\n", drawn);
    }
}
