/*
 * Declares two in-game key mappings that share one category: K shows the UI and J cycles it. The
 * strings are translation keys for the labels shown in the controls screen.
 */
package net.velrania.daycounter.util;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.client.settings.KeyConflictContext;
import org.lwjgl.glfw.GLFW;

public class KeyBinding {
    public static final String KEY_CATEGORY_DAYCOUNTER = "key.category.daycountermod.daycounter";
    public static final String KEY_SHOW_GUI = "key.daycountermod.show_gui";

    public static final String KEY_CYCLE_GUI = "key.daycountermod.cycle_gui";

    /**
     * IN_GAME context makes the binding apply only when no GUI screen is open.
     */
    public static final KeyMapping SHOW_GUI_KEY = new KeyMapping(KEY_SHOW_GUI, KeyConflictContext.IN_GAME, InputConstants.Type.KEYSYM,
            GLFW.GLFW_KEY_K, KEY_CATEGORY_DAYCOUNTER);

    public static final KeyMapping CYCLE_GUI_KEY = new KeyMapping(KEY_CYCLE_GUI, KeyConflictContext.IN_GAME, InputConstants.Type.KEYSYM,
            GLFW.GLFW_KEY_J, KEY_CATEGORY_DAYCOUNTER);
}
