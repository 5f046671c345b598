/*
 * Lets a MobEntity fire PadHoAbility.INSTANCE through AbilityWrapperGoal whenever GoalUtil reports
 * an alive target that is not outside distance 40. canContinueToUseWrapper never ends the goal
 * itself, and the start, stop and tick hooks do nothing.
 */
package net.talsario.cartaddon.entities.mobs.goals.abilities.nikyu;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;

import xyz.pixelatedw.mineminenomi.abilities.nikyu.PadHoAbility;
import xyz.pixelatedw.mineminenomi.api.entities.GoalUtil;
import xyz.pixelatedw.mineminenomi.api.entities.ai.AbilityWrapperGoal;

public class PadHoWrapperGoal extends AbilityWrapperGoal<MobEntity, PadHoAbility> {

    private LivingEntity target;
    private float distance = 40;

    public PadHoWrapperGoal(MobEntity entity) {
        super(entity, PadHoAbility.INSTANCE);
    }

    @Override
    public boolean canUseWrapper() {

        if (!GoalUtil.hasAliveTarget(this.entity))
            return false;

        // The target is reassigned only here, so the field keeps the entity from the last
        // successful or failed canUseWrapper call.
        this.target = this.entity.func_70638_az();

        // Negated, so a target exactly at the boundary counts as usable unless isOutsideDistance
        // itself reports it as outside.
        return !GoalUtil.isOutsideDistance(this.entity, this.target, distance);
    }

    @Override
    public boolean canContinueToUseWrapper() {

        return true;
    }

    @Override
    public void startWrapper() {

    }

    @Override
    public void stopWrapper() {

    }

    @Override
    public void tickWrapper() {

    }
}
