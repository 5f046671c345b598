/*
 * Lets the TyrantCleaveAbility wrapper goal begin once the mob has a live target, storing that
 * target. The tick hook keeps the mob facing it, and the continue hook never vetoes.
 */
package net.talsario.cartaddon.entities.mobs.goals.abilities.doubleaxe;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.talsario.cartaddon.abilities.axestyle.TyrantCleaveAbility;

import xyz.pixelatedw.mineminenomi.api.entities.GoalUtil;
import xyz.pixelatedw.mineminenomi.api.entities.ai.AbilityWrapperGoal;

public class TyrantCleaveWrapperGoal extends AbilityWrapperGoal<MobEntity, TyrantCleaveAbility> {

    private LivingEntity target;

    public TyrantCleaveWrapperGoal(MobEntity entity) {
        super(entity, TyrantCleaveAbility.INSTANCE);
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

    /**
     * Empty, so in this class the first turn toward the target happens on the first tick, not on
     * start.
     */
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
