package net.talsario.cartaddon.entities.mobs.goals.abilities.mihawk;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.talsario.cartaddon.abilities.mihawk.TripleVoidShatteringSlashAbility;

import xyz.pixelatedw.mineminenomi.api.entities.GoalUtil;
import xyz.pixelatedw.mineminenomi.api.entities.ai.AbilityWrapperGoal;

/**
 * Charges the three void slashes at a live target up to 30 blocks away, facing it.
 */
public class TripleVoidShatteringVoidSlashWrapperGoal extends AbilityWrapperGoal<MobEntity, TripleVoidShatteringSlashAbility> {
    private LivingEntity target;
    private double distance = 30;

    public TripleVoidShatteringVoidSlashWrapperGoal(MobEntity entity) {
        super(entity, TripleVoidShatteringSlashAbility.INSTANCE);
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
