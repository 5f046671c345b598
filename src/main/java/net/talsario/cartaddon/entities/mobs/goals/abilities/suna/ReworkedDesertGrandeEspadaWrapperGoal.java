/*
 * Lets a mob use ReworkedDesertGrandeEspadaAbility on its target. canUseWrapper needs a living
 * target, one that GoalUtil.isOutsideDistance does not place beyond 30, and a true result from
 * func_233570_aj_; it caches that target. The goal keeps running while GoalUtil.hasAliveTarget
 * holds, and each tick aims the ability.
 */
package net.talsario.cartaddon.entities.mobs.goals.abilities.suna;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.talsario.cartaddon.abilities.sunaextra.ReworkedDesertGrandeEspadaAbility;

import xyz.pixelatedw.mineminenomi.api.entities.GoalUtil;
import xyz.pixelatedw.mineminenomi.api.entities.ai.AbilityWrapperGoal;

public class ReworkedDesertGrandeEspadaWrapperGoal
        extends AbilityWrapperGoal<MobEntity, ReworkedDesertGrandeEspadaAbility> {

  /**
   * Set only in canUseWrapper, so tickWrapper relies on that method having run first.
   */
  private LivingEntity target;
  private float distance = 30F;

  public ReworkedDesertGrandeEspadaWrapperGoal(MobEntity entity) {
    super(entity, ReworkedDesertGrandeEspadaAbility.INSTANCE);
  }

  @Override
  public boolean canUseWrapper() {
    if (!GoalUtil.hasAliveTarget(this.entity))
      return false;

    this.target = this.entity.func_70638_az();

    if (GoalUtil.isOutsideDistance(this.entity, this.target, this.distance))
      return false;

    // Even a target within range fails this last check when func_233570_aj_ returns false.
    return this.target.func_233570_aj_();
  }

  @Override
  public boolean canContinueToUseWrapper() {
    return GoalUtil.hasAliveTarget(this.entity);
  }

  @Override
  public void startWrapper() {
  }

  @Override
  public void tickWrapper() {
    GoalUtil.lookAtEntity(this.entity, this.target);
    // This reads func_70638_az afresh rather than using the cached target, so the ability follows
    // whatever that call returns now.
    this.getAbility().setTargetPos(entity.func_70638_az().func_213303_ch());
  }

  @Override
  public void stopWrapper() {
  }
}
