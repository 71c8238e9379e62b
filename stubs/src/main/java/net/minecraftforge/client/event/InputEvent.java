// Stand-in of the host (Forge 47): posted on the game bus after a key press.

package net.minecraftforge.client.event;

public class InputEvent {
    public static class Key extends InputEvent {
    }
}
