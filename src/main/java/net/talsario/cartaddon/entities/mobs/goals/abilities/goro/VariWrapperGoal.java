/*
 * Lets a mob use ReworkedVariAbility.INSTANCE at a live target within 6, and turns it toward that
 * target at start and on every tick after. canUseWrapper must run before the other hooks, because
 * it fills the target field they read.
 */
package net.talsario.cartaddon.entities.mobs.goals.abilities.goro;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.talsario.cartaddon.abilities.goroextra.ReworkedVariAbility;

import xyz.pixelatedw.mineminenomi.api.entities.GoalUtil;
import xyz.pixelatedw.mineminenomi.api.entities.ai.AbilityWrapperGoal;

public class VariWrapperGoal extends AbilityWrapperGoal<MobEntity, ReworkedVariAbility> {
    private LivingEntity target;
    /**
     * Shortest range here: a target 4 away passes and one 8 away fails.
     */
    private double distance = 6;

    public VariWrapperGoal(MobEntity entity) {
        super(entity, ReworkedVariAbility.INSTANCE);
    }

    @Override
    public boolean canUseWrapper() {
        if (!GoalUtil.hasAliveTarget(this.entity)) {
            return false;
        } else {
            this.target = this.entity.func_70638_az();
            // There is no lower limit, so a target right next to the mob is accepted.
            if (GoalUtil.isOutsideDistance(this.entity, this.target, this.distance)) {
                return false;
            }
            return true;
        }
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
        // Looking again each tick keeps the mob turned toward a moving target.
        GoalUtil.lookAtEntity(this.entity, this.target);
    }

    @Override
    public void stopWrapper() {
    }
}
