package net.talsario.cartaddon.entities.mobs.goals.abilities.mihawk;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.talsario.cartaddon.abilities.mihawk.IntenseBlackBladeCounterStrikeAbility;

import xyz.pixelatedw.mineminenomi.api.entities.GoalUtil;
import xyz.pixelatedw.mineminenomi.api.entities.ai.AbilityWrapperGoal;

/**
 * Raises the counter guard against a live target up to 20 blocks away; the ability itself decides
 * between the counter cut and the air slash by the target's distance.
 */
public class IntenseBlackBladeCounterStrikeWrapperGoal extends AbilityWrapperGoal<MobEntity, IntenseBlackBladeCounterStrikeAbility> {
    private LivingEntity target;
    private double distance = 20;

    public IntenseBlackBladeCounterStrikeWrapperGoal(MobEntity entity) {
        super(entity, IntenseBlackBladeCounterStrikeAbility.INSTANCE);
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
