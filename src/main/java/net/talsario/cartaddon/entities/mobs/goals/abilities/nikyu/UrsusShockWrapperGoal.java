/*
 * Lets a MobEntity fire ReworkedUrsusShockAbility.INSTANCE through AbilityWrapperGoal when
 * GoalUtil reports an alive target not outside distance 40. canUseWrapper is the only decision
 * point: it caches the func_70638_az result and checks range. The remaining hooks return true or
 * do nothing.
 */
package net.talsario.cartaddon.entities.mobs.goals.abilities.nikyu;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.talsario.cartaddon.abilities.nikyuextra.ReworkedUrsusShockAbility;

import xyz.pixelatedw.mineminenomi.api.entities.GoalUtil;
import xyz.pixelatedw.mineminenomi.api.entities.ai.AbilityWrapperGoal;

public class UrsusShockWrapperGoal extends AbilityWrapperGoal<MobEntity, ReworkedUrsusShockAbility> {

    private LivingEntity target;
    private float distance = 40;

    public UrsusShockWrapperGoal(MobEntity entity) {
        super(entity, ReworkedUrsusShockAbility.INSTANCE);
    }

    @Override
    public boolean canUseWrapper() {

        if (!GoalUtil.hasAliveTarget(this.entity))
            return false;

        // The target must be fetched after hasAliveTarget succeeds, so that the range check below
        // is never run on a target that failed that test.
        this.target = this.entity.func_70638_az();

        // A distance of 40 here matches the pad goals, so all three become eligible in the same
        // range.
        return !GoalUtil.isOutsideDistance(this.entity, this.target, this.distance);
    }

    @Override
    public boolean canContinueToUseWrapper() {

        return true;
    }

    @Override
    public void startWrapper() {

    }

    @Override
    public void stopWrapper() {

    }

    @Override
    public void tickWrapper() {

    }
}
