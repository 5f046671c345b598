/*
 * Moves the bear world boss from its first phase to its second, and from its second to its third,
 * but only while it has a living target. The start check makes the switch itself and then returns
 * true. The continue check always returns false, so the goal ends right after a switch. The second
 * phase begins once health is no longer above 70 percent.
 */
package net.talsario.cartaddon.entities.mobs.goals.sbear;

import net.talsario.cartaddon.entities.mobs.marines.worldboss.SBearWorldBossEntity;

import xyz.pixelatedw.mineminenomi.api.entities.GoalUtil;
import xyz.pixelatedw.mineminenomi.api.entities.ai.TickedGoal;

public class SBearWorldBossPhaseSwitcherGoal extends TickedGoal<SBearWorldBossEntity> {

   public SBearWorldBossPhaseSwitcherGoal(SBearWorldBossEntity entity) {
      super(entity);
   }

   @Override
   public boolean func_75250_a() {
      if (!GoalUtil.hasAliveTarget(this.entity)) {
         return false;
      }
      // The first phase is checked before the second, so one call moves the boss forward only one
      // phase.
      if (this.entity.isFirstPhaseActive() && this.trySwitchToSecondPhase()) {
         this.entity.startSecondPhase();
         return true;
      }
      if (this.entity.isSecondPhaseActive() && this.trySwitchToThirdPhase()) {
         this.entity.startThirdPhase();
         return true;
      }
      return false;
   }

   private boolean trySwitchToSecondPhase() {
      return !GoalUtil.hasHealthAbovePercentage(this.entity, 70.0);
   }

   private boolean trySwitchToThirdPhase() {
      if (!this.entity.isDifficultyHardOrAbove()) {
         return false;
      }
      // On hard difficulty or above, revenge over 0.5 is enough for the third phase, even at full
      // health.
      if (this.entity.getPainMeter().getRevengePercentage() > 0.5f) {
         return true;
      }
      return !GoalUtil.hasHealthAbovePercentage(this.entity, 50.0);
   }

   @Override
   public boolean func_75253_b() {
      return false;
   }
}
