/*
 * Starts the SkySplitterAbility wrapper goal for any live target and caches that target. Each tick
 * then turns the mob toward it. Nothing in this class stops the run.
 */
package net.talsario.cartaddon.entities.mobs.goals.abilities.doubleaxe;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.talsario.cartaddon.abilities.axestyle.SkySplitterAbility;

import xyz.pixelatedw.mineminenomi.api.entities.GoalUtil;
import xyz.pixelatedw.mineminenomi.api.entities.ai.AbilityWrapperGoal;

public class SkySplitterWrapperGoal extends AbilityWrapperGoal<MobEntity, SkySplitterAbility> {

    private LivingEntity target;

    public SkySplitterWrapperGoal(MobEntity entity) {
        super(entity, SkySplitterAbility.INSTANCE);
    }

    @Override
    public boolean canUseWrapper() {
        if(!GoalUtil.hasAliveTarget(this.entity))
            return false;
        this.target = this.entity.func_70638_az();
        // There is no range check here, so a live target at any distance lets the goal start.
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
        GoalUtil.lookAtEntity(this.entity, this.target);
    }

    @Override
    public void stopWrapper() {
    }
}
