package net.talsario.cartaddon.entities.mobs.goals.abilities.mero;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.talsario.cartaddon.abilities.oni.SmashingFistAbility;

import xyz.pixelatedw.mineminenomi.api.entities.GoalUtil;
import xyz.pixelatedw.mineminenomi.api.entities.ai.AbilityWrapperGoal;

/**
 * Perfume Femur kick on a target within 4 blocks. The goal gives the mob the Smashing Fist strike,
 * which is what SSnakeWorldBossEntity casts getAbility() to for its hard mode cooldown bonus.
 */
public class PerfumeFemurWrapperGoal extends AbilityWrapperGoal<MobEntity, SmashingFistAbility> {
    private LivingEntity target;
    private double distance = 4;

    public PerfumeFemurWrapperGoal(MobEntity entity) {
        super(entity, SmashingFistAbility.INSTANCE);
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
