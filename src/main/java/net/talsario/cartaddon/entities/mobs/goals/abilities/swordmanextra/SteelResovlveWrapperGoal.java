/*
 * Triggers SteelResolveAbility for a mob whose living target GoalUtil.isOutsideDistance does not
 * place beyond 15, and caches that target. startWrapper and tickWrapper turn the mob toward it.
 * canContinueToUseWrapper always returns true, so this goal never asks to stop.
 */
package net.talsario.cartaddon.entities.mobs.goals.abilities.swordmanextra;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.talsario.cartaddon.abilities.ittoryu.SteelResolveAbility;

import xyz.pixelatedw.mineminenomi.api.entities.GoalUtil;
import xyz.pixelatedw.mineminenomi.api.entities.ai.AbilityWrapperGoal;

public class SteelResovlveWrapperGoal extends AbilityWrapperGoal<MobEntity, SteelResolveAbility> {

  private LivingEntity target;
  /**
   * Passed unsquared to GoalUtil.isOutsideDistance, whereas the sparkling daisy and spiral hollow
   * goals square their own distance.
   */
  private double distance = 15;

  public SteelResovlveWrapperGoal(MobEntity entity) {
    super(entity, SteelResolveAbility.INSTANCE);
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
