// Stand-in of the host (Minecraft 1.20.1): the world, with its game time and day time in ticks.

package net.minecraft.client.multiplayer;

public class ClientLevel {
    public long gameTime;
    public long dayTime;

    public long m_46467_() {
        return gameTime;
    }

    public long m_46468_() {
        return dayTime;
    }
}
