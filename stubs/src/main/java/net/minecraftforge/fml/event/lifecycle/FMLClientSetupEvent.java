// Stand-in of the host (Forge 47): posted on the mod bus when the client sets up.

package net.minecraftforge.fml.event.lifecycle;

public class FMLClientSetupEvent {
}
