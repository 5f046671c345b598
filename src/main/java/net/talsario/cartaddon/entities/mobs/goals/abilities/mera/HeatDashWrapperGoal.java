package net.talsario.cartaddon.entities.mobs.goals.abilities.mera;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.talsario.cartaddon.abilities.meraextra.ReworkedFlameRushAbility;

import xyz.pixelatedw.mineminenomi.api.entities.GoalUtil;
import xyz.pixelatedw.mineminenomi.api.entities.ai.AbilityWrapperGoal;

/**
 * Heat Dash: propels the mob at its target with the fire rush when the target is more than 5 blocks
 * away, facing it while it rushes.
 */
public class HeatDashWrapperGoal extends AbilityWrapperGoal<MobEntity, ReworkedFlameRushAbility> {
    private LivingEntity target;
    private double distance = 5;

    public HeatDashWrapperGoal(MobEntity entity) {
        super(entity, ReworkedFlameRushAbility.INSTANCE);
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
