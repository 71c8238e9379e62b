// Stand-in of the host (Minecraft 1.20.1): the glyphs of one font source, here only their advances.

package com.mojang.blaze3d.font;

public interface GlyphProvider {
    float advance(int codePoint);
}
