// Stand-in for net.minecraftforge.fml.event.lifecycle.InterModEnqueueEvent (Forge 1.16.5): holds only what this mod calls.
package net.minecraftforge.fml.event.lifecycle;

/**
 * Posted on each mod bus when mods send messages to other mods.
 */
public class InterModEnqueueEvent extends ParallelDispatchEvent
{
    public InterModEnqueueEvent()
    {
    }
}
