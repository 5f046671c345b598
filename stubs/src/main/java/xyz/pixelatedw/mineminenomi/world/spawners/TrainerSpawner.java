// Stand-in for xyz.pixelatedw.mineminenomi.world.spawners.TrainerSpawner (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.world.spawners;

import net.minecraft.entity.EntityType;
import net.minecraft.world.server.ServerWorld;

/**
 * Spawns trainers near players now and then; spawns nothing in the stand-in.
 */
public class TrainerSpawner
{
    public void spawn(ServerWorld world)
    {
        EntityType<?> entityType = null;
        if (entityType == null)
            return;
    }
}
