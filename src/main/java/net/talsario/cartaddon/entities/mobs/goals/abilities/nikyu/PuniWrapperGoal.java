/*
 * Lets a MobEntity fire PuniAbility.INSTANCE through AbilityWrapperGoal when GoalUtil reports an
 * alive target within distance 10. Only canUseWrapper does work: it caches the func_70638_az
 * result and gates on range. The other hooks are empty or always return true.
 */
package net.talsario.cartaddon.entities.mobs.goals.abilities.nikyu;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;

import xyz.pixelatedw.mineminenomi.abilities.nikyu.PuniAbility;
import xyz.pixelatedw.mineminenomi.api.entities.GoalUtil;
import xyz.pixelatedw.mineminenomi.api.entities.ai.AbilityWrapperGoal;

public class PuniWrapperGoal extends AbilityWrapperGoal<MobEntity, PuniAbility> {

    private LivingEntity target;
    private double distance = 10;

    public PuniWrapperGoal(MobEntity entity) {
        super(entity, PuniAbility.INSTANCE);
    }

    @Override
    public boolean canUseWrapper() {

        if (!GoalUtil.hasAliveTarget(this.entity))
            return false;

        this.target = this.entity.func_70638_az();

        // This uses isWithinDistance without negation, the opposite of the push goal's use of the
        // same 10. A target this goal accepts is one the push goal rejects.
        return GoalUtil.isWithinDistance(this.entity, this.target, this.distance);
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
