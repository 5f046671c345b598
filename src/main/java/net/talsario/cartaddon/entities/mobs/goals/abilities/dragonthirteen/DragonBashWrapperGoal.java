/*
 * Allows the DragonBashAbility wrapper goal only when the mob has a live target that
 * GoalUtil.isOutsideDistance does not place beyond 30. The mob faces that target on start and
 * again each tick, and no hook here ends the run.
 */
package net.talsario.cartaddon.entities.mobs.goals.abilities.dragonthirteen;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.talsario.cartaddon.abilities.dragonthirteen.DragonBashAbility;

import xyz.pixelatedw.mineminenomi.api.entities.GoalUtil;
import xyz.pixelatedw.mineminenomi.api.entities.ai.AbilityWrapperGoal;

public class DragonBashWrapperGoal extends AbilityWrapperGoal<MobEntity, DragonBashAbility> {

    private LivingEntity target;
    /**
     * Range limit used only when starting. For example, an alive target reported outside 30 still
     * makes canUseWrapper false.
     */
    private double distance = 30D;

    public DragonBashWrapperGoal(MobEntity entity) {
        super(entity, DragonBashAbility.INSTANCE);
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
        // Turns toward the target once on start, so aiming does not wait for the first tick.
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
