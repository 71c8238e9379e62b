/*
 * Declares the mod's client-side Forge config entries in one section and builds them once, in the
 * static block, into SPEC. Each ConfigValue field is a handle for reading its setting. The calls
 * must run in order: push opens the section, every define adds an entry, pop closes the section,
 * and build freezes everything into SPEC.
 */
package net.velrania.daycounter.config;

import net.minecraftforge.common.ForgeConfigSpec;

public class DayCounterModClientConfigs {

    /**
     * Entries must be added to this shared builder before SPEC is built at the end of the static
     * block, or they are left out of SPEC.
     */
    public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
    public static final ForgeConfigSpec SPEC;

    /**
     * These final handles get their values only in the static block, as each define returns one.
     */
    public static final ForgeConfigSpec.ConfigValue<Boolean> RENDEROVEREVERYTHING;
    public static final ForgeConfigSpec.ConfigValue<Boolean> DROPSHADOW;
    public static final ForgeConfigSpec.ConfigValue<String>  RENDERMODE;
    public static final ForgeConfigSpec.ConfigValue<String>  POSITION;
    public static final ForgeConfigSpec.ConfigValue<String>  SELECTEDFONT;

    public static final ForgeConfigSpec.ConfigValue<Double>  OFFSET_X;
    public static final ForgeConfigSpec.ConfigValue<Double>  OFFSET_Y;
    public static final ForgeConfigSpec.ConfigValue<Double>  SHADOW_OFFSET;
    public static final ForgeConfigSpec.ConfigValue<Double>  ITEMSCALE;

    public static final ForgeConfigSpec.ConfigValue<String>  FONT_COLOR;
    public static final ForgeConfigSpec.ConfigValue<String>  SHADOW_COLOR;
    public static final ForgeConfigSpec.ConfigValue<Integer>  FONT_SIZE;

    static {
        BUILDER.push("Config for Day Counter Mod");

        // Calling define with just a default accepts any string, so the choices listed in the
        // comment are not checked here.
        POSITION = BUILDER.comment("Position of the UI element (LEFT|CENTER|RIGHT)")
                .define("Position", "RIGHT");

        // No range is attached, so any integer is accepted, with 24 as the default.
        FONT_SIZE = BUILDER.comment("Size of the font")
                .define("Font size", 24);

        SELECTEDFONT = BUILDER.comment("Font that will be used (minecraft|epilogue-light|epilogue-regular|epilogue-medium|quicksand-light|quicksand-regular|quicksand-medium|montserrat-light|montserrat-regular|montserrat-medium|oxanium-light|oxanium-regular|oxanium-medium)")
                .define("Font", "quicksand-medium");

        // Colours are stored as text with a 0x prefix, for example 0xFFFFFF for white, not as
        // numbers.
        FONT_COLOR = BUILDER.comment("Color of the text in hexadecimal")
                .define("Textcolor", "0xFFFFFF");

        SHADOW_COLOR = BUILDER.comment("Color of the text-shadow in hexadecimal")
                .define("Shadowcolor", "0x000000");

        RENDERMODE = BUILDER.comment("Render different UI elements (Clock|Compass|Time|Day)")
                .define("UI element type", "Day");

        DROPSHADOW = BUILDER.comment("Should a drop shadow be rendered")
                .define("Text has drop shadow", true);

        RENDEROVEREVERYTHING = BUILDER.comment("Render the UI on top of everything")
                .define("Render over everything", false);

        // Values outside 0.5 to 5 fail validation, and 3 is the default.
        ITEMSCALE = BUILDER.comment("Scales the Item UI element")
                .defineInRange("Item Scale Factor", 3d, 0.5d, 5d);

        // Both offsets share the same limits, from -1920 to 1920.
        OFFSET_X = BUILDER.comment("Offsets the UI position along the X axis")
                .defineInRange("OffsetX", 0d, -1920d, 1920d);

        OFFSET_Y = BUILDER.comment("Offsets the UI position along the Y axis")
                .defineInRange("OffsetY", 0d, -1920d, 1920d);

        SHADOW_OFFSET = BUILDER.comment("Offsets the Shadow position")
                .defineInRange("Shadow Offset", 1d, -10d, 10d);

        // This closes the section opened by push, and it must come before build.
        BUILDER.pop();
        SPEC = BUILDER.build();
    }
}
