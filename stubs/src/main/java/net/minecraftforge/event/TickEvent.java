// Stand-in of the host (Forge 47): posted on the game bus each client tick.

package net.minecraftforge.event;

public class TickEvent {
    public static class ClientTickEvent extends TickEvent {
    }
}
