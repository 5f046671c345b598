/*
 * Allows the DragonTailSpinAbility wrapper goal only for a live target that isOutsideDistance does
 * not place beyond 12. The mob faces the cached target on start and every tick, and the continue
 * hook always returns true, so the range is checked only before starting.
 */
package net.talsario.cartaddon.entities.mobs.goals.abilities.dragonthirteen;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.talsario.cartaddon.abilities.dragonthirteen.DragonTailSpinAbility;

import xyz.pixelatedw.mineminenomi.api.entities.GoalUtil;
import xyz.pixelatedw.mineminenomi.api.entities.ai.AbilityWrapperGoal;

public class DragonTailSpinWrapperGoal extends AbilityWrapperGoal<MobEntity, DragonTailSpinAbility> {

    private LivingEntity target;
    /**
     * Starting range. For example, a target reported outside 12 makes canUseWrapper return false
     * even though it is alive.
     */
    private double distance = 12D;

    public DragonTailSpinWrapperGoal(MobEntity entity) {
        super(entity, DragonTailSpinAbility.INSTANCE);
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
        GoalUtil.lookAtEntity(this.entity, this.target);
    }

    @Override
    public void tickWrapper() {
        // Re-aims each tick at the target cached in canUseWrapper, without checking it against the
        // 12 range again.
        GoalUtil.lookAtEntity(this.entity, this.target);
    }

    @Override
    public void stopWrapper() {
    }
}
