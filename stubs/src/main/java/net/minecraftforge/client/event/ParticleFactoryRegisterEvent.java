// Stand-in for net.minecraftforge.client.event.ParticleFactoryRegisterEvent (Forge 1.16.5): holds only what this mod calls.
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Event;

/**
 * Posted on the mod bus on the client when particle factories may be registered.
 */
public class ParticleFactoryRegisterEvent extends Event
{
    public ParticleFactoryRegisterEvent()
    {
    }
}
