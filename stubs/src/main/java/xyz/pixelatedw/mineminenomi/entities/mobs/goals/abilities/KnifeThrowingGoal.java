// Stand-in for xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.KnifeThrowingGoal (the host mod): holds only what this mod calls.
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
public class KnifeThrowingGoal extends AbilityWrapperGoal<MobEntity, KnifeThrowingGoal.KnifeThrowingAbility>
{
    private float distance = 20.0F;

    private int amount = 1;

    public KnifeThrowingGoal(MobEntity entity)
    {
        super(entity, KnifeThrowingAbility.INSTANCE);
    }

    public KnifeThrowingGoal setAmount(int amount)
    {
        this.amount = amount;
        return this;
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
    public static class KnifeThrowingAbility extends Ability
    {
        public static final AbilityCore<KnifeThrowingAbility> INSTANCE = new AbilityCore.Builder<KnifeThrowingAbility>("Knife Throwing", AbilityCategory.STYLE, KnifeThrowingAbility::new).build();

        public KnifeThrowingAbility(AbilityCore<?> core)
        {
            super(core);
        }
    }
}
