// Stand-in of the host (Minecraft 1.20.1): the one game. Level and player stay null until the host's part joins
// a world; the game's own font gives each character an advance of 6.

package net.minecraft.client;

import java.util.List;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.font.FontSet;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;

public class Minecraft {
    private static Minecraft instance = new Minecraft();

    public ClientLevel f_91073_;
    public LocalPlayer f_91074_;
    public boolean paused;
    public final Options f_91066_ = new Options();
    public final Font f_91062_;
    private final ResourceManager resourceManager = new ResourceManager();
    private final TextureManager textureManager = new TextureManager();

    private Minecraft() {
        FontSet ownFont = new FontSet(textureManager, new ResourceLocation("minecraft", "default"));
        ownFont.m_95071_(List.of(codePoint -> 6));
        f_91062_ = new Font(id -> ownFont, false);
    }

    public static Minecraft m_91087_() {
        return instance;
    }

    /** The host's part: the game starts anew. */
    public static void restart() {
        instance = new Minecraft();
    }

    public boolean m_91104_() {
        return paused;
    }

    public ResourceManager m_91098_() {
        return resourceManager;
    }

    public TextureManager m_91097_() {
        return textureManager;
    }

    public void execute(Runnable task) {
        task.run();
    }
}
