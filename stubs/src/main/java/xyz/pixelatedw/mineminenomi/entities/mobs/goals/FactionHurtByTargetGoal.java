// Stand-in for xyz.pixelatedw.mineminenomi.entities.mobs.goals.FactionHurtByTargetGoal (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.entities.mobs.goals;

import java.util.function.Predicate;

import net.minecraft.entity.Entity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.goal.Goal;

/**
 * Targets whoever last hurt the entity.
 */
public class FactionHurtByTargetGoal extends Goal
{
    protected final MobEntity entity;
    private final Predicate<Entity> factionScope;

    public FactionHurtByTargetGoal(MobEntity entity, Predicate<Entity> factionScope, Class<?>... ignored)
    {
        this.entity = entity;
        this.factionScope = factionScope;
    }

    @Override
    public void func_75249_e()
    {
        this.entity.func_70624_b(this.entity.func_70643_av());
    }

    @Override
    public boolean func_75250_a()
    {
        return this.entity.func_70643_av() != null && this.entity.func_70643_av().func_70089_S() && this.entity.func_70643_av() != this.entity.func_70638_az();
    }
}
