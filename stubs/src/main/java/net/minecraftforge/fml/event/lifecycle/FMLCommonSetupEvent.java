// Stand-in for net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent (Forge 1.16.5): holds only what this mod calls.
package net.minecraftforge.fml.event.lifecycle;

/**
 * Posted on each mod bus after the registries are filled, on both sides.
 */
public class FMLCommonSetupEvent extends ParallelDispatchEvent
{
    public FMLCommonSetupEvent()
    {
    }
}
