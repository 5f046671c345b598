/*
 * Lets a MobEntity fire ParadiseTotsukaAbility.INSTANCE through AbilityWrapperGoal when GoalUtil
 * reports an alive target not outside distance 20. canUseWrapper caches the func_70638_az result.
 * startWrapper then faces it once and tickWrapper faces it again each tick, and nothing in this
 * class ends the goal.
 */
package net.talsario.cartaddon.entities.mobs.goals.abilities.nitoryu;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.talsario.cartaddon.abilities.nitoryu.ParadiseTotsukaAbility;

import xyz.pixelatedw.mineminenomi.api.entities.GoalUtil;
import xyz.pixelatedw.mineminenomi.api.entities.ai.AbilityWrapperGoal;

public class ParadiseTotsukaWrapperGoal extends AbilityWrapperGoal<MobEntity, ParadiseTotsukaAbility> {

    private LivingEntity target;
    private double distance = 20;

    public ParadiseTotsukaWrapperGoal(MobEntity entity) {
        super(entity, ParadiseTotsukaAbility.INSTANCE);
    }

    @Override
    public boolean canUseWrapper() {

        if (!GoalUtil.hasAliveTarget(this.entity))
            return false;

        // The target is stored before the range test so the start and tick hooks aim at the same
        // entity that was checked.
        this.target = this.entity.func_70638_az();

        // A distance of 20 is the widest gate among the nitoryu goals here, so this one becomes
        // eligible earliest as a target approaches.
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
    public void stopWrapper() {

    }

    @Override
    public void tickWrapper() {

        GoalUtil.lookAtEntity(this.entity, this.target);
    }
}
