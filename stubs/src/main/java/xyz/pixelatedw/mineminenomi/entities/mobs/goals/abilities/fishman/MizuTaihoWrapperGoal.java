// Stand-in for xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.fishman.MizuTaihoWrapperGoal (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.fishman;

import net.minecraft.entity.MobEntity;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.entities.GoalUtil;
import xyz.pixelatedw.mineminenomi.api.entities.ai.AbilityWrapperGoal;

/**
 * Uses the ability against a living target within range, looking at it.
 */
public class MizuTaihoWrapperGoal extends AbilityWrapperGoal<MobEntity, MizuTaihoWrapperGoal.MizuTaihoAbility>
{
    private float distance = 20.0F;

    public MizuTaihoWrapperGoal(MobEntity entity)
    {
        super(entity, MizuTaihoAbility.INSTANCE);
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
    public static class MizuTaihoAbility extends Ability
    {
        public static final AbilityCore<MizuTaihoAbility> INSTANCE = new AbilityCore.Builder<MizuTaihoAbility>("Mizu Taiho", AbilityCategory.RACIAL, MizuTaihoAbility::new).build();

        public MizuTaihoAbility(AbilityCore<?> core)
        {
            super(core);
        }
    }
}
