package net.velrania.daycounter;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.stream.Stream;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * The host's part, on the stand-in of stubs/: starts the game with the mod as Forge does, joins a
 * world, then takes each argument (a number sets the day time and game time, K and J press those
 * keys, pause opens or closes the pause screen) and runs a tick and a frame, printing what it drew.
 */
public class Start {
    static final int WIDTH = 427;
    static final int HEIGHT = 240;

    public static void main(String[] args) throws Exception {
        load(Path.of("run"));
        System.out.println(controls());
        Minecraft mc = Minecraft.m_91087_();
        mc.f_91073_ = new ClientLevel();
        mc.f_91074_ = new LocalPlayer();
        for (String arg : args) {
            input(arg);
            System.out.println("> " + arg + "\n" + frame());
        }
    }

    /**
     * Constructs the mod, registers each of its client @Mod.EventBusSubscriber classes on the bus
     * that the annotation names, and posts the key mapping and client setup events on the mod bus.
     */
    static void load(Path gameDir) throws Exception {
        Minecraft.restart();
        ModLoadingContext.gameDir = gameDir;
        new DayCounterMod();
        EventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        Path classes = Path.of(DayCounterMod.class.getProtectionDomain().getCodeSource().getLocation().toURI());
        try (Stream<Path> files = Files.walk(classes)) {
            for (Path file : files.filter(file -> file.toString().endsWith(".class")).toList()) {
                String name = classes.relativize(file).toString().replace(".class", "").replace('/', '.');
                Class<?> type = Class.forName(name);
                Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
                if (subscriber != null && Arrays.asList(subscriber.value()).contains(Dist.CLIENT)) {
                    (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
                }
            }
        }
        modBus.post(new RegisterKeyMappingsEvent(Minecraft.m_91087_().f_91066_));
        modBus.post(new FMLClientSetupEvent());
    }

    /** The Controls screen's key mappings, named by the mod's lang file. */
    static String controls() {
        JsonObject lang = JsonParser.parseReader(new InputStreamReader(
                Start.class.getResourceAsStream("/assets/daycounter/lang/en_us.json"))).getAsJsonObject();
        StringBuilder text = new StringBuilder("Controls:");
        for (KeyMapping mapping : Minecraft.m_91087_().f_91066_.keyMappings) {
            text.append("\n").append(lang.get(mapping.category).getAsString()).append(": ")
                    .append(lang.get(mapping.name).getAsString()).append(" = ").append((char) mapping.key);
        }
        return text.toString();
    }

    static void input(String arg) {
        Minecraft mc = Minecraft.m_91087_();
        switch (arg) {
            case "K", "J" -> {
                mc.f_91066_.press(arg.charAt(0));
                MinecraftForge.EVENT_BUS.post(new InputEvent.Key());
            }
            case "pause" -> mc.paused = !mc.paused;
            default -> mc.f_91073_.gameTime = mc.f_91073_.dayTime = Long.parseLong(arg);
        }
    }

    /** A tick, then the HUD and, while paused, the pause screen: what each drew. */
    static String frame() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent());
        GuiGraphics hud = new GuiGraphics(WIDTH, HEIGHT);
        MinecraftForge.EVENT_BUS.post(new RenderGuiEvent(hud));
        String drawn = "HUD:\n" + hud;
        if (Minecraft.m_91087_().m_91104_()) {
            GuiGraphics screen = new GuiGraphics(WIDTH, HEIGHT);
            MinecraftForge.EVENT_BUS.post(new ScreenEvent.Render(screen));
            drawn += "\nPause screen:\n" + screen;
        }
        return drawn;
    }
}
