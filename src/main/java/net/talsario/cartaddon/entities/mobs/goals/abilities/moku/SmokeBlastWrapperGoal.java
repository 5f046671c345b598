package net.talsario.cartaddon.entities.mobs.goals.abilities.moku;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.talsario.cartaddon.abilities.mokuextra.SmokeBlastAbility;

import xyz.pixelatedw.mineminenomi.api.entities.GoalUtil;
import xyz.pixelatedw.mineminenomi.api.entities.ai.AbilityWrapperGoal;

/**
 * Throws the smoke blast punch at a target within 4 blocks, facing it.
 */
public class SmokeBlastWrapperGoal extends AbilityWrapperGoal<MobEntity, SmokeBlastAbility> {
    private LivingEntity target;
    private double distance = 4;

    public SmokeBlastWrapperGoal(MobEntity entity) {
        super(entity, SmokeBlastAbility.INSTANCE);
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
