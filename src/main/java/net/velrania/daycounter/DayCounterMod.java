/*
 * Forge entry point that registers the mod's listeners and client config file, and on client setup
 * builds the fonts. handleConfig then turns config values into RenderFont's static render state:
 * hex color text becomes ints and the selected font name becomes currentFont, which RenderFont
 * draws with.
 */
package net.velrania.daycounter;

import net.velrania.daycounter.config.DayCounterModClientConfigs;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod(DayCounterMod.MODID)
public class DayCounterMod {
    public static final String MODID = "daycounter";
    /**
     * Null until handleConfig runs during client setup.
     */
    public static Font currentFont = null;

    public DayCounterMod() {

        FMLJavaModLoadingContext.get().getModEventBus();

        MinecraftForge.EVENT_BUS.register(this);
        // Registering the class rather than an instance makes Forge deliver events to RenderFont's
        // static @SubscribeEvent methods.
        MinecraftForge.EVENT_BUS.register(RenderFont.class);

        ModLoadingContext.get().registerConfig(ModConfig.Type.CLIENT, DayCounterModClientConfigs.SPEC, "daycounter-client.toml");
    }

    private void commonSetup(final FMLCommonSetupEvent event) {}

    @SubscribeEvent
    public void onServerStarting(ServerStartingEvent event) {}

    @Mod.EventBusSubscriber(modid = DayCounterMod.MODID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ClientModEvents {
        @SubscribeEvent
        public static void onClientSetup(FMLClientSetupEvent event) {
            handleConfig();
        }
    }

    public static void handleConfig() {
        // Every .ttf font is built with the same configured size and with an oversample read from
        // the client's options through f_91066_.
        CustomFontRenderer.loadFontsFromResourceLocation(DayCounterModClientConfigs.FONT_SIZE.get(), Minecraft.m_91087_().f_91066_.m_231928_().m_231551_());

        // Client setup fails here when no .ttf was found or when every found file failed to load.
        if (CustomFontRenderer.fonts.isEmpty()) {
            throw new RuntimeException("Could not find any valid fonts! Make sure the file names do not contain spaces/sepcial characters/uppercase letters and are located in the assets/daycounter/font folder.");
        }

        RenderFont.xOffset = DayCounterModClientConfigs.OFFSET_X.get().floatValue();
        RenderFont.yOffset = DayCounterModClientConfigs.OFFSET_Y.get().floatValue();

        String textColor = DayCounterModClientConfigs.FONT_COLOR.get();
        String shadowColor = DayCounterModClientConfigs.SHADOW_COLOR.get();

        // An optional 0x prefix is stripped so that both 0xFFAA00 and FFAA00 parse; a # prefix or
        // any other non-hex text makes parseInt throw NumberFormatException.
        if (textColor.startsWith("0x")) {
            textColor = textColor.substring(2);
        }
        if (shadowColor.startsWith("0x")) {
            shadowColor = shadowColor.substring(2);
        }

        // Parsing is radix 16, so FFAA00 gives 16755200, while an eight-digit value such as
        // FF000000 exceeds int range and throws.
        RenderFont.color = Integer.parseInt(textColor, 16);
        RenderFont.shadowColor = Integer.parseInt(shadowColor, 16);
        // These strings are stored as given, and RenderFont matches them exactly and
        // case-sensitively.
        RenderFont.Position = DayCounterModClientConfigs.POSITION.get();
        RenderFont.renderMode = DayCounterModClientConfigs.RENDERMODE.get();
        RenderFont.renderOverEverything = DayCounterModClientConfigs.RENDEROVEREVERYTHING.get();
        RenderFont.itemScale = DayCounterModClientConfigs.ITEMSCALE.get().floatValue();
        RenderFont.dropShadow = DayCounterModClientConfigs.DROPSHADOW.get();
        RenderFont.shadowOffset = DayCounterModClientConfigs.SHADOW_OFFSET.get().floatValue();

        // "minecraft", or a name missing from fonts, selects f_91062_.
        if (DayCounterModClientConfigs.SELECTEDFONT.get().equals("minecraft") || !CustomFontRenderer.fonts.containsKey(DayCounterModClientConfigs.SELECTEDFONT.get())){
            currentFont = Minecraft.m_91087_().f_91062_;
        } else {
            currentFont = CustomFontRenderer.getFont(DayCounterModClientConfigs.SELECTEDFONT.get());
        }
    }
}
