/*
 * Runs the hawk's ultimate phase when it has a living target, its health is at or below half its
 * maximum, and the ultimate is available. Starting the goal calls startUltiPhase. The goal keeps
 * running while the ultimate stays available. Stopping it puts the entity back in its second
 * phase. A cooldown, counted from the goal's last end tick, limits how often it can be used again.
 */
package net.talsario.cartaddon.entities.mobs.goals.shawk;

import net.talsario.cartaddon.entities.mobs.marines.SHawkEntity;

import xyz.pixelatedw.mineminenomi.api.entities.GoalUtil;
import xyz.pixelatedw.mineminenomi.api.entities.ai.TickedGoal;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class SHawkEntityPhaseSwitcherGoal extends TickedGoal<SHawkEntity> {

   private float ultiReuseTime;

   public SHawkEntityPhaseSwitcherGoal(SHawkEntity entity) {
      super(entity);
      // The cooldown is 3 minutes on a hard challenge and 6 minutes otherwise, stored in ticks.
      this.ultiReuseTime = entity.getChallengeInfo().isDifficultyHard() ? WyHelper.minutesToTicks(3.0F) : WyHelper.minutesToTicks(6.0F);
   }

   @Override
   public boolean func_75250_a() {
      if (!GoalUtil.hasAliveTarget(this.entity)) {
         return false;
      }
      if (this.entity.func_110143_aJ() > WyHelper.percentage(50.0, this.entity.func_110138_aP())) {
         return false;
      }
      if (!this.entity.isUltiAvailable()) {
         return false;
      }
      // A last end tick of zero or less skips the cooldown, so the first use is not delayed.
      return this.getLastEndTick() <= 0L || this.hasTimePassedSinceLastEnd(this.ultiReuseTime);
   }

   @Override
   public boolean func_75253_b() {
      return this.entity.isUltiAvailable();
   }

   @Override
   public void func_75249_e() {
      super.func_75249_e();
      this.entity.startUltiPhase();
   }

   @Override
   public void func_75246_d() {
      super.func_75246_d();
   }

   @Override
   public void func_75251_c() {
      super.func_75251_c();
      this.entity.startSecondPhase();
   }
}
