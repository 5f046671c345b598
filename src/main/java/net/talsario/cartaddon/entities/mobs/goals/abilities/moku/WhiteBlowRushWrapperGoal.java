package net.talsario.cartaddon.entities.mobs.goals.abilities.moku;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.talsario.cartaddon.abilities.mokuextra.ReworkedWhiteBlowRushAbility;

import xyz.pixelatedw.mineminenomi.api.entities.GoalUtil;
import xyz.pixelatedw.mineminenomi.api.entities.ai.AbilityWrapperGoal;

/**
 * Fires the White Blow Rush volleys at a live target up to 20 blocks away, facing it for the whole
 * rush. SmokerEntity casts getAbility() to the ability to start its cooldown at spawn.
 */
public class WhiteBlowRushWrapperGoal extends AbilityWrapperGoal<MobEntity, ReworkedWhiteBlowRushAbility> {
    private LivingEntity target;
    private double distance = 20;

    public WhiteBlowRushWrapperGoal(MobEntity entity) {
        super(entity, ReworkedWhiteBlowRushAbility.INSTANCE);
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
