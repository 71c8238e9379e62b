// Stand-in of the host (Forge 47): never posted on a client.

package net.minecraftforge.event.server;

public class ServerStartingEvent {
}
