/*
 * Builds Font objects from .ttf files in the daycounter resource namespace and keeps them in a
 * static map keyed by base file name. loadFontsFromResourceLocation lists the matching resources,
 * reduces each path to a name and hands it to createTTFFont. createTTFFont fills a JSON provider
 * template, decodes and loads it, then wraps the result in a FontSet. DayCounterMod and RenderFont
 * read the shared map, so it must be filled before getFont or any drawing uses it.
 */
package net.velrania.daycounter;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.blaze3d.font.GlyphProvider;
import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.JsonOps;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.font.FontSet;
import net.minecraft.client.gui.font.providers.GlyphProviderDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.util.GsonHelper;

import org.apache.commons.io.FilenameUtils;

public class CustomFontRenderer {

    /**
     * A name loaded twice replaces its earlier entry, and iteration order is undefined, so
     * RenderFont sorts the entries before listing them.
     */
    public static final Map<String, Font> fonts = new HashMap<>();

    private static void createTTFFont(String fontname, int size, int oversample) {
        Minecraft mc = Minecraft.m_91087_();

        // fontname becomes the file path in the daycounter namespace, so it must be legal in a
        // ResourceLocation path; size and oversample are written as plain integers.
        String fontJsonString = String.format("""
            {
              "providers": [
                {
                  "type": "ttf",
                  "file": "daycounter:%s.ttf",
                  "shift": [0, 0],
                  "size": %d,
                  "bidirectional": false,
                  "oversample": %d
                }
              ]
            }
            """, fontname, size, oversample);

        JsonObject jsonObject = JsonParser.parseString(fontJsonString).getAsJsonObject();

        JsonArray jsonArray = GsonHelper.m_13933_(jsonObject, "providers");
        List<GlyphProvider> list = new ArrayList<>();
        // A provider that fails to decode or load is dropped silently. If all fail, the font is
        // not registered.
        for (JsonElement providerElement : jsonArray) {
            JsonObject providerObject = providerElement.getAsJsonObject();
            try {
                // decode gives an empty result on a codec error, and orElseThrow turns that into a
                // RuntimeException, which the catch below swallows so only this provider is
                // skipped.
                Pair<GlyphProviderDefinition, JsonElement> pair = GlyphProviderDefinition.f_285650_.decode(JsonOps.INSTANCE, providerObject).result().orElseThrow(() -> new RuntimeException("Failed to decode GlyphProviderDefinition"));

                GlyphProviderDefinition fontdefinition = pair.getFirst();
                // Either side of the two-sided value can end in null: an IOException from the
                // loader or an error on the right side, and the null check below filters both out.
                GlyphProvider glyphProvider = fontdefinition.m_285782_().map((loader) -> {
                    try {
                        return loader.m_285964_(mc.m_91098_());
                    } catch (IOException ioexception) {
                        return null;
                    }
                }, (error) -> null);

                if (glyphProvider != null) {
                    list.add(glyphProvider);
                }
            } catch (RuntimeException ignored) {
            }
        }

        if (list.isEmpty()) {
            return;
        }

        ResourceLocation fontId = new ResourceLocation(DayCounterMod.MODID, fontname);

        FontSet customFontSet = new FontSet(mc.m_91097_(), fontId);
        // we do minecraft execute to make sure this is ran on the minecraft render thread.
        mc.execute(() -> customFontSet.m_95071_(list));

        // The lambda returns the same FontSet for every id it is asked for, and the Font is stored
        // at once, before the queued provider load is certain to have run.
        fonts.put(fontname, new Font((value) -> customFontSet, true));
    }

    public static void loadFontsFromResourceLocation(int size, int oversample) {
        Minecraft minecraft = Minecraft.m_91087_();
        ResourceManager resourceManager = minecraft.m_91098_();

        ResourceLocation location = new ResourceLocation(DayCounterMod.MODID, "font");
        // Only ids in the daycounter namespace ending in .ttf pass, so font files from other
        // namespaces are ignored.
        Map<ResourceLocation, ?> resources = resourceManager.m_214159_(location.m_135815_(),
                (x) -> x.toString().startsWith(DayCounterMod.MODID + ":") && x.toString().endsWith(".ttf"));
        for (ResourceLocation resourceLocation : resources.keySet()) {
            // For example, daycounter:font/pixel.ttf has the path font/pixel.ttf, which becomes
            // font/pixel and then the name pixel.
            String fileName = FilenameUtils.removeExtension(resourceLocation.m_135815_());

            createTTFFont(removePrefix(fileName, "font/"), size, oversample);
        }
    }

    // Helper method to remove a prefix from a string
    private static String removePrefix(String str, String prefix) {
        if (str.startsWith(prefix)) {
            return str.substring(prefix.length());
        }
        return str;
    }

    /**
     * Returns null for a name that was never loaded or whose providers all failed.
     */
    public static Font getFont(String fontName) {
        return fonts.get(fontName);
    }
}
