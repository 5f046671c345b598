/*
 * Lets a mob use ViciousRoarAbility only when GoalUtil finds a living target that
 * GoalUtil.isOutsideDistance does not place beyond 6.0. The entity cached by canUseWrapper is
 * faced once in startWrapper and again in every tickWrapper call, so facing also happens at start
 * and not only per tick.
 */
package net.talsario.cartaddon.entities.mobs.goals.abilities.oni;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.talsario.cartaddon.abilities.oni.ViciousRoarAbility;

import xyz.pixelatedw.mineminenomi.api.entities.GoalUtil;
import xyz.pixelatedw.mineminenomi.api.entities.ai.AbilityWrapperGoal;

public class ViciousRoarWrapperGoal extends AbilityWrapperGoal<MobEntity, ViciousRoarAbility> {

    private LivingEntity target;
    /**
     * Never reassigned; each canUseWrapper check compares against 6.0.
     */
    private double distance = 6.0D;

    public ViciousRoarWrapperGoal(MobEntity mob) {
        super(mob, ViciousRoarAbility.INSTANCE);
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
