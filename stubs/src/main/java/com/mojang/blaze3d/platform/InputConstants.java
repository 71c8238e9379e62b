// Stand-in of the host (Minecraft 1.20.1): the kind of input a key mapping is bound to.

package com.mojang.blaze3d.platform;

public class InputConstants {
    public enum Type { KEYSYM }
}
