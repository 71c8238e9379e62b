// Stand-in of the host (Minecraft 1.20.1): the GUI scale and the key mappings of the Controls screen.

package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;

public class Options {
    public final List<KeyMapping> keyMappings = new ArrayList<>();
    private final OptionInstance<Integer> guiScale = new OptionInstance<>(2);

    public OptionInstance<Integer> m_231928_() {
        return guiScale;
    }

    /** The host's part: a key was pressed. */
    public void press(int key) {
        keyMappings.forEach(mapping -> mapping.press(key));
    }
}
