// Stand-in for xyz.pixelatedw.mineminenomi.api.entities.revenge.PhysicalHitRevengeCheck (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.entities.revenge;

import net.minecraft.entity.MobEntity;

public class PhysicalHitRevengeCheck implements IRevengeCheck
{
    private final int value;

    public PhysicalHitRevengeCheck(int value)
    {
        this.value = value;
    }

    @Override
    public int check(MobEntity entity)
    {
        return 0;
    }
}
