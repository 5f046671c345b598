/*
 * Lets a mob use ImprovedBellyFlopAbility.INSTANCE when it has a live target between 4 and 10 away
 * and GoalUtil.canMove allows it. The mob turns toward that target once at start. Checks run in
 * order: target, movement, then the two distance limits. canUseWrapper stores the target that
 * startWrapper uses.
 */
package net.talsario.cartaddon.entities.mobs.goals.abilities.generic;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.talsario.cartaddon.abilities.generic.ImprovedBellyFlopAbility;

import xyz.pixelatedw.mineminenomi.api.entities.GoalUtil;
import xyz.pixelatedw.mineminenomi.api.entities.ai.AbilityWrapperGoal;

public class ImprovedBellyFlopWrapperGoal extends AbilityWrapperGoal<MobEntity, ImprovedBellyFlopAbility> {
    private LivingEntity target;
    /**
     * With 4 and 10, a target 2 away is too near, one 12 away is too far, and one 7 away passes.
     */
    private double minDistance = 4, maxDistance = 10;

    public ImprovedBellyFlopWrapperGoal(MobEntity entity) {
        super(entity, ImprovedBellyFlopAbility.INSTANCE);
    }

    @Override
    public boolean canUseWrapper() {
        if (!GoalUtil.hasAliveTarget(this.entity)) return false;
        else if (!GoalUtil.canMove(this.entity)) return false;
        else {
            this.target = this.entity.func_70638_az();
            if (GoalUtil.isWithinDistance(this.entity, this.target, this.minDistance)) return false;
            else if (GoalUtil.isOutsideDistance(this.entity, this.target, this.maxDistance)) return false;
            else return true;
        }
    }

    @Override
    public boolean canContinueToUseWrapper() {
        return true;
    }

    @Override
    public void startWrapper() {
        // Only this one turn is made; tickWrapper does not follow the target.
        GoalUtil.lookAtEntity(this.entity, this.target);
    }

    @Override
    public void tickWrapper() {
    }

    @Override
    public void stopWrapper() {
    }
}
