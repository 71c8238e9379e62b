// Stand-in of the host (Minecraft 1.20.1): a "ttf" font provider, read with java.awt at its size; any other
// type is an error result.

package net.minecraft.client.gui.font.providers;

import com.google.gson.JsonObject;
import com.mojang.blaze3d.font.GlyphProvider;
import com.mojang.datafixers.util.Either;
import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;

import java.awt.FontFormatException;
import java.awt.font.FontRenderContext;
import java.io.IOException;
import java.io.InputStream;
import java.util.Optional;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;

public class GlyphProviderDefinition {
    private static final FontRenderContext CONTEXT = new FontRenderContext(null, false, false);

    public static final Codec<GlyphProviderDefinition> f_285650_ = (ops, input) -> {
        JsonObject json = input.getAsJsonObject();
        // Only ttf decodes here; the game's codec also accepts its other provider types.
        if (!json.get("type").getAsString().equals("ttf")) {
            return new DataResult<>(Optional.empty());
        }
        String[] file = json.get("file").getAsString().split(":", 2);
        ResourceLocation location = new ResourceLocation(file[0], "font/" + file[1]);
        return new DataResult<>(Optional.of(new Pair<>(new GlyphProviderDefinition(location, json.get("size").getAsFloat()), input)));
    };

    private final ResourceLocation file;
    private final float size;

    private GlyphProviderDefinition(ResourceLocation file, float size) {
        this.file = file;
        this.size = size;
    }

    public Either<Loader, Void> m_285782_() {
        return new Either<>(resources -> {
            try (InputStream in = resources.open(file)) {
                // Advances come from java.awt at the given size, not from the game's own TrueType
                // glyph loading.
                java.awt.Font font = java.awt.Font.createFont(java.awt.Font.TRUETYPE_FONT, in).deriveFont(size);
                return codePoint -> (float) font.getStringBounds(Character.toString(codePoint), CONTEXT).getWidth();
            } catch (FontFormatException e) {
                throw new IOException(e);
            }
        }, null);
    }

    public interface Loader {
        GlyphProvider m_285964_(ResourceManager resources) throws IOException;
    }
}
