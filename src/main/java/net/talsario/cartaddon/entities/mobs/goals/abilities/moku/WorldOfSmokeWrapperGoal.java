package net.talsario.cartaddon.entities.mobs.goals.abilities.moku;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.talsario.cartaddon.abilities.mokuextra.WorldOfSmokeAbility;

import xyz.pixelatedw.mineminenomi.api.entities.GoalUtil;
import xyz.pixelatedw.mineminenomi.api.entities.ai.AbilityWrapperGoal;

/**
 * Fills the area with smoke while the target is within 10 blocks. SmokerEntity casts getAbility()
 * to WorldOfSmokeAbility for its hard mode cooldown bonus.
 */
public class WorldOfSmokeWrapperGoal extends AbilityWrapperGoal<MobEntity, WorldOfSmokeAbility> {
    private LivingEntity target;
    private double distance = 10;

    public WorldOfSmokeWrapperGoal(MobEntity entity) {
        super(entity, WorldOfSmokeAbility.INSTANCE);
    }

    @Override
    public boolean canUseWrapper() {
        if (!GoalUtil.hasAliveTarget(this.entity))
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
        GoalUtil.lookAtEntity(this.entity, this.target);
    }

    @Override
    public void stopWrapper() {
    }
}
