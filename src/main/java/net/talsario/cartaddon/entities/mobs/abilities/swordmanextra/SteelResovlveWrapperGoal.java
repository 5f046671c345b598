/*
 * Drives SteelResolveAbility for a mob. The wrapper may start only while the mob has a living
 * attack target within 15 blocks, and from start and on every tick it keeps the mob facing that
 * target.
 */
package net.talsario.cartaddon.entities.mobs.abilities.swordmanextra;

import net.talsario.cartaddon.abilities.swordsmenextra.SteelResolveAbility;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;

import xyz.pixelatedw.mineminenomi.api.entities.GoalUtil;
import xyz.pixelatedw.mineminenomi.api.entities.ai.AbilityWrapperGoal;

public class SteelResovlveWrapperGoal extends AbilityWrapperGoal<MobEntity, SteelResolveAbility> {
   private LivingEntity target;
   private double distance = 15;

   public SteelResovlveWrapperGoal(MobEntity entity) {
      super(entity, SteelResolveAbility.INSTANCE);
   }

   @Override
   public boolean canUseWrapper() {
      if (!GoalUtil.hasAliveTarget(this.entity))
         return false;

      this.target = this.entity.func_70638_az();
      // Example: with the target 12 blocks away the check is false, so the goal may run; at 20
      // blocks it cannot.
      return GoalUtil.isOutsideDistance(this.entity, this.target, this.distance) ? false : true;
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
