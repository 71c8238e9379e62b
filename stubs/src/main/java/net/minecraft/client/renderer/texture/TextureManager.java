// Stand-in of the host (Minecraft 1.20.1): nothing is drawn to textures here.

package net.minecraft.client.renderer.texture;

public class TextureManager {
}
