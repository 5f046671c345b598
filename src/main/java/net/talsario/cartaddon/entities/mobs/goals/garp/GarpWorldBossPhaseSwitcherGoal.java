/*
 * Applies the same three-phase progression to the world boss Garp, switching only while a living
 * target exists.
 */
package net.talsario.cartaddon.entities.mobs.goals.garp;

import net.talsario.cartaddon.entities.mobs.marines.worldboss.GarpWorldBossEntity;

import xyz.pixelatedw.mineminenomi.api.entities.GoalUtil;
import xyz.pixelatedw.mineminenomi.api.entities.ai.TickedGoal;

public class GarpWorldBossPhaseSwitcherGoal extends TickedGoal<GarpWorldBossEntity> {
 public GarpWorldBossPhaseSwitcherGoal(GarpWorldBossEntity entity) {
  super(entity);
 }

 @Override
 public boolean func_75250_a() {
  if (!GoalUtil.hasAliveTarget(entity)) return false;

  if (entity.isFirstPhaseActive() && trySwitchToSecondPhase()) {
   entity.startSecondPhase();
   return true;
  }

  // Runs only once phase two is active, so phase three is never reached from phase one in one
  // call.
  if (entity.isSecondPhaseActive() && trySwitchToThirdPhase()) {
   entity.startThirdPhase();
   return true;
  }

  return false;
 }

 private boolean trySwitchToSecondPhase() {
  return !GoalUtil.hasHealthAbovePercentage(entity, 70);
 }

 private boolean trySwitchToThirdPhase() {
  if (!entity.isDifficultyHardOrAbove()) return false;
  // Revenge above 0.5 forces phase three whatever the remaining health.
  if (entity.getPainMeter().getRevengePercentage() > 0.5F) return true;
  return !GoalUtil.hasHealthAbovePercentage(entity, 50);
 }

 @Override
 public boolean func_75253_b() {
  // Always false, so the goal stops after the check that fired it, and each switch needs a fresh
  // start check.
  return false;
 }
}
