// Stand-in of the host (Minecraft 1.20.1).

package net.minecraft.util;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public class GsonHelper {
    public static JsonArray m_13933_(JsonObject json, String name) {
        // A missing member gives null here, where the game's GsonHelper throws
        // JsonSyntaxException.
        return json.getAsJsonArray(name);
    }
}
