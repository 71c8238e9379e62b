// Stand-in of the host (Minecraft 1.20.1): a resource's namespace and path.

package net.minecraft.resources;

public record ResourceLocation(String namespace, String path) {
    public String m_135815_() {
        return path;
    }

    public String toString() {
        return namespace + ":" + path;
    }
}
