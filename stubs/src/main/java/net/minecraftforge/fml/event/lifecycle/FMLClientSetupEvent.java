// Stand-in for net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent (Forge 1.16.5): holds only what this mod calls.
package net.minecraftforge.fml.event.lifecycle;

/**
 * Posted on each mod bus after common setup, on the client only.
 */
public class FMLClientSetupEvent extends ParallelDispatchEvent
{
    public FMLClientSetupEvent()
    {
    }
}
