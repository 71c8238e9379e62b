/*
 * Drives the day counter mod end to end through Start on the stub game. Each test writes a
 * settings file into a fresh temporary game folder, loads the mod and joins a world, then reads
 * back what a frame drew as text lines of positions, fonts and colours. start() must run before
 * input() or frame(), because loading replaces the Minecraft instance and only afterwards are a
 * level and a player attached. The mod keeps its state in statics (loaded fonts, preview flag,
 * cycle index, RenderFont fields), and those outlive each test, so start() resets them.
 */
package net.velrania.daycounter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.TreeSet;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DayCounterModTest {
    /**
     * Every font the mod ships, in sorted order, so the list can be compared both with a TreeSet
     * of the loaded names and with the preview rows from top to bottom.
     */
    private static final List<String> FONTS = List.of("epilogue-light", "epilogue-medium", "epilogue-regular",
            "montserrat-light", "montserrat-medium", "montserrat-regular", "oxanium-light", "oxanium-medium",
            "oxanium-regular", "quicksand-light", "quicksand-medium", "quicksand-regular");

    /**
     * JUnit gives each test its own empty folder, so a settings file written by one test is never
     * seen by another.
     */
    @TempDir
    Path gameDir;

    /** Writes these settings to the game folder's file, starts the game and joins a world at day time 50500. */
    private void start(String... settings) throws Exception {
        Path file = gameDir.resolve("config/daycounter-client.toml");
        Files.createDirectories(file.getParent());
        // The bracketed header comes first and each given setting follows on its own line; with no
        // arguments only the header is written and every value is left to its default.
        Files.writeString(file, "[\"Config for Day Counter Mod\"]\n" + String.join("\n", settings));
        // These statics keep their values between tests; clearing them stops fonts, an open
        // preview or a cycle position left by an earlier test from changing what this one draws.
        CustomFontRenderer.fonts.clear();
        RenderFont.displayAllFonts = false;
        KeyBindingHandler.currentIndex = 0;
        Start.load(gameDir);
        // Fetched after load, because load restarts the game and the earlier instance is no longer
        // the one the mod reads.
        Minecraft mc = Minecraft.m_91087_();
        mc.f_91073_ = new ClientLevel();
        mc.f_91074_ = new LocalPlayer();
        // Sets both day time and game time to 50500, which the tests expect to show as Day 2 and
        // 08:30.
        Start.input("50500");
    }

    /**
     * Mirrors the stub's line for a string drawn without the shadow flag and names the mod's
     * current font, so expected lines only fit text drawn in that font.
     */
    private static String text(String text, float x, float y, int color) {
        return String.format("text \"%s\" in %s at %s,%s color 0x%06X", text, DayCounterMod.currentFont, x, y, color);
    }

    private static float width(String text) {
        // The stub rounds the summed glyph advances of the current font up to a whole number.
        return DayCounterMod.currentFont.m_92895_(text);
    }

    @Test
    void loadRegistersTheSettingsAndEachHandlerOnItsBus() throws Exception {
        start();
        assertTrue(Files.readString(gameDir.resolve("config/daycounter-client.toml")).contains("Font = \"quicksand-medium\""));
        // Two mappings: the K preview key and the J cycle key.
        assertEquals(2, Minecraft.m_91087_().f_91066_.keyMappings.size());
        assertSame(CustomFontRenderer.getFont("quicksand-medium"), DayCounterMod.currentFont);
        assertTrue(Start.frame().contains("\"Day 2\""));
        // One J press after setup gives Clock, the first step of the cycle tested further below.
        Start.input("J");
        assertEquals("Clock", RenderFont.renderMode);
    }

    @Test
    void settingsFileIsWrittenWhenMissingAndEditsTakeEffectAtTheNextSetup() throws Exception {
        // Called without start(), so no settings file exists yet and the mod has to write its
        // defaults.
        Start.load(gameDir);
        Path file = gameDir.resolve("config/daycounter-client.toml");
        String written = Files.readString(file);
        for (String line : List.of("Position = \"RIGHT\"", "\"Font size\" = 24", "Font = \"quicksand-medium\"",
                "Textcolor = \"0xFFFFFF\"", "Shadowcolor = \"0x000000\"", "\"UI element type\" = \"Day\"",
                "\"Text has drop shadow\" = true", "\"Render over everything\" = false", "\"Item Scale Factor\" = 3.0",
                "OffsetX = 0.0", "OffsetY = 0.0", "\"Shadow Offset\" = 1.0", "#Offsets the Shadow position")) {
            assertTrue(written.contains(line), line);
        }
        // Exactly twelve # lines, as many as the settings listed above; the bracketed header does
        // not count.
        assertEquals(12, written.lines().filter(line -> line.strip().startsWith("#")).count());
        // Measured while the default size 24 applies, for comparison once the size drops to 12.
        int defaultWidth = CustomFontRenderer.getFont("oxanium-light").m_92895_("Day 2");

        // The colours here lack the 0x prefix and OffsetX is an integer; both are still read, as
        // 0xFF0000 and 5f below.
        start("Position = \"LEFT\"", "\"Font size\" = 12", "Font = \"oxanium-light\"", "Textcolor = \"FF0000\"",
                "Shadowcolor = \"00FF00\"", "\"UI element type\" = \"Time\"", "\"Text has drop shadow\" = false",
                "\"Render over everything\" = true", "\"Item Scale Factor\" = 2.0", "OffsetX = 5", "OffsetY = 6.0",
                "\"Shadow Offset\" = 2.0");
        assertSame(CustomFontRenderer.getFont("oxanium-light"), DayCounterMod.currentFont);
        assertTrue(width("Day 2") < defaultWidth);
        assertEquals(List.of("LEFT", 0xFF0000, 0x00FF00, "Time", false, true, 2f, 5f, 6f, 2f),
                List.of(RenderFont.Position, RenderFont.color, RenderFont.shadowColor, RenderFont.renderMode,
                        RenderFont.dropShadow, RenderFont.renderOverEverything, RenderFont.itemScale,
                        RenderFont.xOffset, RenderFont.yOffset, RenderFont.shadowOffset));
    }

    @Test
    void clientSetupLoadsEveryFontAndReadsColoursWithOrWithout0x() throws Exception {
        start("Textcolor = \"0xFF8800\"", "Shadowcolor = \"123456\"");
        // The key set has no fixed order, so it is sorted before comparing with FONTS.
        assertEquals(FONTS, List.copyOf(new TreeSet<>(CustomFontRenderer.fonts.keySet())));
        assertSame(CustomFontRenderer.getFont("quicksand-medium"), DayCounterMod.currentFont);
        assertEquals(0xFF8800, RenderFont.color);
        assertEquals(0x123456, RenderFont.shadowColor);
    }

    @Test
    void clientSetupGivesTheGameFontOrStopsOnNoFontAndOnAColourThatIsNotHex() throws Exception {
        // Both the name minecraft and an unknown name fall back to the game's own font.
        start("Font = \"minecraft\"");
        assertSame(Minecraft.m_91087_().f_91062_, DayCounterMod.currentFont);
        start("Font = \"missing\"");
        assertSame(Minecraft.m_91087_().f_91062_, DayCounterMod.currentFont);

        // A colour that is not hex escapes as NumberFormatException rather than falling back to a
        // default.
        assertThrows(NumberFormatException.class, () -> start("Shadowcolor = \"black\""));

        Thread thread = Thread.currentThread();
        ClassLoader loader = thread.getContextClassLoader();
        // A loader with no URLs and no parent finds no assets folder, so the stub ResourceManager
        // lists no font files and setup stops with the error checked below.
        thread.setContextClassLoader(new URLClassLoader(new URL[0], null));
        try {
            RuntimeException stop = assertThrows(RuntimeException.class, this::start);
            assertTrue(stop.getMessage().startsWith("Could not find any valid fonts!"));
        } finally {
            // Restored even when the assertion fails; otherwise later tests on this thread would
            // find no fonts either.
            thread.setContextClassLoader(loader);
        }
    }

    @Test
    void dayAndTimeFollowTheWorldsDayTime() throws Exception {
        start();
        assertTrue(Start.frame().contains("\"Day 2\""));
        RenderFont.renderMode = "Time";
        // 50500 mod 24000 leaves 2500 ticks, and at 1000 ticks an hour from 06:00 that is 08:30;
        // 50500 / 24000 = 2 gives the Day 2 above.
        assertTrue(Start.frame().contains("\"08:30\""));
    }

    @Test
    void timeAtTheEdgesOfTheDayAndOnOddGameTimes() throws Exception {
        start("\"UI element type\" = \"Time\"");
        Start.input("0");
        // Tick 0 is expected as 06:00 and 18000 as midnight, 00:00.
        assertTrue(Start.frame().contains("\"06:00\""));
        Start.input("18000");
        assertTrue(Start.frame().contains("\"00:00\""));
        Start.input("19001");
        assertTrue(Start.frame().contains("\"00:00\""));
    }

    @Test
    void hudDrawsTheElementOverItsShadowOrNothing() throws Exception {
        start();
        // RIGHT places the text so that it ends 15 pixels in from the screen's right edge.
        float x = Start.WIDTH - width("Day 2") - 15;
        // The shadow is drawn first, in colour 0 and one pixel right and down (the default Shadow
        // Offset); the white text follows at y 10.
        assertEquals("HUD:\n" + text("Day 2", x + 1, 11, 0) + "\n" + text("Day 2", x, 10, 0xFFFFFF), Start.frame());
        RenderFont.renderMode = "Compass";
        // The default Item Scale Factor of 3.0 turns the 16 pixel item into 48.
        assertEquals("HUD:\nitem minecraft:compass at 369.0,9.0 size 48.0", Start.frame());
        RenderFont.renderMode = "Moon";
        // The Moon setting draws nothing, and the Day element draws nothing either once the player
        // is null.
        assertEquals("HUD:\n", Start.frame());
        RenderFont.renderMode = "Day";
        Minecraft.m_91087_().f_91074_ = null;
        assertEquals("HUD:\n", Start.frame());
    }

    @Test
    void elementStandsLeftCentreOrRightPlusTheOffsets() throws Exception {
        start("\"Text has drop shadow\" = false", "OffsetX = 4.0", "OffsetY = -2.0");
        float w = width("Day 2");
        // Pairs each position with the x where the clock item is expected, with OffsetX 4 and
        // OffsetY -2 applied.
        for (String[] position : new String[][] {{"LEFT", "12.0"}, {"CENTER", "195.0"}, {"RIGHT", "372.0"}}) {
            RenderFont.Position = position[0];
            RenderFont.renderMode = "Day";
            // CENTER works out as 427 / 2 - (w / 2 + 1); the offsets then move the text to x + 4
            // and from y 10 up to 8.
            float x = position[0].equals("LEFT") ? 10 : position[0].equals("CENTER") ? Start.WIDTH / 2f - (w / 2 + 1) : Start.WIDTH - w - 15;
            assertEquals("HUD:\n" + text("Day 2", x + 4, 8, 0xFFFFFF), Start.frame());
            RenderFont.renderMode = "Clock";
            assertEquals("HUD:\nitem minecraft:clock at " + position[1] + ",6.0 size 48.0", Start.frame(), position[0]);
        }
    }

    @Test
    void dropShadowIsOffOrShiftedByItsOffset() throws Exception {
        start("\"Text has drop shadow\" = false");
        float x = Start.WIDTH - width("Day 2") - 15;
        assertEquals("HUD:\n" + text("Day 2", x, 10, 0xFFFFFF), Start.frame());
        start("\"Shadow Offset\" = 2.0");
        assertEquals("HUD:\n" + text("Day 2", x + 2, 12, 0) + "\n" + text("Day 2", x, 10, 0xFFFFFF), Start.frame());
    }

    @Test
    void renderOverEverythingDrawsOverThePauseScreenInsteadOfTheHud() throws Exception {
        start("\"Render over everything\" = true", "\"Text has drop shadow\" = false");
        // With render over everything on and the game not paused, the text is on the HUD.
        assertTrue(Start.frame().matches("HUD:\ntext \"Day 2\".*"));
        Start.input("pause");
        // While paused, the HUD is empty and the text appears on the pause screen instead.
        assertTrue(Start.frame().matches("HUD:\n\nPause screen:\ntext \"Day 2\".*"));
        RenderFont.renderOverEverything = false;
        // When the setting is turned off while still paused, the text returns to the HUD and the
        // pause screen stays empty.
        assertTrue(Start.frame().matches("HUD:\ntext \"Day 2\".*\nPause screen:\n"));
    }

    @Test
    void keysAreOnTheControlsScreenUnderTheModsCategory() throws Exception {
        start();
        // The category and names come from the lang file, and each key is shown as its bound
        // character.
        assertEquals("Controls:\nDay Counter: Show GUI = K\nDay Counter: Cycle GUI = J", Start.controls());
    }

    @Test
    void jCyclesClockCompassDayTimeAndBackToClock() throws Exception {
        start();
        // Five J presses end back on the clock, so the cycle holds four modes: clock, compass,
        // day, time.
        for (String drawn : List.of("item minecraft:clock", "item minecraft:compass", "\"Day 2\"", "\"08:30\"", "item minecraft:clock")) {
            Start.input("J");
            assertTrue(Start.frame().contains(drawn), drawn);
        }
    }

    @Test
    void kTogglesThePreviewOfEveryFontInItsOwnFace() throws Exception {
        // The none type leaves only the preview in the frame, so every white line below is a font
        // row.
        start("\"UI element type\" = \"none\"");
        Start.input("K");
        String drawn = Start.frame();
        // A grey fill over the whole 427 by 240 screen comes first.
        assertTrue(drawn.startsWith("HUD:\nfill 0.0,0.0 to 427.0,240.0 color 0xFF808080\n"));
        // The fill line ends in an eight digit colour, so this keeps only the white text rows.
        List<String> rows = drawn.lines().filter(line -> line.endsWith("color 0xFFFFFF")).toList();
        assertEquals(FONTS.size(), rows.size());
        for (int i = 0; i < rows.size(); i++) {
            String name = FONTS.get(i);
            assertTrue(rows.get(i).startsWith("text \"" + name + "\" in daycounter:" + name + " at "), rows.get(i));
            // Rows start at y 20 and lie 24 apart, in FONTS order, each drawn in its own font set
            // daycounter:<name>.
            assertTrue(rows.get(i).endsWith("," + (20 + 24 * i) + ".0 color 0xFFFFFF"), rows.get(i));
        }
        // A second K press hides the preview again.
        Start.input("K");
        assertEquals("HUD:\n", Start.frame());
    }
}
