/*
 * Lets a mob use EnelRaigoAbility.INSTANCE when it has a live target no farther than 32 by
 * GoalUtil.isOutsideDistance. Only canUseWrapper has logic, and it stores the target it checked.
 */
package net.talsario.cartaddon.entities.mobs.goals.abilities.goro;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.talsario.cartaddon.abilities.enel.EnelRaigoAbility;

import xyz.pixelatedw.mineminenomi.api.entities.GoalUtil;
import xyz.pixelatedw.mineminenomi.api.entities.ai.AbilityWrapperGoal;

public class RaigoWrapperGoal extends AbilityWrapperGoal<MobEntity, EnelRaigoAbility> {
    private LivingEntity target;
    /**
     * With 32, a target 20 away passes and one 40 away fails.
     */
    private float distance = 32;

    public RaigoWrapperGoal(MobEntity entity) {
        super(entity, EnelRaigoAbility.INSTANCE);
    }

    @Override
    public boolean canUseWrapper() {
        if (!GoalUtil.hasAliveTarget(this.entity)) {
            return false;
        } else {
            // Fetched only after hasAliveTarget passes, so the distance test is given a target the
            // mob has.
            target = this.entity.func_70638_az();
            if (GoalUtil.isOutsideDistance(this.entity, target, distance)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public boolean canContinueToUseWrapper() {
        // Returning true means the goal sets no condition of its own for continuing.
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
