package net.talsario.cartaddon.entities.mobs.goals.abilities.geckomoria;

import net.minecraft.entity.MobEntity;

import xyz.pixelatedw.mineminenomi.abilities.kage.NightmareSoldiersAbility;
import xyz.pixelatedw.mineminenomi.api.entities.GoalUtil;
import xyz.pixelatedw.mineminenomi.api.entities.ai.AbilityWrapperGoal;

/**
 * Calls the Nightmare Soldiers while the mob has a live target.
 */
public class NightmareSoldiersWrapperGoal extends AbilityWrapperGoal<MobEntity, NightmareSoldiersAbility> {

    public NightmareSoldiersWrapperGoal(MobEntity entity) {
        super(entity, NightmareSoldiersAbility.INSTANCE);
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
