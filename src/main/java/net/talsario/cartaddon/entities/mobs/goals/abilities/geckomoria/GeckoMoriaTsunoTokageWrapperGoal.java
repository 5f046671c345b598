/*
 * Lets a mob use GeckoMoriaTsunoTokageAbility.INSTANCE at a live target within 30 that also passes
 * func_233570_aj_. While the goal runs, each tick turns the mob toward the target and feeds the
 * ability a target position. canUseWrapper must run first, since it fills the target field that
 * tickWrapper reads.
 */
package net.talsario.cartaddon.entities.mobs.goals.abilities.geckomoria;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.talsario.cartaddon.abilities.geckomoria.GeckoMoriaTsunoTokageAbility;

import xyz.pixelatedw.mineminenomi.api.entities.GoalUtil;
import xyz.pixelatedw.mineminenomi.api.entities.ai.AbilityWrapperGoal;

public class GeckoMoriaTsunoTokageWrapperGoal extends AbilityWrapperGoal<MobEntity, GeckoMoriaTsunoTokageAbility> {
    private LivingEntity target;
    /**
     * Wider than the 10 used by the other geckomoria goals here: a target 25 away passes this
     * check.
     */
    private float distance = 30;

    public GeckoMoriaTsunoTokageWrapperGoal(MobEntity entity) {
        super(entity, GeckoMoriaTsunoTokageAbility.INSTANCE);
    }

    @Override
    public boolean canUseWrapper() {
        if (!GoalUtil.hasAliveTarget(this.entity)) {
            return false;
        } else {
            this.target = this.entity.func_70638_az();
            if (GoalUtil.isOutsideDistance(this.entity, this.target, this.distance)) {
                return false;
            } else if (!target.func_233570_aj_()) {
                return false;
            } else {
                return true;
            }
        }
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
        // The position comes from a fresh func_70638_az call, while the look uses the stored
        // target. If the mob's target changes mid-use, the two may differ.
        this.getAbility().setTargetPos(this.entity.func_70638_az().func_213303_ch());
    }

    @Override
    public void stopWrapper() {
    }
}
