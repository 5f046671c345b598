/*
 * Lets a mob use SmashingFistAbility whenever GoalUtil reports a living target; canUseWrapper
 * never rejects on distance. It caches the func_70638_az() result, and tickWrapper turns the mob
 * toward it; startWrapper and stopWrapper do nothing.
 */
package net.talsario.cartaddon.entities.mobs.goals.abilities.oni;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.talsario.cartaddon.abilities.oni.SmashingFistAbility;

import xyz.pixelatedw.mineminenomi.api.entities.GoalUtil;
import xyz.pixelatedw.mineminenomi.api.entities.ai.AbilityWrapperGoal;

public class SmashingFistWrapperGoal extends AbilityWrapperGoal<MobEntity, SmashingFistAbility> {

    private LivingEntity target;

    public SmashingFistWrapperGoal(MobEntity entity) {
        super(entity, SmashingFistAbility.INSTANCE);
    }

    @Override
    public boolean canUseWrapper() {
        if (!GoalUtil.hasAliveTarget(this.entity)) {
            // Returning here skips the assignment, so target keeps its previous value, if any.
            return false;
        }
        else {
            this.target = this.entity.func_70638_az();
        }
        return true;
    }

    @Override
    public boolean canContinueToUseWrapper() {
        // Always true; continuing does not depend on the target staying alive in this class.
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
