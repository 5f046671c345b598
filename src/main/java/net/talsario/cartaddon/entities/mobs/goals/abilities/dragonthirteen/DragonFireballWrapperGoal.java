/*
 * Triggers the DragonFireballAbility wrapper for any live target at any range; there is no
 * distance field. The mob turns to face the target once on start, and the tick and stop hooks do
 * nothing.
 */
package net.talsario.cartaddon.entities.mobs.goals.abilities.dragonthirteen;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.talsario.cartaddon.abilities.dragonthirteen.DragonFireballAbility;

import xyz.pixelatedw.mineminenomi.api.entities.GoalUtil;
import xyz.pixelatedw.mineminenomi.api.entities.ai.AbilityWrapperGoal;

public class DragonFireballWrapperGoal extends AbilityWrapperGoal<MobEntity, DragonFireballAbility> {

    private LivingEntity target;

    public DragonFireballWrapperGoal(MobEntity entity) {
        super(entity, DragonFireballAbility.INSTANCE);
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
        // False, so this hook never asks to keep the goal running. With the tick hook empty, the
        // single turn in startWrapper is the only aiming done.
        return false;
    }

    @Override
    public void startWrapper() {
        GoalUtil.lookAtEntity(this.entity, this.target);
    }

    @Override
    public void tickWrapper() {
    }

    @Override
    public void stopWrapper() {
    }


}
