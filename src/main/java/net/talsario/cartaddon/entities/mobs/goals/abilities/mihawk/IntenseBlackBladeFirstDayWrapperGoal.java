package net.talsario.cartaddon.entities.mobs.goals.abilities.mihawk;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.talsario.cartaddon.abilities.mihawk.IntenseBlackBladeFirstDayAbility;

import xyz.pixelatedw.mineminenomi.api.entities.GoalUtil;
import xyz.pixelatedw.mineminenomi.api.entities.ai.AbilityWrapperGoal;

/**
 * Charges the First Day swing when the target stands up to 15 blocks away, facing it so the line of
 * the cut runs through it.
 */
public class IntenseBlackBladeFirstDayWrapperGoal extends AbilityWrapperGoal<MobEntity, IntenseBlackBladeFirstDayAbility> {
    private LivingEntity target;
    private double distance = 15;

    public IntenseBlackBladeFirstDayWrapperGoal(MobEntity entity) {
        super(entity, IntenseBlackBladeFirstDayAbility.INSTANCE);
    }

    @Override
    public boolean canUseWrapper() {
        if (!GoalUtil.hasAliveTarget(this.entity))
            return false;

        this.target = this.entity.func_70638_az();

        return !GoalUtil.isOutsideDistance(this.entity, this.target, this.distance);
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
    public void tickWrapper() {
        GoalUtil.lookAtEntity(this.entity, this.target);
    }

    @Override
    public void stopWrapper() {
    }
}
