// Stand-in for xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.GapCloserGoal (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities;

import net.minecraft.entity.MobEntity;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.entities.GoalUtil;
import xyz.pixelatedw.mineminenomi.api.entities.ai.AbilityWrapperGoal;

/**
 * Uses the ability against a living target within range, looking at it.
 */
public class GapCloserGoal extends AbilityWrapperGoal<MobEntity, GapCloserGoal.GapCloserAbility>
{
    private float distance = 20.0F;

    public GapCloserGoal(MobEntity entity)
    {
        super(entity, GapCloserAbility.INSTANCE);
    }

    @Override
    public boolean canUseWrapper()
    {
        return GoalUtil.hasAliveTarget(this.entity) && !GoalUtil.isOutsideDistance(this.entity, this.entity.func_70638_az(), this.distance);
    }

    @Override
    public boolean canContinueToUseWrapper()
    {
        return false;
    }

    @Override
    public void startWrapper()
    {
        GoalUtil.lookAtEntity(this.entity, this.entity.func_70638_az());
    }

    @Override
    public void tickWrapper()
    {
    }

    @Override
    public void stopWrapper()
    {
    }

    /**
     * The host ability this goal gives the mob; it has no effect of its own in the stand-in.
     */
    public static class GapCloserAbility extends Ability
    {
        public static final AbilityCore<GapCloserAbility> INSTANCE = new AbilityCore.Builder<GapCloserAbility>("Gap Closer", AbilityCategory.STYLE, GapCloserAbility::new).build();

        public GapCloserAbility(AbilityCore<?> core)
        {
            super(core);
        }
    }
}
