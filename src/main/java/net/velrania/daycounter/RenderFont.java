/*
 * Holds the counter's display state in static fields, refreshes the day number and clock text from
 * world time on client ticks, and draws the selected element on the HUD or over screens. The two
 * render handlers use renderOverEverything and mc.m_91104_() to decide which of them draws, then
 * renderElement dispatches on renderMode. Each drawer first calls setDefaultXY, which writes the
 * shared defaultX and defaultY, and then adds the user offsets. DayCounterMod.handleConfig and
 * KeyBindingHandler write these fields, and every frame reads them.
 */
package net.velrania.daycounter;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.List;
import java.util.Map;
import java.util.stream.IntStream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = DayCounterMod.MODID, bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class RenderFont {
    public static float xOffset = 0;
    public static float yOffset = 0;
    public static int color = 0xFFFFFF;
    public static int shadowColor = 0x000000;
    public static boolean dropShadow = true;
    public static boolean displayAllFonts = false;
    public static int dayCount = 0;
    public static String timeFormatted = "";
    public static float shadowOffset = 1;
    /**
     * When this is empty or matches no case, renderElement draws nothing.
     */
    public static String renderMode = "";
    public static float itemScale = 3;
    public static String Position = "Right";
    public static boolean renderOverEverything = false;
    /**
     * setDefaultXY rewrites these before each draw; a Position other than LEFT, CENTER or RIGHT
     * leaves the previous values in place, which start at 0.
     */
    private static float defaultX = 0;
    private static float defaultY = 0;


    @SubscribeEvent
    public static void ClientTick(TickEvent.ClientTickEvent event) {
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91073_ != null) {
            // The text is recomputed only on ticks where m_46467_() is even.
            if (mc.f_91073_.m_46467_() % 2 == 0) {
                long worldTime = mc.f_91073_.m_46468_();

                // A day is 24000 ticks, so worldTime 50000 gives day 2.
                dayCount = (int) (worldTime / 24000L);

                long time = worldTime % 24000L;

                // Tick 0 of the day maps to 06:00; time 18500 gives hours (18+6)%24 = 0 and
                // minutes 500*60/1000 = 30, shown as 00:30.
                int hours = (int) ((time / 1000 + 6) % 24);
                int minutes = (int) ((time % 1000) * 60 / 1000);

                timeFormatted = String.format("%02d:%02d", hours, minutes);
            }
        }
    }

    @SubscribeEvent
    public static void onRenderScreen(ScreenEvent.Render event) {
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91073_ != null) {
            if (mc.f_91074_ != null) {
                // Over a screen, the element is drawn only when m_91104_() is true and
                // renderOverEverything is set; onRenderGameOverlay skips exactly this case, so the
                // element is never drawn twice.
                if (mc.m_91104_()) {
                    if (renderOverEverything) {
                        renderElement(DayCounterMod.currentFont, event.getGuiGraphics());
                    }
                }
            }
        }
    }

    @SubscribeEvent
    public static void onRenderGameOverlay(RenderGuiEvent event) {
        Minecraft mc = Minecraft.m_91087_();

        // Without renderOverEverything, the HUD draws whenever f_91073_ and f_91074_ are non-null,
        // with no check of m_91104_().
        if (renderOverEverything){
            if (mc.f_91073_ != null) {
                if (mc.f_91074_ != null){
                    if (!mc.m_91104_()){
                        renderElement(DayCounterMod.currentFont, event.getGuiGraphics());
                    }
                }
        }}
        else{
            if (mc.f_91073_ != null) {
                if (mc.f_91074_ != null) {
                    renderElement(DayCounterMod.currentFont, event.getGuiGraphics());
                }
            }
        }
        // The gallery is drawn after the element and on top of it, outside the null checks.
        if (displayAllFonts){
            renderAllFonts(event.getGuiGraphics());
        }
    }

    private static void setDefaultXY(GuiGraphics guiGraphics, Font f, String text, boolean item) {
        float x_padding = 10;
        float y_padding = 10;
        if (item) {
            // Compass and Clock take the item branch, which never reads f or text, so renderItem
            // can pass null.
            switch (Position) {
                case "LEFT":
                    defaultY = y_padding;
                    defaultX = x_padding;
                    break;
                case "CENTER":
                    defaultY = y_padding;
                    // For example, width 320 and itemScale 3 give 160 - 24 + 3 = 139.
                    defaultX = (guiGraphics.m_280182_() / 2f) - (8 * itemScale) + itemScale;
                    break;
                case "RIGHT":
                    defaultY = y_padding;
                    // 32 * itemScale / 2 equals 16 * itemScale, so width 320 at scale 3 gives 320
                    // - 48 - 10 = 262.
                    defaultX = (guiGraphics.m_280182_() - (32f * (itemScale / 2f))) - x_padding;
                    break;
            }
        } else {
            switch (Position) {
                case "LEFT":
                    defaultY = y_padding;
                    defaultX = x_padding;
                    break;
                case "CENTER":
                    defaultY = y_padding;
                    // With width 320 and a 40-pixel string, this gives 160 - 21 = 139.
                    defaultX = (guiGraphics.m_280182_() / 2f) - ((f.m_92895_(text) / 2f) + 1);
                    break;
                case "RIGHT":
                    defaultY = y_padding;
                    defaultX = guiGraphics.m_280182_() - f.m_92895_(text) - 15;
                    break;
            }
        }
    }

    private static void renderElement(Font f, GuiGraphics guiGraphics) {
        switch (renderMode) {
            case "Compass":
                renderItem(guiGraphics, Items.f_42522_.m_7968_());
                break;
            case "Clock":
                renderItem(guiGraphics, Items.f_42524_.m_7968_());
                break;
            case "Time":
                renderTimeText(f, guiGraphics);
                break;
            case "Day":
                renderDayText(f, guiGraphics);
                break;
        }
    }

    // Render an item
    private static void renderItem(GuiGraphics guiGraphics, ItemStack item) {
        setDefaultXY(guiGraphics, null, timeFormatted, true);

        PoseStack poseStack = guiGraphics.m_280168_();
        poseStack.m_85836_();

        // Scaling the pose also scales positions, so the target is divided by itemScale, which
        // must be non-zero. For example, 262 at scale 3 gives renderX 87, which lands at 261 on
        // screen.
        poseStack.m_85841_(itemScale, itemScale, itemScale);

        int renderX = (int) ((defaultX + xOffset) / itemScale);
        int renderY = (int) ((defaultY + yOffset) / itemScale);

        guiGraphics.m_280480_(item, renderX, renderY);
        poseStack.m_85849_();
    }

    // Render time text
    private static void renderTimeText(Font f, GuiGraphics guiGraphics) {
        setDefaultXY(guiGraphics, f, timeFormatted, false);

        // Nothing is drawn until the first tick update fills timeFormatted.
        if (!timeFormatted.isEmpty()) {
            if (!dropShadow) {
                guiGraphics.drawString(f, timeFormatted, defaultX + xOffset, defaultY + yOffset, color, false);
            } else {
                PoseStack poseStack = guiGraphics.m_280168_();
                poseStack.m_85836_();

                // The shadow is shifted by a pose translation rather than by coordinates, and the
                // push and pop keep that shift off the main text drawn afterwards.
                poseStack.m_252880_(shadowOffset, shadowOffset, 0);
                guiGraphics.drawString(f, timeFormatted, defaultX + xOffset, defaultY + yOffset, shadowColor, false);
                poseStack.m_85849_();

                guiGraphics.drawString(f, timeFormatted, defaultX + xOffset, defaultY + yOffset, color, false);
            }
        }
    }

    // Render day text
    private static void renderDayText(Font f, GuiGraphics guiGraphics) {
        setDefaultXY(guiGraphics, f, "Day " + dayCount, false);

        if (!dropShadow) {
            guiGraphics.drawString(f, "Day " + dayCount, defaultX + xOffset, defaultY + yOffset, color, false);
        } else {
            PoseStack poseStack = guiGraphics.m_280168_();
            poseStack.m_85836_();

            poseStack.m_252880_(shadowOffset, shadowOffset, 0);

            guiGraphics.drawString(f, "Day " + dayCount, defaultX + xOffset, defaultY + yOffset, shadowColor, false);
            poseStack.m_85849_();

            guiGraphics.drawString(f, "Day " + dayCount, defaultX + xOffset, defaultY + yOffset, color, false);
        }
    }
    /**
     * Uses the same shadow scheme as the text drawers, but at coordinates supplied by the caller,
     * ignoring Position and the offsets.
     */
    private static void rendernormalText(String text, Font f, GuiGraphics guiGraphics, float x, float y){
        if (!dropShadow) {
            guiGraphics.drawString(f, text, x, y, color, false);
        } else {
            PoseStack poseStack = guiGraphics.m_280168_();
            poseStack.m_85836_();

            poseStack.m_252880_(shadowOffset, shadowOffset, 0);
            guiGraphics.drawString(f, text, x, y, shadowColor, false);
            poseStack.m_85849_();

            guiGraphics.drawString(f, text, x, y, color, false);
        }
    }

    public static void renderAllFonts(GuiGraphics guiGraphics) {
        List<Map.Entry<String, Font>> entryList = CustomFontRenderer.fonts.entrySet().stream()
                .sorted(Map.Entry.comparingByKey())
                .toList();
        // The widest name, measured in its own font, sets one shared left edge for the whole list.
        int maxWidth = entryList.stream()
                .mapToInt(entry -> entry.getValue().m_92895_(entry.getKey()))
                .max()
                .orElse(0);

        // Covers the whole screen in opaque gray behind the list.
        guiGraphics.m_280509_(0, 0, guiGraphics.m_280182_(), guiGraphics.m_280206_(), 0xFF808080);

        IntStream.range(0, entryList.size()).forEach(index -> {
            Map.Entry<String, Font> entry = entryList.get(index);
            String name = entry.getKey();
            Font font = entry.getValue();
            // maxWidth / 2 is integer division; rows start at y 20 and step by f_92712_ plus 15,
            // so row 2 with f_92712_ 9 sits at y 68.
            float x = guiGraphics.m_280182_() / 2 - maxWidth / 2;
            rendernormalText(name, font, guiGraphics, x,20 + (font.f_92712_ + 15) * index);
        });
    }
}
