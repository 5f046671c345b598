/*
 * Allows the PredatorsThrowAbility wrapper goal whenever the mob has a live target, at any
 * distance. While it runs, the mob keeps facing that cached target every tick. Nothing happens on
 * start or stop.
 */
package net.talsario.cartaddon.entities.mobs.goals.abilities.doubleaxe;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.talsario.cartaddon.abilities.axestyle.PredatorsThrowAbility;

import xyz.pixelatedw.mineminenomi.api.entities.GoalUtil;
import xyz.pixelatedw.mineminenomi.api.entities.ai.AbilityWrapperGoal;

public class PredatorsThrowWrapperGoal extends AbilityWrapperGoal<MobEntity, PredatorsThrowAbility> {

    private LivingEntity target;

    public PredatorsThrowWrapperGoal(MobEntity entity) {
        super(entity, PredatorsThrowAbility.INSTANCE);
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
        // Aims at the cached field rather than calling func_70638_az again, so the mob keeps
        // facing the entity captured in canUseWrapper.
        GoalUtil.lookAtEntity(this.entity, this.target);
    }

    @Override
    public void stopWrapper() {
    }
}
