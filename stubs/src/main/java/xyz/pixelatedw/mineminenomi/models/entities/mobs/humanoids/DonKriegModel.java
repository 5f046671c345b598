// Stand-in for xyz.pixelatedw.mineminenomi.models.entities.mobs.humanoids.DonKriegModel (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.models.entities.mobs.humanoids;

import net.minecraft.entity.CreatureEntity;

public class DonKriegModel<T extends CreatureEntity> extends HumanoidModel<T>
{
    public DonKriegModel()
    {
    }
}
