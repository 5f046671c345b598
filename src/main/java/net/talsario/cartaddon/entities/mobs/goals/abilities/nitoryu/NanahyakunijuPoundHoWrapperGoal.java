/*
 * Lets a MobEntity fire NanahyakunijuPoundHoAbility.INSTANCE through AbilityWrapperGoal whenever
 * GoalUtil reports an alive target, with no range or movement check at all. The func_70638_az
 * result cached in canUseWrapper is faced at start and on every tick.
 */
package net.talsario.cartaddon.entities.mobs.goals.abilities.nitoryu;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.talsario.cartaddon.abilities.nitoryu.NanahyakunijuPoundHoAbility;

import xyz.pixelatedw.mineminenomi.api.entities.GoalUtil;
import xyz.pixelatedw.mineminenomi.api.entities.ai.AbilityWrapperGoal;

public class NanahyakunijuPoundHoWrapperGoal extends AbilityWrapperGoal<MobEntity, NanahyakunijuPoundHoAbility> {

    private LivingEntity target;

    public NanahyakunijuPoundHoWrapperGoal(MobEntity entity) {
        super(entity, NanahyakunijuPoundHoAbility.INSTANCE);
    }

    @Override
    public boolean canUseWrapper() {

        if (!GoalUtil.hasAliveTarget(this.entity))
            return false;

        // With no distance field, any alive target qualifies however far away it is; the only gate
        // is hasAliveTarget.
        this.target = this.entity.func_70638_az();

        return true;
    }

    @Override
    public boolean canContinueToUseWrapper() {

        return true;
    }

    @Override
    public void startWrapper() {

        GoalUtil.lookAtEntity(this.entity, this.target);
    }

    @Override
    public void stopWrapper() {

    }

    @Override
    public void tickWrapper() {

        // This relies on canUseWrapper having run first; before then target is null.
        GoalUtil.lookAtEntity(this.entity, this.target);
    }
}
