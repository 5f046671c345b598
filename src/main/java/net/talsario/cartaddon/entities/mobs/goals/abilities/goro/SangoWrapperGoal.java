/*
 * Lets a mob use ReworkedSangoAbility.INSTANCE at a live target within 15, and keeps the mob
 * facing that target from start through every tick. canUseWrapper stores the target that
 * startWrapper and tickWrapper then look at, so it must run before them.
 */
package net.talsario.cartaddon.entities.mobs.goals.abilities.goro;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.talsario.cartaddon.abilities.goroextra.ReworkedSangoAbility;

import xyz.pixelatedw.mineminenomi.api.entities.GoalUtil;
import xyz.pixelatedw.mineminenomi.api.entities.ai.AbilityWrapperGoal;

public class SangoWrapperGoal extends AbilityWrapperGoal<MobEntity, ReworkedSangoAbility> {
    private LivingEntity target;
    /**
     * With 15, a target 10 away passes and one 20 away fails.
     */
    private double distance = 15;

    public SangoWrapperGoal(MobEntity entity) {
        super(entity, ReworkedSangoAbility.INSTANCE);
    }

    @Override
    public boolean canUseWrapper() {
        if (!GoalUtil.hasAliveTarget(this.entity)) {
            return false;
        } else {
            this.target = this.entity.func_70638_az();
            if (GoalUtil.isOutsideDistance(this.entity, this.target, this.distance)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public boolean canContinueToUseWrapper() {
        return true;
    }

    @Override
    public void startWrapper() {
        // Turns the mob as soon as the goal starts, before the first tick repeats the look.
        GoalUtil.lookAtEntity(this.entity, this.target);
    }

    @Override
    public void tickWrapper() {
        // Repeated every tick so the facing keeps up with a target that moves.
        GoalUtil.lookAtEntity(this.entity, this.target);
    }

    @Override
    public void stopWrapper() {
    }
}
