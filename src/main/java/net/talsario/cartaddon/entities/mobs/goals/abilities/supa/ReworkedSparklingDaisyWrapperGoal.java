/*
 * Makes a mob use NewSparklingDaisyAbility only on a living target that is at least 10 away. The
 * constructor calls setFullForm on the ability when the goal is built. startWrapper and
 * tickWrapper keep the mob facing the target cached by canUseWrapper.
 */
package net.talsario.cartaddon.entities.mobs.goals.abilities.supa;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.talsario.cartaddon.abilities.supaextra.NewSparklingDaisyAbility;

import xyz.pixelatedw.mineminenomi.api.entities.GoalUtil;
import xyz.pixelatedw.mineminenomi.api.entities.ai.AbilityWrapperGoal;

public class ReworkedSparklingDaisyWrapperGoal extends AbilityWrapperGoal<MobEntity, NewSparklingDaisyAbility> {

  private LivingEntity target;
  private double distance = 10;

  public ReworkedSparklingDaisyWrapperGoal(MobEntity entity) {
    super(entity, NewSparklingDaisyAbility.INSTANCE);
    this.getAbility().setFullForm();
  }

  @Override
  public boolean canUseWrapper() {
    if (!GoalUtil.hasAliveTarget(this.entity))
      return false;

    this.target = this.entity.func_70638_az();

    // Compares func_70068_e with the distance squared, 10 * 10 = 100. A value of 100 or more
    // passes, so the range is a minimum: 64 fails and 144 passes.
    return !(this.entity.func_70068_e(this.target) < this.distance * this.distance);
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
