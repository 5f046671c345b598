package net.talsario.cartaddon.entities.mobs.goals.abilities.geckomoria;

import net.minecraft.entity.MobEntity;
import net.talsario.cartaddon.abilities.kageextra.ReworkedShadowsAsgardAbility;

import xyz.pixelatedw.mineminenomi.api.entities.GoalUtil;
import xyz.pixelatedw.mineminenomi.api.entities.ai.AbilityWrapperGoal;

/**
 * Takes in the shadows for Shadows Asgard while the mob has a live target; losing the target ends
 * it.
 */
public class ShadowsAsgardWrapperGoal extends AbilityWrapperGoal<MobEntity, ReworkedShadowsAsgardAbility> {

    public ShadowsAsgardWrapperGoal(MobEntity entity) {
        super(entity, ReworkedShadowsAsgardAbility.INSTANCE);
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
