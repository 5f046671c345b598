/*
 * Lets a mob use ReworkedSablesPesadoAbility on a living target that GoalUtil.isOutsideDistance
 * does not place beyond 30, caching that target. canContinueToUseWrapper always returns true, so
 * the goal never asks to stop. tickWrapper and stopWrapper both turn the mob toward the cached
 * target.
 */
package net.talsario.cartaddon.entities.mobs.goals.abilities.suna;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.talsario.cartaddon.abilities.sunaextra.ReworkedSablesPesadoAbility;

import xyz.pixelatedw.mineminenomi.api.entities.GoalUtil;
import xyz.pixelatedw.mineminenomi.api.entities.ai.AbilityWrapperGoal;

public class ReworkedSablesPesadoWrapperGoal extends AbilityWrapperGoal<MobEntity, ReworkedSablesPesadoAbility> {

  /**
   * Set only in canUseWrapper. tickWrapper and stopWrapper reuse it without reading func_70638_az
   * again.
   */
  private LivingEntity target;
  private float distance = 30F;

  public ReworkedSablesPesadoWrapperGoal(MobEntity entity) {
    super(entity, ReworkedSablesPesadoAbility.INSTANCE);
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
  }

  @Override
  public void tickWrapper() {
    GoalUtil.lookAtEntity(this.entity, this.target);
  }

  @Override
  public void stopWrapper() {
    GoalUtil.lookAtEntity(this.entity, this.target);
  }
}
