/*
 * Allows the DragonBiteAbility wrapper goal only for a live target that isOutsideDistance does not
 * report beyond 7, the shortest range in this group. The mob faces the cached target on start and
 * on every tick, and start-up is the only time the range is checked.
 */
package net.talsario.cartaddon.entities.mobs.goals.abilities.dragonthirteen;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.talsario.cartaddon.abilities.dragonthirteen.DragonBiteAbility;

import xyz.pixelatedw.mineminenomi.api.entities.GoalUtil;
import xyz.pixelatedw.mineminenomi.api.entities.ai.AbilityWrapperGoal;

public class DragonBiteWrapperGoal extends AbilityWrapperGoal<MobEntity, DragonBiteAbility> {

    private LivingEntity target;
    /**
     * Starting range. For example, a target reported outside 7 blocks the start even when it is
     * alive.
     */
    private double distance = 7D;

    public DragonBiteWrapperGoal(MobEntity entity) {
        super(entity, DragonBiteAbility.INSTANCE);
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
        // Always true, so in this class a target that moves past 7 after start does not by itself
        // end the goal.
        return true;
    }

    @Override
    public void startWrapper() {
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
