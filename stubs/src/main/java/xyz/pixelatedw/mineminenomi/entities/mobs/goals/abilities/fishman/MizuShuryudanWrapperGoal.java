// Stand-in for xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.fishman.MizuShuryudanWrapperGoal (the host mod): holds only what this mod calls.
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
public class MizuShuryudanWrapperGoal extends AbilityWrapperGoal<MobEntity, MizuShuryudanWrapperGoal.MizuShuryudanAbility>
{
    private float distance = 20.0F;

    public MizuShuryudanWrapperGoal(MobEntity entity)
    {
        super(entity, MizuShuryudanAbility.INSTANCE);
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
    public static class MizuShuryudanAbility extends Ability
    {
        public static final AbilityCore<MizuShuryudanAbility> INSTANCE = new AbilityCore.Builder<MizuShuryudanAbility>("Mizu Shuryudan", AbilityCategory.RACIAL, MizuShuryudanAbility::new).build();

        public MizuShuryudanAbility(AbilityCore<?> core)
        {
            super(core);
        }
    }
}
