// Stand-in for xyz.pixelatedw.mineminenomi.api.entities.revenge.PhysicalDamageDealtRevengeCheck (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.entities.revenge;

import net.minecraft.entity.MobEntity;

public class PhysicalDamageDealtRevengeCheck implements IRevengeCheck
{
    public PhysicalDamageDealtRevengeCheck()
    {
    }

    @Override
    public int check(MobEntity entity)
    {
        return 0;
    }
}
