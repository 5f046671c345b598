/*
 * Starts the FutenrakuAbility wrapper goal once GoalUtil.hasAliveTarget reports a live target,
 * with no range limit. Each tick then points the mob at the target cached during that check; start
 * and stop are empty.
 */
package net.talsario.cartaddon.entities.mobs.goals.abilities.doubleaxe;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.talsario.cartaddon.abilities.axestyle.FutenrakuAbility;

import xyz.pixelatedw.mineminenomi.api.entities.GoalUtil;
import xyz.pixelatedw.mineminenomi.api.entities.ai.AbilityWrapperGoal;

public class FutenrakuWrapperGoal extends AbilityWrapperGoal<MobEntity, FutenrakuAbility> {

    private LivingEntity target;

    public FutenrakuWrapperGoal(MobEntity entity) {
        super(entity, FutenrakuAbility.INSTANCE);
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
        // Always true, so no condition in this class ends the goal once it is running.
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
