// Stand-in of the host (Minecraft 1.20.1): the player, present once in a world.

package net.minecraft.client.player;

public class LocalPlayer {
}
