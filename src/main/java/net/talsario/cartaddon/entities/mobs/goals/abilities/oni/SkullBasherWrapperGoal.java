/*
 * Lets a mob use SkullBasherAbility whenever GoalUtil reports a living target, with no distance
 * check. canUseWrapper caches the mob's func_70638_az() result, and tickWrapper turns the mob
 * toward that cached entity each tick; startWrapper and stopWrapper are empty.
 */
package net.talsario.cartaddon.entities.mobs.goals.abilities.oni;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.talsario.cartaddon.abilities.oni.SkullBasherAbility;

import xyz.pixelatedw.mineminenomi.api.entities.GoalUtil;
import xyz.pixelatedw.mineminenomi.api.entities.ai.AbilityWrapperGoal;

public class SkullBasherWrapperGoal extends AbilityWrapperGoal<MobEntity, SkullBasherAbility> {

    private LivingEntity target;

    public SkullBasherWrapperGoal(MobEntity entity) {
        super(entity, SkullBasherAbility.INSTANCE);
    }

    @Override
    public boolean canUseWrapper() {
        if (!GoalUtil.hasAliveTarget(this.entity)) {
            return false;
        }
        else {
            // Cached here because tickWrapper has no other source for the entity to face.
            this.target = this.entity.func_70638_az();
        }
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
        GoalUtil.lookAtEntity(this.entity, target);
    }

    @Override
    public void stopWrapper() {

    }
}
