// Stand-in for net.minecraftforge.client.event.ModelRegistryEvent (Forge 1.16.5): holds only what this mod calls.
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Event;

/**
 * Posted on the mod bus on the client before models load.
 */
public class ModelRegistryEvent extends Event
{
    public ModelRegistryEvent()
    {
    }
}
