/*
 * Runs a short charged mace sweep for shield users. Each use starts a charge of CHARGE_TICKS, with
 * a swing animation chosen for the user's main hand. Every charge tick and the end of the charge
 * fling nearby projectiles in front of the user away. When the charge ends normally, the main-hand
 * item loses 1 durability and the swing is broadcast. Then each target that getTargetsInArea
 * returns within RANGE, other than the user and anyone more than 2.5 blocks above the floor, takes
 * DAMAGE and has its movement blocked for 40 ticks. If canUseBlunt fails mid-charge, forcedStop
 * makes the end event skip the strike; the cooldown starts in both cases, and also on equip.
 */
package net.talsario.cartaddon.abilities.shield;

import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.projectile.ProjectileEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.network.play.server.SAnimateHandPacket;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.HandSide;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.server.ServerWorld;
import net.talsario.cartaddon.api.helpers.AbilityLimits;
import net.talsario.cartaddon.init.CartAnimations;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AbilityComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.DevilFruitHelper;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.particles.effects.GroundParticlesEffect;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class RimSweepAbility extends Ability {
   private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "rim_sweep", new Pair[] {
      (Pair)ImmutablePair.of("The user charges and swings their mace, stunning nearby enemies.", (Object)null)
   });
   public static final ParticleEffect PARTICLES = new GroundParticlesEffect(5, 100);

   private static final float COOLDOWN = 240F;
   private static final float DAMAGE = 20F;
   private static final float RANGE = 3.5F;
   /**
    * Also passed as the animation length, so the swing and the charge finish together.
    */
   private static final int CHARGE_TICKS = 10;

   // --- Deflection of nearby projectiles in front of the user ---
   private static final float PROJ_BLOCK_RANGE = 2.0F;
   /**
    * This is the full cone angle; isEntityInViewCone halves it, giving 45 degrees either side of
    * the look direction.
    */
   private static final float PROJ_FOV_DEG     = 90.0F;
   /**
    * A deflected projectile leaves at 1.25 along the direction away from the user, plus 0.12
    * upward.
    */
   private static final double PROJ_FLING_SPEED = 1.25;
   private static final double PROJ_FLING_Y     = 0.12;

   public static final AbilityCore<RimSweepAbility> INSTANCE = (new AbilityCore.Builder(
         "Rim Sweep", AbilityCategory.STYLE, RimSweepAbility::new))
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(
               AbilityDescriptionLine.NEW_LINE,
               DealDamageComponent.getTooltip(DAMAGE),
               ChargeComponent.getTooltip(CHARGE_TICKS),
               CooldownComponent.getTooltip(COOLDOWN),
               RangeComponent.getTooltip(RANGE, RangeComponent.RangeType.AOE))
            .setSourceType(SourceType.BLUNT)
            .setSourceElement(SourceElement.SHOCKWAVE)
            .setSourceHakiNature(SourceHakiNature.IMBUING)
            .build();

   private final ContinuousComponent continuousComponent;
   private final DealDamageComponent dealDamageComponent;
   private final AnimationComponent animationComponent;
   private final RangeComponent rangeComponent;
   private final ChargeComponent chargeComponent;

   /**
    * Set only when canUseBlunt fails during a charge and read by endChargeEvent to skip the
    * strike; each new use clears it, so an aborted charge does not suppress the next one.
    */
   private boolean forcedStop = false;

   public RimSweepAbility(AbilityCore<RimSweepAbility> core) {
      super(core);
      this.continuousComponent = new ContinuousComponent(this);
      this.dealDamageComponent = new DealDamageComponent(this);
      this.animationComponent = new AnimationComponent(this);
      this.rangeComponent = new RangeComponent(this);

      this.chargeComponent = (new ChargeComponent(this))
         .addStartEvent(this::startChargeEvent)
         .addTickEvent(this::tickChargeEvent)
         .addEndEvent(this::endChargeEvent);

      this.isNew = true;

      this.addComponents(new AbilityComponent[]{
         this.chargeComponent,
         this.animationComponent,
         this.continuousComponent,
         this.dealDamageComponent,
         this.rangeComponent
      });

      this.addCanUseCheck(AbilityLimits::requiresShield);
      this.addCanUseCheck(AbilityLimits::fruitless);

      this.addUseEvent(this::onUseEvent);
      this.addEquipEvent(this::equipEvent);
   }

   /**
    * Starting the cooldown on equip means a freshly equipped ability cannot be used until COOLDOWN
    * has passed.
    */
   public void equipEvent(LivingEntity entity, Ability ability) {
      this.cooldownComponent.startCooldown(entity, COOLDOWN);
   }

   private void onUseEvent(LivingEntity entity, IAbility ability) {
      // Presses during a charge are ignored, so they neither restart the charge nor replay the
      // animation.
      if (this.chargeComponent.isCharging()) return;

      this.forcedStop = false;

      // The animation is picked by the user's main-hand side, falling back to the left-swing
      // variant for any side other than RIGHT.
      if (entity.func_184591_cq() == HandSide.RIGHT) {
         this.animationComponent.start(entity, CartAnimations.STRIKING_SWING_RIGHT, CHARGE_TICKS);
      } else {
         this.animationComponent.start(entity, CartAnimations.STRIKING_SWING_LEFT, CHARGE_TICKS);
      }

      this.chargeComponent.startCharging(entity, CHARGE_TICKS);
   }

   private void startChargeEvent(LivingEntity player, IAbility ability) {}

   private void tickChargeEvent(LivingEntity player, IAbility ability) {
      // Deflection runs on every charge tick, not only at the strike, so projectiles arriving
      // during the windup are also turned away.
      repelProjectilesSmall(player);

      // The check runs each tick, so losing the ability to use blunt weapons mid-charge aborts the
      // sweep at once.
      if (!AbilityLimits.canUseBlunt(player)) {
         this.forcedStop = true;
         this.chargeComponent.stopCharging(player);
      }
   }

   private void endChargeEvent(LivingEntity player, IAbility ability) {
      // Projectiles are deflected at the end even when the charge was forced to stop.
      repelProjectilesSmall(player);

      if (!this.forcedStop) {
         ItemStack stack = player.func_184614_ca();
         // The item loses 1 durability; the callback plays the main-hand break effect if the stack
         // breaks.
         stack.func_222118_a(1, player, (user) -> {
            user.func_213361_c(EquipmentSlotType.MAINHAND);
         });

         // The swing packet is sent only from the server, to the players tracking the user.
         if (!player.field_70170_p.field_72995_K) {
            ((ServerWorld)player.field_70170_p).func_72863_F()
               .func_217216_a(player, new SAnimateHandPacket(player, 0));
         }

         this.PARTICLES.spawn(player.field_70170_p, player.func_226277_ct_(), player.func_226278_cu_(), player.func_226281_cx_(), 0, 0, 0);

         List<LivingEntity> targets = this.rangeComponent.getTargetsInArea(player, RANGE);
         targets.remove(player);
         // Example: a target in the air 3 blocks above the floor is dropped, while one 2 blocks
         // up, or any target on the ground, stays in the list.
         targets.removeIf((e) -> !e.func_233570_aj_() && DevilFruitHelper.getDifferenceToFloor(e) > 2.5D);

         for (LivingEntity target : targets) {
            this.dealDamageComponent.hurtTarget(player, target, DAMAGE);
            // Each hit target also gets MOVEMENT_BLOCKED for 40 ticks at amplifier 0.
            target.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 40, 0, false, false));
         }
      }

      this.animationComponent.stop(player);
      // The cooldown starts even after a forced stop, so an aborted charge still costs the full
      // COOLDOWN.
      this.cooldownComponent.startCooldown(player, COOLDOWN);
   }

   /**
    * Scans every entity within PROJ_BLOCK_RANGE of the user's position and keeps only
    * ProjectileEntity instances inside the 90-degree cone. It makes no owner check, so the user's
    * own projectiles are flung too.
    */
   private static void repelProjectilesSmall(LivingEntity entity) {
      for (Object obj : WyHelper.getNearbyEntities(entity.func_213303_ch(), entity.field_70170_p, PROJ_BLOCK_RANGE, null, new Class[]{Entity.class})) {
         if (!(obj instanceof ProjectileEntity)) continue;

         ProjectileEntity projectile = (ProjectileEntity)obj;

         if (!isEntityInViewCone(entity, projectile, PROJ_FOV_DEG)) continue;

         Vector3d away = projectile.func_213303_ch().func_178788_d(entity.func_213303_ch());
         // A projectile at the user's exact position gives no usable direction, so the look vector
         // is used instead.
         if (away.func_189985_c() < 1.0E-6) away = entity.func_70040_Z();

         // Example: a projectile 2 blocks due east of the user gets motion (1.25, 0.12, 0).
         away = away.func_72432_b().func_186678_a(PROJ_FLING_SPEED).func_72441_c(0.0, PROJ_FLING_Y, 0.0);

         projectile.func_213317_d(away);
         // Flagging the velocity change makes the new motion reach clients.
         projectile.field_70133_I = true;
      }
   }

   /**
    * Aims from the viewer's eye to the target's mid-height and compares the normalized dot product
    * with cos(fovDeg / 2). With 90 degrees the threshold is about 0.707, so a target 30 degrees
    * off the look direction (dot about 0.87) passes, and one at 60 degrees (dot 0.5) fails.
    */
   private static boolean isEntityInViewCone(LivingEntity viewer, Entity target, float fovDeg) {
      Vector3d eye = viewer.func_174824_e(1.0F);
      Vector3d toTarget = target.func_213303_ch().func_72441_c(0.0, target.func_213302_cg() * 0.5, 0.0).func_178788_d(eye);
      // A target at the eye point itself counts as inside the cone.
      if (toTarget.func_189985_c() < 1.0E-6) return true;
      Vector3d look = viewer.func_70040_Z();
      double dot = look.func_72432_b().func_72430_b(toTarget.func_72432_b());
      double cos = Math.cos(Math.toRadians(fovDeg * 0.5F));
      return dot >= cos;
   }
}
