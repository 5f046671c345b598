/*
 * Runs NewSparClawAbility for any mob with a living target, with no distance check and no turning
 * toward it. On stop it ends continuity on the ability's CONTINUOUS component if one exists.
 */
package net.talsario.cartaddon.entities.mobs.goals.abilities.supa;

import net.minecraft.entity.MobEntity;
import net.talsario.cartaddon.abilities.supaextra.NewSparClawAbility;

import xyz.pixelatedw.mineminenomi.api.entities.GoalUtil;
import xyz.pixelatedw.mineminenomi.api.entities.ai.AbilityWrapperGoal;
import xyz.pixelatedw.mineminenomi.init.ModAbilityKeys;

public class ReworkedSparClawWrapperGoal extends AbilityWrapperGoal<MobEntity, NewSparClawAbility> {

  public ReworkedSparClawWrapperGoal(MobEntity entity) {
    super(entity, NewSparClawAbility.INSTANCE);
  }

  @Override
  public boolean canUseWrapper() {
    return GoalUtil.hasAliveTarget(this.entity);
  }

  @Override
  public boolean canContinueToUseWrapper() {
    // Always true, so this goal never ends itself, unlike AtomicRushWrapperGoal, which ties
    // continuation to the CONTINUOUS component.
    return true;
  }

  @Override
  public void startWrapper() {
  }

  @Override
  public void tickWrapper() {
  }

  @Override
  public void stopWrapper() {
    this.getAbility().getComponent(ModAbilityKeys.CONTINUOUS).ifPresent(comp -> comp.stopContinuity(entity));

  }
}
