// Stand-in for xyz.pixelatedw.mineminenomi.models.entities.mobs.humanoids.Mr0Model (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.models.entities.mobs.humanoids;

import net.minecraft.entity.CreatureEntity;

public class Mr0Model<T extends CreatureEntity> extends HumanoidModel<T>
{
    public Mr0Model()
    {
    }
}
