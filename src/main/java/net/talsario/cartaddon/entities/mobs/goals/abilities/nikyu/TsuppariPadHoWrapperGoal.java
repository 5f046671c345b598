/*
 * Lets a MobEntity fire TsuppariPadHoAbility.INSTANCE through AbilityWrapperGoal when GoalUtil
 * reports an alive target not outside distance 40. Once started, nothing in this class stops the
 * goal: canContinueToUseWrapper returns true and the lifecycle hooks are empty.
 */
package net.talsario.cartaddon.entities.mobs.goals.abilities.nikyu;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;

import xyz.pixelatedw.mineminenomi.abilities.nikyu.TsuppariPadHoAbility;
import xyz.pixelatedw.mineminenomi.api.entities.GoalUtil;
import xyz.pixelatedw.mineminenomi.api.entities.ai.AbilityWrapperGoal;

public class TsuppariPadHoWrapperGoal extends AbilityWrapperGoal<MobEntity, TsuppariPadHoAbility> {

    private LivingEntity target;
    private float distance = 40;

    public TsuppariPadHoWrapperGoal(MobEntity entity) {
        super(entity, TsuppariPadHoAbility.INSTANCE);
    }

    @Override
    public boolean canUseWrapper() {

        if (!GoalUtil.hasAliveTarget(this.entity))
            return false;

        // Cached only for bookkeeping. No hook in this class reads target after it is set.
        this.target = this.entity.func_70638_az();

        // The float distance 40 is passed straight to isOutsideDistance; raising it widens the
        // range at which the mob will try this ability.
        return !GoalUtil.isOutsideDistance(this.entity, this.target, distance);
    }

    @Override
    public boolean canContinueToUseWrapper() {

        return true;
    }

    @Override
    public void startWrapper() {

    }

    @Override
    public void stopWrapper() {

    }

    @Override
    public void tickWrapper() {

    }
}
