/*
 * Registers the two key mappings and handles key input. One key toggles RenderFont's all-fonts
 * gallery and the other advances RenderFont.renderMode through a fixed cycle of modes.
 */
package net.velrania.daycounter;

import net.velrania.daycounter.util.KeyBinding;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

public class KeyBindingHandler {
    /**
     * Array order sets the cycle, and each entry matches one renderMode case in
     * RenderFont.renderElement.
     */
    private static final String[] ITEMS = {"Clock", "Compass", "Day", "Time"};
    public static int currentIndex = 0;

    @Mod.EventBusSubscriber(modid = DayCounterMod.MODID, value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
    public static class ClientModEvents {
        @SubscribeEvent
        public static void onKeyRegister(RegisterKeyMappingsEvent event) {
            event.register(KeyBinding.SHOW_GUI_KEY);
            event.register(KeyBinding.CYCLE_GUI_KEY);
        }
    }
    @Mod.EventBusSubscriber(modid = DayCounterMod.MODID, value = Dist.CLIENT)
    public static class ClientForgeEvents {
        @SubscribeEvent
        public static void onKeyInput(InputEvent.Key event) {
            if (KeyBinding.SHOW_GUI_KEY.m_90859_()) {
                RenderFont.displayAllFonts = !RenderFont.displayAllFonts;
            }
            if (KeyBinding.CYCLE_GUI_KEY.m_90859_()) {
                RenderFont.renderMode = getNextItem();
            }
        }
    }
    /**
     * Returns the entry at currentIndex before advancing, so the first press always yields Clock
     * whatever mode the config chose. After Time, the index wraps from 3 back to 0.
     */
    public static String getNextItem() {
        String item = ITEMS[currentIndex];
        currentIndex = (currentIndex + 1) % ITEMS.length;
        return item;
    }
}
