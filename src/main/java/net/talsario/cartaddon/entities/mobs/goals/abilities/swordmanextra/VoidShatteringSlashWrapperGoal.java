/*
 * Follows the same pattern as the steel resolve goal, for VoidShatteringSlashAbility with a range
 * of 100. A living target that GoalUtil.isOutsideDistance does not place beyond 100 is cached, and
 * the mob faces it on start and on each tick.
 */
package net.talsario.cartaddon.entities.mobs.goals.abilities.swordmanextra;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.talsario.cartaddon.abilities.greatblade.VoidShatteringSlashAbility;

import xyz.pixelatedw.mineminenomi.api.entities.GoalUtil;
import xyz.pixelatedw.mineminenomi.api.entities.ai.AbilityWrapperGoal;

public class VoidShatteringSlashWrapperGoal extends AbilityWrapperGoal<MobEntity, VoidShatteringSlashAbility> {

  private LivingEntity target;
  /**
   * The widest range among these goals, and it is read only in canUseWrapper, so changing it
   * affects only when the goal may start.
   */
  private double distance = 100;

  public VoidShatteringSlashWrapperGoal(MobEntity entity) {
    super(entity, VoidShatteringSlashAbility.INSTANCE);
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
    // Uses the target cached in canUseWrapper, so if func_70638_az changes while the goal runs,
    // the mob keeps facing the earlier target.
    GoalUtil.lookAtEntity(this.entity, this.target);
  }

  @Override
  public void stopWrapper() {
  }
}
