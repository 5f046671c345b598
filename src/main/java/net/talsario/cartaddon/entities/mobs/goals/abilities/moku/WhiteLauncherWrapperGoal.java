package net.talsario.cartaddon.entities.mobs.goals.abilities.moku;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;

import xyz.pixelatedw.mineminenomi.abilities.moku.WhiteLauncherAbility;
import xyz.pixelatedw.mineminenomi.api.entities.GoalUtil;
import xyz.pixelatedw.mineminenomi.api.entities.ai.AbilityWrapperGoal;

/**
 * Launches the mob at its target as smoke when the target is more than 5 blocks away.
 */
public class WhiteLauncherWrapperGoal extends AbilityWrapperGoal<MobEntity, WhiteLauncherAbility> {
    private LivingEntity target;
    private double distance = 5;

    public WhiteLauncherWrapperGoal(MobEntity entity) {
        super(entity, WhiteLauncherAbility.INSTANCE);
    }

    @Override
    public boolean canUseWrapper() {
        if (!GoalUtil.hasAliveTarget(this.entity))
            return false;

        this.target = this.entity.func_70638_az();

        // Not negated: only a target farther than the distance lets the rush start.
        return GoalUtil.isOutsideDistance(this.entity, this.target, this.distance);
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
