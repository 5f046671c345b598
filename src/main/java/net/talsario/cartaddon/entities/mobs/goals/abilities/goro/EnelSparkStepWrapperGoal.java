/*
 * Lets a mob use EnelSparkStepAbility.INSTANCE only when its live target is not within 10, so the
 * ability is kept for targets at range. The start, tick and stop hooks do nothing.
 */
package net.talsario.cartaddon.entities.mobs.goals.abilities.goro;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.talsario.cartaddon.abilities.enel.EnelSparkStepAbility;

import xyz.pixelatedw.mineminenomi.api.entities.GoalUtil;
import xyz.pixelatedw.mineminenomi.api.entities.ai.AbilityWrapperGoal;

public class EnelSparkStepWrapperGoal extends AbilityWrapperGoal<MobEntity, EnelSparkStepAbility> {
    private LivingEntity target;
    /**
     * A minimum distance, not a maximum: a target 5 away blocks the goal, while one 40 away is
     * allowed because no upper limit is checked.
     */
    private double distance = 10;

    public EnelSparkStepWrapperGoal(MobEntity entity) {
        super(entity, EnelSparkStepAbility.INSTANCE);
    }

    @Override
    public boolean canUseWrapper() {
        if (!GoalUtil.hasAliveTarget(this.entity)) {
            return false;
        } else {
            target = this.entity.func_70638_az();
            // Inverted compared with the range goals here: being close, not being far, is what
            // fails.
            if (GoalUtil.isWithinDistance(this.entity, this.target, this.distance)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public boolean canContinueToUseWrapper() {
        // Returning true adds no condition of its own for continuing.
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
