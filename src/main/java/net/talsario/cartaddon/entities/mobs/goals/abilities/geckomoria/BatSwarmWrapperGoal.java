/*
 * Lets a mob use BatSwarmAbility.INSTANCE only when it has a live target within 10 by
 * GoalUtil.isOutsideDistance. canUseWrapper stores that target, and the start, tick and stop hooks
 * add no behaviour of their own.
 */
package net.talsario.cartaddon.entities.mobs.goals.abilities.geckomoria;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.talsario.cartaddon.abilities.geckomoria.BatSwarmAbility;

import xyz.pixelatedw.mineminenomi.api.entities.GoalUtil;
import xyz.pixelatedw.mineminenomi.api.entities.ai.AbilityWrapperGoal;

public class BatSwarmWrapperGoal extends AbilityWrapperGoal<MobEntity, BatSwarmAbility> {
    private LivingEntity target;
    /**
     * Range limit for canUseWrapper: with 10, a target 12 away fails the check and one 8 away
     * passes.
     */
    private float distance = 10;

    public BatSwarmWrapperGoal(MobEntity entity) {
        super(entity, BatSwarmAbility.INSTANCE);
    }

    @Override
    public boolean canUseWrapper() {
        if (!GoalUtil.hasAliveTarget(this.entity)) {
            return false;
        } else {
            // Fetched only after hasAliveTarget has passed, so the distance check runs only for a
            // target the mob has.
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
        // Returning true means the goal adds no condition of its own for continuing once started.
        return true;
    }

    @Override
    public void startWrapper() {
    }

    @Override
    public void tickWrapper() {
    }

    @Override
    public void stopWrapper() {
    }
}
