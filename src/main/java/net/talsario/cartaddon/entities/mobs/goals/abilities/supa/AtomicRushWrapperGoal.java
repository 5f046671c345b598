/*
 * Lets a mob run AtomicRushAbility whenever it has a living target, and passes the JUMP, MOVE and
 * LOOK goal flags to func_220684_a. The goal runs only while the ability's CONTINUOUS component
 * reports isContinuous. On stop it ends that continuity for the entity. No target is cached, and
 * start and tick do nothing.
 */
package net.talsario.cartaddon.entities.mobs.goals.abilities.supa;

import java.util.EnumSet;

import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.goal.Goal;

import xyz.pixelatedw.mineminenomi.abilities.supa.AtomicRushAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.entities.GoalUtil;
import xyz.pixelatedw.mineminenomi.api.entities.ai.AbilityWrapperGoal;
import xyz.pixelatedw.mineminenomi.init.ModAbilityKeys;

public class AtomicRushWrapperGoal extends AbilityWrapperGoal<MobEntity, AtomicRushAbility> {

  public AtomicRushWrapperGoal(MobEntity entity) {
    super(entity, AtomicRushAbility.INSTANCE);
    this.func_220684_a(EnumSet.of(Goal.Flag.JUMP, Goal.Flag.MOVE, Goal.Flag.LOOK));
  }

  @Override
  public boolean canUseWrapper() {
    return GoalUtil.hasAliveTarget(this.entity);
  }

  @Override
  public boolean canContinueToUseWrapper() {
    // An absent CONTINUOUS component maps to false, so an ability without one stops at the first
    // continuation check.
    return this.getAbility().getComponent(ModAbilityKeys.CONTINUOUS).map(ContinuousComponent::isContinuous).orElse(false);
  }

  @Override
  public void startWrapper() {
  }

  @Override
  public void tickWrapper() {
  }

  @Override
  public void stopWrapper() {
    // ifPresent makes stopping a no-op when the ability has no CONTINUOUS component.
    this.getAbility().getComponent(ModAbilityKeys.CONTINUOUS).ifPresent(comp -> comp.stopContinuity(entity));

  }
}
