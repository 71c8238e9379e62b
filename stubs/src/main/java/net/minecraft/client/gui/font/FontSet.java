// Stand-in of the host (Minecraft 1.20.1): a font's glyph providers, the first one giving the advances.

package net.minecraft.client.gui.font;

import com.mojang.blaze3d.font.GlyphProvider;

import java.util.List;

import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.resources.ResourceLocation;

public class FontSet {
    private final ResourceLocation id;
    private List<GlyphProvider> providers = List.of();

    public FontSet(TextureManager textures, ResourceLocation id) {
        this.id = id;
    }

    public void m_95071_(List<GlyphProvider> providers) {
        this.providers = providers;
    }

    /**
     * Asks only the first provider, 0 if none; the game tries each.
     */
    public float advance(int codePoint) {
        return providers.isEmpty() ? 0 : providers.get(0).advance(codePoint);
    }

    public String toString() {
        return id.toString();
    }
}
