/*
 * Moves Garp through its fight phases only while it has a living target: first to second once
 * health is no longer above 70 percent, then second to third on hard difficulty or above when
 * revenge exceeds 0.5 or health is no longer above 50 percent.
 */
package net.talsario.cartaddon.entities.mobs.goals.garp;

import net.talsario.cartaddon.entities.mobs.marines.GarpEntity;

import xyz.pixelatedw.mineminenomi.api.entities.GoalUtil;
import xyz.pixelatedw.mineminenomi.api.entities.ai.TickedGoal;

public class GarpSwitcherGoal extends TickedGoal<GarpEntity> {
    public GarpSwitcherGoal(GarpEntity entity) {
        super(entity);
    }

 @Override
 public boolean func_75250_a() {
  if (!GoalUtil.hasAliveTarget(entity)) return false;

  // Returning after one switch means a single check never advances two phases.
  if (entity.isFirstPhaseActive() && trySwitchToSecondPhase()) {
   entity.startSecondPhase();
   return true;
  }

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

  if (entity.getPainMeter().getRevengePercentage() > 0.5F) return true;

  return !GoalUtil.hasHealthAbovePercentage(entity, 50);
 }


 @Override
 public boolean func_75253_b() {
  return false;
 }
}
