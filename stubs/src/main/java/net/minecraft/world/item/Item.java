// Stand-in of the host (Minecraft 1.20.1): an item, known by its name.

package net.minecraft.world.item;

public class Item {
    private final String name;

    public Item(String name) {
        this.name = name;
    }

    public ItemStack m_7968_() {
        return new ItemStack(this);
    }

    public String toString() {
        return "minecraft:" + name;
    }
}
