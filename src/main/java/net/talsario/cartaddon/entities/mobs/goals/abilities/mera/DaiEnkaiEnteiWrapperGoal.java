package net.talsario.cartaddon.entities.mobs.goals.abilities.mera;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.talsario.cartaddon.abilities.meraextra.ReworkedDaiEnkaiAbility;

import xyz.pixelatedw.mineminenomi.api.entities.GoalUtil;
import xyz.pixelatedw.mineminenomi.api.entities.ai.AbilityWrapperGoal;

/**
 * Throws the Dai Enkai fireball at a live target up to 40 blocks away, the ability's own range.
 */
public class DaiEnkaiEnteiWrapperGoal extends AbilityWrapperGoal<MobEntity, ReworkedDaiEnkaiAbility> {
    private LivingEntity target;
    private double distance = 40;

    public DaiEnkaiEnteiWrapperGoal(MobEntity entity) {
        super(entity, ReworkedDaiEnkaiAbility.INSTANCE);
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
