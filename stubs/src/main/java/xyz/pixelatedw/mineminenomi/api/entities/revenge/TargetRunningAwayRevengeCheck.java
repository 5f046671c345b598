// Stand-in for xyz.pixelatedw.mineminenomi.api.entities.revenge.TargetRunningAwayRevengeCheck (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.entities.revenge;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;

public class TargetRunningAwayRevengeCheck implements IRevengeCheck
{
    private final int value;
    private final float distance;

    public TargetRunningAwayRevengeCheck(int value, float distance)
    {
        this.value = value;
        this.distance = distance;
    }

    @Override
    public int check(MobEntity entity)
    {
        LivingEntity target = entity.func_70638_az();
        return target != null && entity.func_70068_e(target) > this.distance * this.distance ? this.value : 0;
    }
}
