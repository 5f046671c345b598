// Stand-in for xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.swordsman.ShiShishiSonsonWrapperGoal (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.swordsman;

import net.minecraft.entity.MobEntity;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.entities.GoalUtil;
import xyz.pixelatedw.mineminenomi.api.entities.ai.AbilityWrapperGoal;

/**
 * Uses the ability against a living target within range, looking at it.
 */
public class ShiShishiSonsonWrapperGoal extends AbilityWrapperGoal<MobEntity, ShiShishiSonsonWrapperGoal.ShiShishiSonsonAbility>
{
    private float distance = 20.0F;

    public ShiShishiSonsonWrapperGoal(MobEntity entity)
    {
        super(entity, ShiShishiSonsonAbility.INSTANCE);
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
    public static class ShiShishiSonsonAbility extends Ability
    {
        public static final AbilityCore<ShiShishiSonsonAbility> INSTANCE = new AbilityCore.Builder<ShiShishiSonsonAbility>("Shi Shishi Sonson", AbilityCategory.STYLE, ShiShishiSonsonAbility::new).build();

        public ShiShishiSonsonAbility(AbilityCore<?> core)
        {
            super(core);
        }
    }
}
