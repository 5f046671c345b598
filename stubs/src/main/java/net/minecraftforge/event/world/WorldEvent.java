// Stand-in for net.minecraftforge.event.world.WorldEvent (Forge 1.16.5): holds only what this mod calls.
package net.minecraftforge.event.world;

import net.minecraft.world.IWorld;
import net.minecraftforge.eventbus.api.Event;

public class WorldEvent extends Event
{
    private final IWorld world;

    public WorldEvent(IWorld world)
    {
        this.world = world;
    }

    public IWorld getWorld()
    {
        return this.world;
    }

    /**
     * Posted on the Forge bus when a world is loaded, as the server starts.
     */
    public static class Load extends WorldEvent
    {
        public Load(IWorld world)
        {
            super(world);
        }
    }
}
