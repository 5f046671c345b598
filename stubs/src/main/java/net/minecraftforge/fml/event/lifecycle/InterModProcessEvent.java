// Stand-in for net.minecraftforge.fml.event.lifecycle.InterModProcessEvent (Forge 1.16.5): holds only what this mod calls.
package net.minecraftforge.fml.event.lifecycle;

/**
 * Posted on each mod bus when mods read the messages sent to them.
 */
public class InterModProcessEvent extends ParallelDispatchEvent
{
    public InterModProcessEvent()
    {
    }
}
