package net.talsario.cartaddon.entities.mobs.goals.abilities.moku;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.talsario.cartaddon.abilities.mokuextra.ReworkedWhiteOutAbility;

import xyz.pixelatedw.mineminenomi.api.entities.GoalUtil;
import xyz.pixelatedw.mineminenomi.api.entities.ai.AbilityWrapperGoal;

/**
 * Engulfs the area in smoke while the target is within 10 blocks.
 */
public class WhiteOutWrapperGoal extends AbilityWrapperGoal<MobEntity, ReworkedWhiteOutAbility> {
    private LivingEntity target;
    private double distance = 10;

    public WhiteOutWrapperGoal(MobEntity entity) {
        super(entity, ReworkedWhiteOutAbility.INSTANCE);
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
