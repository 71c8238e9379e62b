// Stand-in of the host (Minecraft 1.20.1): text measured by the font set that the function gives.

package net.minecraft.client.gui;

import java.util.function.Function;

import net.minecraft.client.gui.font.FontSet;
import net.minecraft.resources.ResourceLocation;

public class Font {
    private static final ResourceLocation DEFAULT = new ResourceLocation("minecraft", "default");

    public final int f_92712_ = 9;
    private final Function<ResourceLocation, FontSet> fonts;

    public Font(Function<ResourceLocation, FontSet> fonts, boolean filterFishyGlyphs) {
        this.fonts = fonts;
    }

    public int m_92895_(String text) {
        FontSet set = fonts.apply(DEFAULT);
        return (int) Math.ceil(text.codePoints().mapToDouble(set::advance).sum());
    }

    /** The id of its font set. */
    public String toString() {
        return fonts.apply(DEFAULT).toString();
    }
}
