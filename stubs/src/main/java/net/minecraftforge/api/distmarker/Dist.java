// Stand-in of the host (Forge 47): the client or the dedicated server.

package net.minecraftforge.api.distmarker;

public enum Dist { CLIENT, DEDICATED_SERVER }
