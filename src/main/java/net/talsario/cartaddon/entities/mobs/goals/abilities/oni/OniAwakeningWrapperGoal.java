package net.talsario.cartaddon.entities.mobs.goals.abilities.oni;

import net.minecraft.entity.MobEntity;
import net.talsario.cartaddon.abilities.oni.OniAwakeningAbility;

import xyz.pixelatedw.mineminenomi.api.entities.GoalUtil;
import xyz.pixelatedw.mineminenomi.api.entities.ai.AbilityWrapperGoal;

/**
 * Holds the oni awakening while the mob has a live target; losing the target ends it.
 */
public class OniAwakeningWrapperGoal extends AbilityWrapperGoal<MobEntity, OniAwakeningAbility> {

    public OniAwakeningWrapperGoal(MobEntity entity) {
        super(entity, OniAwakeningAbility.INSTANCE);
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
