// Stand-in for xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.blackleg.AntiMannerKickCourseWrapperGoal (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.blackleg;

import net.minecraft.entity.MobEntity;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.entities.GoalUtil;
import xyz.pixelatedw.mineminenomi.api.entities.ai.AbilityWrapperGoal;

/**
 * Uses the ability against a living target within range, looking at it.
 */
public class AntiMannerKickCourseWrapperGoal extends AbilityWrapperGoal<MobEntity, AntiMannerKickCourseWrapperGoal.AntiMannerKickCourseAbility>
{
    private float distance = 20.0F;

    public AntiMannerKickCourseWrapperGoal(MobEntity entity)
    {
        super(entity, AntiMannerKickCourseAbility.INSTANCE);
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
    public static class AntiMannerKickCourseAbility extends Ability
    {
        public static final AbilityCore<AntiMannerKickCourseAbility> INSTANCE = new AbilityCore.Builder<AntiMannerKickCourseAbility>("Anti Manner Kick Course", AbilityCategory.STYLE, AntiMannerKickCourseAbility::new).build();

        public AntiMannerKickCourseAbility(AbilityCore<?> core)
        {
            super(core);
        }
    }
}
