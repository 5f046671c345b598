/*
 * Lets a mob use SpiralHollowAbility, after the constructor calls setDouble on it, on a living
 * target no farther than 10. canUseWrapper caches that target and startWrapper turns the mob
 * toward it once. Tick and stop do nothing, and canContinueToUseWrapper always returns true.
 */
package net.talsario.cartaddon.entities.mobs.goals.abilities.supa;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;

import xyz.pixelatedw.mineminenomi.abilities.supa.SpiralHollowAbility;
import xyz.pixelatedw.mineminenomi.api.entities.GoalUtil;
import xyz.pixelatedw.mineminenomi.api.entities.ai.AbilityWrapperGoal;

public class SpiralHollowWrapperGoal extends AbilityWrapperGoal<MobEntity, SpiralHollowAbility> {

  private LivingEntity target;
  private double distance = 10;

  public SpiralHollowWrapperGoal(MobEntity entity) {
    super(entity, SpiralHollowAbility.INSTANCE);
    this.getAbility().setDouble();
  }

  @Override
  public boolean canUseWrapper() {
    if (!GoalUtil.hasAliveTarget(this.entity))
      return false;

    this.target = this.entity.func_70638_az();

    // The reverse of the sparkling daisy check: a func_70068_e value up to and including 100 (10
    // squared) passes, so 100 passes and 101 fails.
    return !(this.entity.func_70068_e(this.target) > this.distance * this.distance);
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
  }

  @Override
  public void stopWrapper() {
  }
}
