/*
 * Gates the MountainEaterAbility wrapper goal on the mob having a live target, at any distance.
 * Each tick the mob is turned to face the target that was cached when the goal was allowed.
 */
package net.talsario.cartaddon.entities.mobs.goals.abilities.doubleaxe;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.talsario.cartaddon.abilities.axestyle.MountainEaterAbility;

import xyz.pixelatedw.mineminenomi.api.entities.GoalUtil;
import xyz.pixelatedw.mineminenomi.api.entities.ai.AbilityWrapperGoal;

public class MountainEaterWrapperGoal extends AbilityWrapperGoal<MobEntity, MountainEaterAbility> {

    private LivingEntity target;

    public MountainEaterWrapperGoal(MobEntity entity) {
        super(entity, MountainEaterAbility.INSTANCE);
    }

    @Override
    public boolean canUseWrapper() {
        // With no live target the method returns before assigning, so the previously cached target
        // stays in place.
        if(!GoalUtil.hasAliveTarget(this.entity))
            return false;
        this.target = this.entity.func_70638_az();
        return true;
    }

    @Override
    public boolean canContinueToUseWrapper() {
        return true;
    }

    @Override
    public void startWrapper() {
    }

    @Override
    public void tickWrapper() {
        GoalUtil.lookAtEntity(this.entity, this.target);
    }

    @Override
    public void stopWrapper() {
    }
}
