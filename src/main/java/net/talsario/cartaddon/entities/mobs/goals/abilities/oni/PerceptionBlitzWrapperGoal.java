/*
 * Lets a mob use PerceptionBlitzAbility when GoalUtil finds a living target that
 * GoalUtil.isOutsideDistance does not place beyond 15.0. canUseWrapper caches that target, and
 * tickWrapper keeps the mob facing it; startWrapper and stopWrapper do nothing.
 */
package net.talsario.cartaddon.entities.mobs.goals.abilities.oni;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.talsario.cartaddon.abilities.oni.PerceptionBlitzAbility;

import xyz.pixelatedw.mineminenomi.api.entities.GoalUtil;
import xyz.pixelatedw.mineminenomi.api.entities.ai.AbilityWrapperGoal;

public class PerceptionBlitzWrapperGoal extends AbilityWrapperGoal<MobEntity, PerceptionBlitzAbility> {

    /**
     * Set only in canUseWrapper, so tickWrapper faces whichever entity the latest passing check
     * cached.
     */
    private LivingEntity target;
    private double distance = 15.0D;

    public PerceptionBlitzWrapperGoal(MobEntity entity) {
        super(entity, PerceptionBlitzAbility.INSTANCE);
    }

    @Override
    public boolean canUseWrapper() {
        if (!GoalUtil.hasAliveTarget(this.entity)) {
            return false;
        }
        else {
            this.target = this.entity.func_70638_az();
        }
        return !GoalUtil.isOutsideDistance(this.entity, this.target, this.distance);
    }

    @Override
    public boolean canContinueToUseWrapper() {
        // Always true, so this class sets no condition for continuing once started.
        return true;
    }

    @Override
    public void startWrapper() {

    }

    @Override
    public void tickWrapper() {
        GoalUtil.lookAtEntity(this.entity, target);
    }

    @Override
    public void stopWrapper() {

    }
}
