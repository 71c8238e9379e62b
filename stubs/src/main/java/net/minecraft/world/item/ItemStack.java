// Stand-in of the host (Minecraft 1.20.1): one item.

package net.minecraft.world.item;

public record ItemStack(Item item) {
    public String toString() {
        return item.toString();
    }
}
