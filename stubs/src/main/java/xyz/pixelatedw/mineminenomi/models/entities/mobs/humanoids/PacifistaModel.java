// Stand-in for xyz.pixelatedw.mineminenomi.models.entities.mobs.humanoids.PacifistaModel (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.models.entities.mobs.humanoids;

import net.minecraft.entity.CreatureEntity;

public class PacifistaModel<T extends CreatureEntity> extends HumanoidModel<T>
{
    public PacifistaModel()
    {
    }
}
