/*
 * Lets the BerserkAbility wrapper goal start whenever the mob has a live target, at any range.
 * While the goal runs, each tick turns the mob toward the target captured at that check. The start
 * and stop hooks add nothing.
 */
package net.talsario.cartaddon.entities.mobs.goals.abilities.doubleaxe;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.talsario.cartaddon.abilities.axestyle.BerserkAbility;

import xyz.pixelatedw.mineminenomi.api.entities.GoalUtil;
import xyz.pixelatedw.mineminenomi.api.entities.ai.AbilityWrapperGoal;

public class BerserkWrapperGoal extends AbilityWrapperGoal<MobEntity, BerserkAbility> {

    /**
     * Assigned only in canUseWrapper, so it holds whatever func_70638_az returned at the last
     * check that passed.
     */
    private LivingEntity target;

    public BerserkWrapperGoal(MobEntity entity) {
        super(entity, BerserkAbility.INSTANCE);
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
