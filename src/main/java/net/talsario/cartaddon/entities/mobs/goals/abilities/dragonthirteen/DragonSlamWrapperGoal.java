/*
 * Allows the DragonSlamAbility wrapper goal only when the mob's live target is not reported
 * outside 15 by GoalUtil.isOutsideDistance. It faces that target on start and each tick, and it
 * never re-checks the range while the goal is running.
 */
package net.talsario.cartaddon.entities.mobs.goals.abilities.dragonthirteen;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.talsario.cartaddon.abilities.dragonthirteen.DragonSlamAbility;

import xyz.pixelatedw.mineminenomi.api.entities.GoalUtil;
import xyz.pixelatedw.mineminenomi.api.entities.ai.AbilityWrapperGoal;

public class DragonSlamWrapperGoal extends AbilityWrapperGoal<MobEntity, DragonSlamAbility> {

    private LivingEntity target;
    /**
     * Starting range. For example, a target reported beyond 15 keeps canUseWrapper false, so the
     * goal does not start.
     */
    private double distance = 15D;

    public DragonSlamWrapperGoal(MobEntity entity) {
        super(entity, DragonSlamAbility.INSTANCE);
    }

    @Override
    public boolean canUseWrapper() {
        if(!GoalUtil.hasAliveTarget(this.entity))
            return false;
        this.target = this.entity.func_70638_az();
        return !GoalUtil.isOutsideDistance(this.entity, this.target, this.distance);
    }

    @Override
    public boolean canContinueToUseWrapper() {
        return true;
    }

    @Override
    public void startWrapper() {
        // Faces the target immediately on start rather than waiting for the first tickWrapper
        // call.
        GoalUtil.lookAtEntity(this.entity, this.target);
    }

    @Override
    public void tickWrapper() {
        GoalUtil.lookAtEntity(this.entity, this.target);
    }

    @Override
    public void stopWrapper() {
    }
}
