/*
 * Allows the ReversalAbility wrapper goal whenever the mob has a live target, at any range. While
 * the goal runs, the mob faces that cached target each tick; start and stop do nothing.
 */
package net.talsario.cartaddon.entities.mobs.goals.abilities.doubleaxe;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.talsario.cartaddon.abilities.axestyle.ReversalAbility;

import xyz.pixelatedw.mineminenomi.api.entities.GoalUtil;
import xyz.pixelatedw.mineminenomi.api.entities.ai.AbilityWrapperGoal;

public class ReversalWrapperGoal extends AbilityWrapperGoal<MobEntity, ReversalAbility> {

    private LivingEntity target;

    public ReversalWrapperGoal(MobEntity entity) {
        // Every goal built here uses the single static ReversalAbility.INSTANCE rather than an
        // ability object of its own.
        super(entity, ReversalAbility.INSTANCE);
    }

    @Override
    public boolean canUseWrapper() {
        if(!GoalUtil.hasAliveTarget(this.entity))
            return false;
        this.target = this.entity.func_70638_az();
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
