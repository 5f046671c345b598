/*
 * Lets a MobEntity fire ReworkedNikyuPushAbility.INSTANCE through AbilityWrapperGoal, but only
 * when GoalUtil reports an alive target, the mob can move, and the target is not within distance
 * 10. canUseWrapper caches the func_70638_az result in target. startWrapper turns the mob to face
 * that cached target, and every tick calls func_75499_g on the func_70661_as result.
 */
package net.talsario.cartaddon.entities.mobs.goals.abilities.nikyu;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.talsario.cartaddon.abilities.nikyuextra.ReworkedNikyuPushAbility;

import xyz.pixelatedw.mineminenomi.api.entities.GoalUtil;
import xyz.pixelatedw.mineminenomi.api.entities.ai.AbilityWrapperGoal;

public class NikyuPushWrapperGoal extends AbilityWrapperGoal<MobEntity, ReworkedNikyuPushAbility> {

    private LivingEntity target;
    private double distance = 10;

    public NikyuPushWrapperGoal(MobEntity entity) {
        super(entity, ReworkedNikyuPushAbility.INSTANCE);
    }

    @Override
    public boolean canUseWrapper() {

        if (!GoalUtil.hasAliveTarget(this.entity))
            return false;

        if (!GoalUtil.canMove(this.entity))
            return false;

        // Stored before the range test so that startWrapper can look at the same entity that
        // passed these checks.
        this.target = this.entity.func_70638_az();

        // The check is inverted compared with the other range goals here: a target that
        // isWithinDistance reports inside 10 blocks use. This goal covers only the far case.
        if (GoalUtil.isWithinDistance(this.entity, this.target, this.distance))
            return false;

        return true;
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
    public void stopWrapper() {

    }

    @Override
    public void tickWrapper() {

        this.entity.func_70661_as().func_75499_g();
    }
}
