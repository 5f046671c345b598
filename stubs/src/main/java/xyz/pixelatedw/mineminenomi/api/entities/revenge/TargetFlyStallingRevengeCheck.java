// Stand-in for xyz.pixelatedw.mineminenomi.api.entities.revenge.TargetFlyStallingRevengeCheck (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.entities.revenge;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;

public class TargetFlyStallingRevengeCheck implements IRevengeCheck
{
    private final int value;


    public TargetFlyStallingRevengeCheck(int value)
    {
        this.value = value;
    }

    @Override
    public int check(MobEntity entity)
    {
        LivingEntity target = entity.func_70638_az();
        return target != null && !target.func_233570_aj_() && target.func_226278_cu_() > entity.func_226278_cu_() + 3.0D ? this.value : 0;
    }
}
