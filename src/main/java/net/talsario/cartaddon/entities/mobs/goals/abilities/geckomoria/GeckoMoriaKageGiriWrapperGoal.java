/*
 * Lets a mob use GeckoMoriaKageGiriAbility.INSTANCE when it has a live target no farther than 10
 * by GoalUtil.isOutsideDistance. canUseWrapper is the only hook with logic, and it stores the
 * target it checked.
 */
package net.talsario.cartaddon.entities.mobs.goals.abilities.geckomoria;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.talsario.cartaddon.abilities.geckomoria.GeckoMoriaKageGiriAbility;

import xyz.pixelatedw.mineminenomi.api.entities.GoalUtil;
import xyz.pixelatedw.mineminenomi.api.entities.ai.AbilityWrapperGoal;

public class GeckoMoriaKageGiriWrapperGoal extends AbilityWrapperGoal<MobEntity, GeckoMoriaKageGiriAbility> {
    private LivingEntity target;
    /**
     * With 10 here, a target 11 away fails canUseWrapper and one 6 away passes.
     */
    private float distance = 10;

    public GeckoMoriaKageGiriWrapperGoal(MobEntity entity) {
        super(entity, GeckoMoriaKageGiriAbility.INSTANCE);
    }

    @Override
    public boolean canUseWrapper() {
        if (!GoalUtil.hasAliveTarget(this.entity)) {
            return false;
        } else {
            // Fetched after hasAliveTarget passes, so the distance check is never handed a target
            // the mob lacks.
            this.target = this.entity.func_70638_az();
            if (GoalUtil.isOutsideDistance(this.entity, this.target, this.distance)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public boolean canContinueToUseWrapper() {
        // Returning true means that once running, the goal sets no condition of its own for
        // continuing.
        return true;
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
