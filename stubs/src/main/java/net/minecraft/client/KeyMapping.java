// Stand-in of the host (Minecraft 1.20.1 with Forge 47): a key binding that counts its clicks.

package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraftforge.client.settings.KeyConflictContext;

public class KeyMapping {
    public final String name;
    public final int key;
    public final String category;
    private int clicks;

    public KeyMapping(String name, KeyConflictContext context, InputConstants.Type type, int key, String category) {
        this.name = name;
        this.key = key;
        this.category = category;
    }

    /** The host's part: a key was pressed. */
    public void press(int pressed) {
        if (pressed == key) {
            clicks++;
        }
    }

    /** Consumes one click; false when there was none. */
    public boolean m_90859_() {
        if (clicks == 0) {
            return false;
        }
        clicks--;
        return true;
    }
}
