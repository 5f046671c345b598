/*
 * Lets a MobEntity fire SaiKuruAbility.INSTANCE through AbilityWrapperGoal when GoalUtil reports
 * an alive target not outside distance 7.5. The func_70638_az result cached in canUseWrapper is
 * faced when the goal starts and on every tick after, and canContinueToUseWrapper leaves stopping
 * to code outside this class.
 */
package net.talsario.cartaddon.entities.mobs.goals.abilities.nitoryu;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.talsario.cartaddon.abilities.nitoryu.SaiKuruAbility;

import xyz.pixelatedw.mineminenomi.api.entities.GoalUtil;
import xyz.pixelatedw.mineminenomi.api.entities.ai.AbilityWrapperGoal;

public class SaiKuruWrapperGoal extends AbilityWrapperGoal<MobEntity, SaiKuruAbility> {

    private LivingEntity target;
    private double distance = 7.5D;

    public SaiKuruWrapperGoal(MobEntity entity) {
        super(entity, SaiKuruAbility.INSTANCE);
    }

    @Override
    public boolean canUseWrapper() {

        if (!GoalUtil.hasAliveTarget(this.entity))
            return false;

        this.target = this.entity.func_70638_az();

        // With 7.5, a target reported outside that range fails. Only a close target lets
        // startWrapper run.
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
    public void stopWrapper() {

    }

    @Override
    public void tickWrapper() {

        // The mob aims at the cached target every tick so it stays turned toward it while the
        // ability runs.
        GoalUtil.lookAtEntity(this.entity, this.target);
    }
}
