/*
 * Lets a player spend millet dumplings from their main inventory to fire a repeated burst of
 * dumpling projectiles. Using the ability toggles a continuous state, and while it is on, the bow
 * trigger's shoot event checks the cost and starts the repeater. The repeater's trigger event
 * fires one projectile per repetition, and its stop event ends continuity and starts the cooldown.
 * Using the ability again while it is continuous stops the repeater early.
 */
package net.talsario.cartaddon.abilities.kibi;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.abilities.sniperextra.ReworkedHissatsuAbility;
import net.talsario.cartaddon.entities.projectiles.kibi.KibiDanBoshiProjectile;
import net.talsario.cartaddon.init.CartItems;

import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.BowTriggerComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RepeaterComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;

public class KibiDanBoshiAbility extends Ability {

   private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText(
           "cartaddon", "kibi_dan_boshi",
           Pair.of("Fires 3 millet dumplings at targets. Costs 3 millet dumplings to use.", null));

   /**
    * Passed both to the tooltip and to startCooldown in the stop event, so the shown value and the
    * applied value stay the same.
    */
   private static final float COOLDOWN = 120.0F;

   /**
    * The number of dumplings a non-creative shot costs; it is also passed as both counts to
    * repeaterComponent.start.
    */
   private static final int DUMPLINGS_REQ = 3;

   public static final AbilityCore<KibiDanBoshiAbility> INSTANCE = new AbilityCore.Builder<KibiDanBoshiAbility>(
           "Kibi Dan Boshi", AbilityCategory.DEVIL_FRUITS, KibiDanBoshiAbility::new)
           .addDescriptionLine(DESCRIPTION)
           .addAdvancedDescriptionLine(
                   AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN),
                   ContinuousComponent.getTooltip()
           )
           .addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips())
           .setSourceHakiNature(SourceHakiNature.IMBUING)
           .setSourceType(SourceType.BULLET)
           .build();

   /**
    * These are wired in the constructor: continuity gates shooting, the bow trigger calls shoot,
    * the projectile component builds shots through createProjectile, and the repeater drives the
    * burst.
    */
   private final ContinuousComponent continuousComponent;
   private final BowTriggerComponent bowTriggerComponent;
   private final ProjectileComponent projectileComponent;
   private final RepeaterComponent repeaterComponent;

   public KibiDanBoshiAbility(AbilityCore<KibiDanBoshiAbility> core) {
      super(core);
      this.isNew = true;

      this.continuousComponent = new ContinuousComponent(this);
      this.bowTriggerComponent = new BowTriggerComponent(this).addShootEvent(this::shoot);
      this.projectileComponent = new ProjectileComponent(this, this::createProjectile);
      this.repeaterComponent = new RepeaterComponent(this)
              .addTriggerEvent(100, this::triggerRepeaterEvent)
              .addStopEvent(100, this::stopRepeaterEvent);

      this.addComponents(this.continuousComponent, this.bowTriggerComponent, this.projectileComponent, this.repeaterComponent);
      this.addUseEvent(this::onUseEvent);
   }

   /**
    * The first use enters continuous mode. A use while continuous stops the repeater and relies on
    * its registered stop event to clear continuity and start the cooldown.
    */
   public void onUseEvent(LivingEntity entity, IAbility ability) {
      if (this.continuousComponent.isContinuous()) {
         this.repeaterComponent.stop(entity);
      } else {
         this.continuousComponent.triggerContinuity(entity);
      }
   }

   /**
    * Bow shoot event. Only players can shoot; non-creative players pay the item cost.
    * Creative players are exempt from the item cost.
    */
   public boolean shoot(LivingEntity entity, IAbility ability) {
      // Firing a bow outside continuous mode returns false without firing, so the ability must be
      // used first.
      if (!this.continuousComponent.isContinuous()) {
         return false;
      }

      // Only players have the inventory that the cost is taken from, so other entities never fire.
      if (!(entity instanceof PlayerEntity)) {
         return false;
      }

      PlayerEntity player = (PlayerEntity) entity;

      // Creative players start the burst with no count and no consumption.
      if (player.field_71075_bZ.field_75098_d) {
         this.repeaterComponent.start(entity, DUMPLINGS_REQ, DUMPLINGS_REQ);
         return true;
      }

      // Checking the total first keeps the cost all-or-nothing: with only 2 dumplings, nothing is
      // removed and no burst starts.
      int found = countDumplings(player);
      if (found < DUMPLINGS_REQ) {
         return false;
      }

      // The count was checked just before, so this removes the full 3 before the burst begins.
      consumeDumplings(player, DUMPLINGS_REQ);
      this.repeaterComponent.start(entity, DUMPLINGS_REQ, DUMPLINGS_REQ);
      return true;
   }

   private void triggerRepeaterEvent(LivingEntity entity, IAbility ability) {
      // Hit-scan is decided again for each repetition by ReworkedHissatsuAbility's check, so it
      // can differ between shots of one burst.
      boolean isHitScan = ReworkedHissatsuAbility.checkHitScan(entity);
      this.projectileComponent.setHitScan(isHitScan);
      this.projectileComponent.shoot(entity, 4.0F, 10.0F);
   }

   /**
    * Once continuity ends here, later bow shots return false until the ability is used again.
    */
   private void stopRepeaterEvent(LivingEntity entity, IAbility ability) {
      this.continuousComponent.stopContinuity(entity);
      this.cooldownComponent.startCooldown(entity, COOLDOWN);
   }

   /**
    * This is the factory handed to the projectile component: each shot is created in the shooter's
    * world with the shooter and this ability.
    */
   private KibiDanBoshiProjectile createProjectile(LivingEntity entity) {
      return new KibiDanBoshiProjectile(entity.field_70170_p, entity, this);
   }

   /**
    * Sums the sizes of the non-empty millet dumpling stacks in the player's main inventory list.
    */
   private static int countDumplings(PlayerEntity player) {
      int count = 0;
      for (ItemStack stack : player.field_71071_by.field_70462_a) {
         if (!stack.func_190926_b() && stack.func_77973_b() == CartItems.MILLET_DUMPLING.get()) {
            count += stack.func_190916_E();
         }
      }
      return count;
   }

   /**
    * Removes up to amount dumplings across stacks in slot order. For example, stacks of 2 then 5
    * with amount 3 lose 2 and then 1, leaving 0 and 4; the loop breaks once remaining reaches
    * zero.
    */
   private static void consumeDumplings(PlayerEntity player, int amount) {
      int remaining = amount;
      for (ItemStack stack : player.field_71071_by.field_70462_a) {
         if (remaining <= 0) break;
         if (!stack.func_190926_b() && stack.func_77973_b() == CartItems.MILLET_DUMPLING.get()) {
            int take = Math.min(stack.func_190916_E(), remaining);
            stack.func_190918_g(take);
            remaining -= take;
         }
      }
   }

}
