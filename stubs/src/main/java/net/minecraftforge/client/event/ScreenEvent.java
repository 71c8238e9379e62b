// Stand-in of the host (Forge 47): posted on the game bus while a screen is drawn.

package net.minecraftforge.client.event;

import net.minecraft.client.gui.GuiGraphics;

public class ScreenEvent {
    public static class Render extends ScreenEvent {
        private final GuiGraphics guiGraphics;

        public Render(GuiGraphics guiGraphics) {
            this.guiGraphics = guiGraphics;
        }

        public GuiGraphics getGuiGraphics() {
            return guiGraphics;
        }
    }
}
