package net.talsario.cartaddon.entities.mobs.goals.abilities.mihawk;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.talsario.cartaddon.abilities.mihawk.IntenseBlackBladeFallenAbility;

import xyz.pixelatedw.mineminenomi.api.entities.GoalUtil;
import xyz.pixelatedw.mineminenomi.api.entities.ai.AbilityWrapperGoal;

/**
 * Charges the Fallen cut when the target is within 5 blocks, facing it while charging.
 */
public class IntenseBlackBladeFallenWrapperGoal extends AbilityWrapperGoal<MobEntity, IntenseBlackBladeFallenAbility> {
    private LivingEntity target;
    private double distance = 5;

    public IntenseBlackBladeFallenWrapperGoal(MobEntity entity) {
        super(entity, IntenseBlackBladeFallenAbility.INSTANCE);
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
