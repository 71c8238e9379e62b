// Stand-in of the host (Forge 47): posted on the mod bus at setup.

package net.minecraftforge.fml.event.lifecycle;

public class FMLCommonSetupEvent {
}
