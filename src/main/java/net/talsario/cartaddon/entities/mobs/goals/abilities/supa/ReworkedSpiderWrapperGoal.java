package net.talsario.cartaddon.entities.mobs.goals.abilities.supa;

import net.minecraft.entity.MobEntity;
import net.talsario.cartaddon.abilities.supaextra.NewSpiderAbility;

import xyz.pixelatedw.mineminenomi.api.entities.GoalUtil;
import xyz.pixelatedw.mineminenomi.api.entities.ai.AbilityWrapperGoal;

/**
 * Hardens the body into steel while the mob has a live target; losing the target ends it.
 */
public class ReworkedSpiderWrapperGoal extends AbilityWrapperGoal<MobEntity, NewSpiderAbility> {

    public ReworkedSpiderWrapperGoal(MobEntity entity) {
        super(entity, NewSpiderAbility.INSTANCE);
    }

    @Override
    public boolean canUseWrapper() {
        return GoalUtil.hasAliveTarget(this.entity);
    }

    @Override
    public boolean canContinueToUseWrapper() {
        return GoalUtil.hasAliveTarget(this.entity);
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
