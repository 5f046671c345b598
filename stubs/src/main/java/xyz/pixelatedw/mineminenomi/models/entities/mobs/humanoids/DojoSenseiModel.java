// Stand-in for xyz.pixelatedw.mineminenomi.models.entities.mobs.humanoids.DojoSenseiModel (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.models.entities.mobs.humanoids;

import net.minecraft.entity.CreatureEntity;

public class DojoSenseiModel<T extends CreatureEntity> extends HumanoidModel<T>
{
    public DojoSenseiModel()
    {
    }
}
