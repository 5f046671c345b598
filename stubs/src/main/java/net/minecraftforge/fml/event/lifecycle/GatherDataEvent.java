// Stand-in for net.minecraftforge.fml.event.lifecycle.GatherDataEvent (Forge 1.16.5): holds only what this mod calls.
package net.minecraftforge.fml.event.lifecycle;

import net.minecraft.data.DataGenerator;
import net.minecraftforge.eventbus.api.Event;

/**
 * Posted on the mod bus when data generation runs, with the generator that providers join.
 */
public class GatherDataEvent extends Event
{
    private final DataGenerator generator;

    public GatherDataEvent(DataGenerator generator)
    {
        this.generator = generator;
    }

    public DataGenerator getGenerator()
    {
        return this.generator;
    }
}
