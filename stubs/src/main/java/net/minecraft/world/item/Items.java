// Stand-in of the host (Minecraft 1.20.1): the compass and the clock.

package net.minecraft.world.item;

public class Items {
    public static final Item f_42522_ = new Item("compass");
    public static final Item f_42524_ = new Item("clock");
}
