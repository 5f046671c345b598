/*
 * Implements the Oni Giri sword-style ability and its Rengoku variant. Using it starts a charge;
 * when the charge ends the user dashes along their view line, damaging living entities in that
 * line, and is moved to the end point. The charge component runs startChargeEvent,
 * duringChargeEvent and endChargeEvent in that order. The hit tracker is cleared at charge start
 * and consulted before each hit. An alternate-mode component holds the current variant:
 * onAltModeChange swaps the displayed name and icon, and onUseEvent and endChargeEvent branch on
 * it. The Rengoku branch also launches three projectiles and uses its own charge time, damage,
 * trace length and cooldown.
 */
package net.talsario.cartaddon.abilities.santoryu;

import java.util.List;
import java.util.function.Predicate;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.ProjectileEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.network.IPacket;
import net.minecraft.network.play.server.SAnimateHandPacket;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.server.ServerWorld;
import net.talsario.cartaddon.api.helpers.AbilityLimits;
import net.talsario.cartaddon.cartapi.CartRegistry;
import net.talsario.cartaddon.entities.projectiles.santoryu.RengokuProjectile;
import net.talsario.cartaddon.entities.projectiles.santoryu.RengokuTwoProjectile;
import net.talsario.cartaddon.init.CartAnimations;
import net.talsario.cartaddon.init.CartQuests;
import net.talsario.cartaddon.init.CartValues;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AbilityComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AltModeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.HitTrackerComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.AbilityDamageSource;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.DevilFruitHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.HakiHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.TargetHelper;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.data.entity.quests.IQuestData;
import xyz.pixelatedw.mineminenomi.data.entity.quests.QuestDataCapability;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModSounds;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class OniGiriAbility extends Ability {
   /**
    * Registered tooltip text under the cartaddon namespace: a single line whose second pair
    * element is null.
    */
   private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText(
           "cartaddon",
           "oni_giri",
           new Pair[]{(Pair) ImmutablePair.of("The user dashes forward and rapidly slashes the opponent", null)});
   private static final float COOLDOWN = 180.0F;
   /**
    * Charge length in ticks for standard mode only; the Rengoku path passes 40 to startCharging
    * instead.
    */
   private static final int CHARGE_TIME = 35;
   /**
    * Damage per target in standard mode; the Rengoku branch passes 60 directly to hurtTarget.
    */
   private static final float DAMAGE = 50.0F;
   private static final float RANGE = 2.5F;
   /**
    * Standard dash length, also shown as the line range in the tooltip; the Rengoku branch starts
    * from a 15-block trace.
    */
   private static final float MAX_TELEPORT_DISTANCE = 25.0F;
   private static final float MAX_YAW_CHANGE = 45.0F;
   public static final AbilityCore<OniGiriAbility> INSTANCE;
   /**
    * Ties the charge phases to this class: startChargeEvent once, duringChargeEvent every charging
    * tick, endChargeEvent when the charge completes.
    */
   private final ChargeComponent chargeComponent = (new ChargeComponent(this)).addStartEvent(this::startChargeEvent).addTickEvent(this::duringChargeEvent).addEndEvent(this::endChargeEvent);
   private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);
   private final RangeComponent rangeComponent = new RangeComponent(this);
   private final AnimationComponent animationComponent = new AnimationComponent(this);

   private final HitTrackerComponent hitTrackerComponent = new HitTrackerComponent(this);
   /**
    * Assigned in the constructor rather than here because its change listener calls the instance
    * method onAltModeChange.
    */
   public AltModeComponent<Mode> altModeComponent;
   /**
    * Haki overuse threshold passed to checkForHakiOveruse before a Rengoku use; being static and
    * non-final, one value is shared by every instance.
    */
   public static int overuse = 800;
   private static final ResourceLocation DEFAULT_ICON = new ResourceLocation("cartaddon", "textures/abilities/oni_giri.png");
   private static final ResourceLocation ALT_ICON = new ResourceLocation("cartaddon", "textures/abilities/rengoku_oni_giri.png");

   private static final TranslationTextComponent DEFAULT =
           new TranslationTextComponent(
                   CartRegistry.registerName("ability." + "cartaddon" + "." + "oni_giri", "Oni Giri"));
   private static final TranslationTextComponent ALT =
           new TranslationTextComponent(
                   CartRegistry.registerName("ability." + "cartaddon" + "." + "rengoku_oni_giri", "Rengoku Oni Giri"));


   public OniGiriAbility(AbilityCore<OniGiriAbility> core) {
      super(core);
      super.isNew = true;
      // Starts in STANDARD; every mode change goes through onAltModeChange, so the display name
      // and icon follow the selected mode.
      this.altModeComponent = new AltModeComponent<>(this, Mode.class, Mode.STANDARD, true)
              .addChangeModeEvent((entity, ability, mode) -> OniGiriAbility.this.onAltModeChange(entity, ability, (Mode) mode));
      super.addComponents(this.altModeComponent, this.chargeComponent, this.dealDamageComponent, this.rangeComponent, this.animationComponent, this.hitTrackerComponent);
      // Both can-use checks must pass before the use event fires, in addition to the per-mode
      // checks in onUseEvent.
      super.addCanUseCheck(AbilityHelper::canUseMomentumAbilities);
      super.addCanUseCheck(AbilityLimits::requiresSantoryu);
      super.addUseEvent(this::onUseEvent);
   }

   /**
    * Gates the start of the charge per mode. Rengoku skips the three-sword check but must pass the
    * haki overuse check, except in a challenge dimension. Standard mode requires the swordsman
    * check, plus canUseSantoryu for players.
    */
   private void onUseEvent(LivingEntity entity, IAbility ability) {

      if (this.altModeComponent.isMode(Mode.RENGOKU_ONI_GIRI)) {
         if (!WyHelper.isInChallengeDimension(entity.field_70170_p)) {
            boolean isOnMaxOveruse = HakiHelper.checkForHakiOveruse(entity, OniGiriAbility.overuse);
            // At the overuse limit the use ends here with no charge, no message and no cooldown.
            if (isOnMaxOveruse) {
               return;
            }
         }
         this.chargeComponent.startCharging(entity, 40F);
      } else if ((!(entity instanceof PlayerEntity) || AbilityLimits.canUseSantoryu((PlayerEntity) entity)) && AbilityHelper.canUseSwordsmanAbilities(entity)) {
         this.chargeComponent.startCharging(entity, CHARGE_TIME);
      } else {
         // Sent when either standard-mode check fails; no charge starts.
         entity.func_145747_a(new StringTextComponent("You must be using three swords to use this ability!"), entity.func_110124_au());
      }

   }

   private void startChargeEvent(LivingEntity entity, IAbility ability) {
      // Resets hit history so every charge starts with no targets marked as hit.
      this.hitTrackerComponent.clearHits();
      this.animationComponent.start(entity, CartAnimations.ONIGIRI_CHARGE);
   }

   private void duringChargeEvent(LivingEntity entity, IAbility ability) {
      AbilityHelper.slowEntityFall(entity);
      // Re-applied every charging tick with a 5-tick duration, so the effect stays active for the
      // whole charge and runs out within 5 ticks after it ends.
      entity.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 5, 1, false, false));
   }

   private void endChargeEvent(LivingEntity entity, IAbility ability) {
      // Both branches follow the same order: wear the held items, find the dash end, shorten it
      // for projectiles, keep airborne users from rising, hit targets, move the user, then start
      // the cooldown.
      if (this.altModeComponent.isMode(Mode.RENGOKU_ONI_GIRI)) {

         // Players only: the main-hand and off-hand stacks each get a call with amount 1, with a
         // callback naming the matching equipment slot.
         if (entity instanceof PlayerEntity) {
            PlayerEntity player = (PlayerEntity) entity;
            ItemStack stack = player.func_184614_ca();
            stack.func_222118_a(1, entity, (user) -> {
               user.func_213361_c(EquipmentSlotType.MAINHAND);
            });
            stack = player.func_184592_cb();
            stack.func_222118_a(1, entity, (user) -> {
               user.func_213361_c(EquipmentSlotType.OFFHAND);
            });
         }

         // A 15-block trace gives the default end point; the mutable position is overwritten by
         // the second trace below.
         BlockPos.Mutable blockPos = WyHelper.rayTraceBlockSafe(entity, 15.0F).func_239590_i_();
         // Slash damage with a piercing factor of 0.75, which the standard branch does not add.
         AbilityDamageSource source = ((ModDamageSource) this.dealDamageComponent.getDamageSource(entity)).setSlash().setPiercing(0.75F);
         Vector3d startPos = entity.func_213303_ch();
         float actualTeleportDistance = 15.0F;

         // Shorten the dash if a projectile lies along the path
         double x;
         // Samples run at f = 0, 0.13, …, 0.91, eight points between the start and the traced
         // block. Over 15 blocks they fall about every 1.95 blocks, and the end block itself (f =
         // 1) is never sampled.
         double y;
         double z;
         for(double f = 0.0D; f < 1.0D; f += 0.13D) {
            x = MathHelper.func_219803_d(f, startPos.func_82615_a(), (double)blockPos.func_177958_n());
            y = MathHelper.func_219803_d(f, startPos.func_82617_b(), (double)blockPos.func_177956_o());
            z = MathHelper.func_219803_d(f, startPos.func_82616_c(), (double)blockPos.func_177952_p());
            Vector3d pos = new Vector3d(x, y, z);
            List<ProjectileEntity> projectiles = WyHelper.getNearbyEntities(pos, entity.field_70170_p, (double)entity.func_213311_cf(), (double)entity.func_213302_cg(), (double)entity.func_213311_cf(), (Predicate)null, new Class[]{ProjectileEntity.class});
            if (!projectiles.isEmpty()) {
               projectiles.sort(TargetHelper.closestComparator(startPos));
               // The dash length becomes the distance from the start to the closest projectile
               // found at the first sample point that has any; later samples are not checked.
               actualTeleportDistance = MathHelper.func_76133_a(((ProjectileEntity)projectiles.get(0)).func_195048_a(startPos));
               break;
            }
         }

         // Re-traces with the possibly shorter distance so the end point stops short of the
         // projectile.
         blockPos.func_189533_g(WyHelper.rayTraceBlockSafe(entity, actualTeleportDistance));
         double floorDifference = DevilFruitHelper.getDifferenceToFloor(entity);
         // Keeps an airborne user from rising. Example: at y 70.6 with more than one block to the
         // floor and a traced y of 74, the end y becomes 70.
         if (floorDifference > 1.0D && (double)blockPos.func_177956_o() > entity.func_226278_cu_()) {
            blockPos.func_185336_p((int)entity.func_226278_cu_());
         }

         // Targets are taken from the user's current position before the move, in a line whose
         // width scales with race, e.g. 2.5 × 1.2 = 3.0.
         for (LivingEntity target : this.rangeComponent.getTargetsInLine(entity, actualTeleportDistance, 2.5F * AbilityLimits.raceScaleWidth(entity))) {
            if (this.hitTrackerComponent.canHit(target)) {
               boolean hurt = this.dealDamageComponent.hurtTarget(entity, target, 60.0F, source);
               // Particles are spawned only on the server side, where the world can be cast to
               // ServerWorld.
               if (hurt && !entity.field_70170_p.field_72995_K) {
                  WyHelper.spawnParticles(ParticleTypes.field_197603_N, (ServerWorld)entity.field_70170_p, target.func_226277_ct_(), target.func_226278_cu_() + (double)target.func_70047_e(), target.func_226281_cx_());
               }
            }
         }

         entity.func_184210_p();
         // The user is placed at the integer block coordinates of the end point, not at a block
         // centre.
         entity.func_223102_j((double)blockPos.func_177958_n(), (double)blockPos.func_177956_o(), (double)blockPos.func_177952_p());
         if (!entity.field_70170_p.field_72995_K) {
            this.animationComponent.start(entity, ModAnimations.CROSSED_ATTACK);
         }
         // Runs after the move, so the sound is played at the entity's new position.
         entity.field_70170_p.func_184133_a((PlayerEntity)null, entity.func_233580_cy_(), ModSounds.DASH_ABILITY_SWOOSH_SFX.get(), SoundCategory.PLAYERS, 2.0F, 1.0F);

         if (!entity.field_70170_p.field_72995_K) {
            ((ServerWorld)entity.field_70170_p).func_72863_F().func_217216_a(entity, (IPacket) new SAnimateHandPacket(entity, 0));

         }

         // Three projectiles are spawned and aimed with the user's pitch: one at yaw minus 3, one
         // at yaw plus 3 and one straight ahead, all with the same remaining arguments.
         RengokuTwoProjectile proj = new RengokuTwoProjectile(entity.field_70170_p, entity);

         entity.field_70170_p.func_217376_c(proj);
         proj.func_234612_a_(entity, entity.field_70125_A, entity.field_70177_z - 3f, 0, 2, 0.75f);

         RengokuTwoProjectile proj2 = new RengokuTwoProjectile(entity.field_70170_p, entity);

         entity.field_70170_p.func_217376_c(proj2);
         proj2.func_234612_a_(entity, entity.field_70125_A, entity.field_70177_z + 3f, 0, 2, 0.75f);

         RengokuProjectile proj3 = new RengokuProjectile(entity.field_70170_p, entity);

         entity.field_70170_p.func_217376_c(proj3);
         proj3.func_234612_a_(entity, entity.field_70125_A, entity.field_70177_z + 0, 0, 2, 0.75f);

         // Lifetimes change only when the race factor differs from 1; for example a max life of 40
         // with factor 0.5 gives 20, truncated to an int.
         if (AbilityLimits.raceScaleProjectileLife(entity) != 1F) {
            proj.setLife((int)(proj.getMaxLife() * AbilityLimits.raceScaleProjectileLife(entity)));
            proj2.setLife((int)(proj2.getMaxLife() * AbilityLimits.raceScaleProjectileLife(entity)));
            proj3.setLife((int)(proj3.getMaxLife() * AbilityLimits.raceScaleProjectileLife(entity)));
         }
         this.animationComponent.stop(entity);
         // Rengoku passes 300 directly rather than COOLDOWN.
         this.cooldownComponent.startCooldown(entity, 300.0F);

      } else {

         if (entity instanceof PlayerEntity) {
            PlayerEntity player = (PlayerEntity) entity;
            ItemStack stack = player.func_184614_ca();
            stack.func_222118_a(1, entity, (user) -> {
               user.func_213361_c(EquipmentSlotType.MAINHAND);
            });
            stack = player.func_184592_cb();
            stack.func_222118_a(1, entity, (user) -> {
               user.func_213361_c(EquipmentSlotType.OFFHAND);
            });
         }

         // Standard mode traces 25 blocks, defaults to a 25-block dash and hits for 50. It adds no
         // piercing and fires no projectiles.
         BlockPos.Mutable blockPos = WyHelper.rayTraceBlockSafe(entity, 25.0F).func_239590_i_();
         AbilityDamageSource source = ((ModDamageSource) this.dealDamageComponent.getDamageSource(entity)).setSlash();
         Vector3d startPos = entity.func_213303_ch();
         // Stays at the full 25 unless the sampling loop finds a projectile.
         float actualTeleportDistance = MAX_TELEPORT_DISTANCE;

         double x;
         double y;
         double z;
         // Same sampling as the Rengoku branch; over 25 blocks the eight points fall about every
         // 3.25 blocks, the last at about 22.75.
         for (double f = 0.0D; f < 1.0D; f += 0.13D) {
            x = MathHelper.func_219803_d(f, startPos.func_82615_a(), blockPos.func_177958_n());
            y = MathHelper.func_219803_d(f, startPos.func_82617_b(), blockPos.func_177956_o());
            z = MathHelper.func_219803_d(f, startPos.func_82616_c(), blockPos.func_177952_p());
            Vector3d pos = new Vector3d(x, y, z);
            List<ProjectileEntity> projectiles = WyHelper.getNearbyEntities(pos, entity.field_70170_p, entity.func_213311_cf(), entity.func_213302_cg(), entity.func_213311_cf(), (Predicate) null, new Class[]{ProjectileEntity.class});
            if (!projectiles.isEmpty()) {
               projectiles.sort(TargetHelper.closestComparator(startPos));
               actualTeleportDistance = (float) MathHelper.func_76133_a(((ProjectileEntity) projectiles.get(0)).func_195048_a(startPos));
               break;
            }
         }

         blockPos.func_189533_g(WyHelper.rayTraceBlockSafe(entity, actualTeleportDistance));
         double floorDifference = DevilFruitHelper.getDifferenceToFloor(entity);
         // Same airborne clamp: the end y drops to the user's integer y when the user is more than
         // one block above the floor and the end point is higher.
         if (floorDifference > 1.0D && (double) blockPos.func_177956_o() > entity.func_226278_cu_()) {
            blockPos.func_185336_p((int) entity.func_226278_cu_());
         }

         // Line width is RANGE scaled by race, with the dash length as the line length.
         for (LivingEntity target : this.rangeComponent.getTargetsInLine(entity, actualTeleportDistance, RANGE * AbilityLimits.raceScaleWidth(entity))) {
            if (this.hitTrackerComponent.canHit(target)) {
               boolean hurt = this.dealDamageComponent.hurtTarget(entity, target, DAMAGE, source);
               if (hurt && !entity.field_70170_p.field_72995_K) {
                  WyHelper.spawnParticles(ParticleTypes.field_197603_N, (ServerWorld) entity.field_70170_p, target.func_226277_ct_(), target.func_226278_cu_() + (double) target.func_70047_e(), target.func_226281_cx_());
               }
            }
         }

         entity.func_184210_p();
         entity.func_223102_j((double) blockPos.func_177958_n(), (double) blockPos.func_177956_o(), (double) blockPos.func_177952_p());
         if (!entity.field_70170_p.field_72995_K) {
            this.animationComponent.start(entity, ModAnimations.CROSSED_ATTACK);
         }
         entity.field_70170_p.func_184133_a((PlayerEntity) null, entity.func_233580_cy_(), ModSounds.DASH_ABILITY_SWOOSH_SFX.get(), SoundCategory.PLAYERS, 2.0F, 1.0F);

         this.animationComponent.stop(entity);
         // Standard cooldown matches the value shown in the tooltip.
         this.cooldownComponent.startCooldown(entity, COOLDOWN);
      }
   }

   /**
    * Maps each mode to its name and icon; any other value leaves the display unchanged.
    */
   private void onAltModeChange(LivingEntity entity, IAbility ability, Mode mode) {
      if (mode == Mode.STANDARD) {
         super.setDisplayName(DEFAULT);
         super.setDisplayIcon(DEFAULT_ICON);
      } else if (mode == Mode.RENGOKU_ONI_GIRI) {
         super.setDisplayName(ALT);
         super.setDisplayIcon(ALT_ICON);
      }

   }

   /**
    * Builds, without spawning, a projectile owned by the entity in the entity's world.
    */
   private RengokuTwoProjectile createProjectile(LivingEntity entity) {

      return new RengokuTwoProjectile(entity.field_70170_p, entity);
   }

   /**
    * Only players can unlock; they need the Santoryu fighting style and a finished
    * SANTORYU_TRIAL_01 quest, both read from their capabilities.
    */
   private static boolean canUnlock(LivingEntity entity) {
      if (!(entity instanceof PlayerEntity)) {
         return false;
      } else {
         PlayerEntity player = (PlayerEntity)entity;
         IEntityStats props = (IEntityStats)EntityStatsCapability.get(player);
         IQuestData questProps = (IQuestData)QuestDataCapability.get(player);
         return props.getFightingStyle().equals(CartValues.SANTORYU) && questProps.hasFinishedQuest(CartQuests.SANTORYU_TRIAL_01);
      }
   }

   static {
      // Tooltip lines are built from the standard-mode constants, so they show a 180 cooldown, 35
      // charge, 50 damage and 25-block line range.
      INSTANCE = new AbilityCore.Builder("Oni Giri", AbilityCategory.STYLE, OniGiriAbility::new).addDescriptionLine(DESCRIPTION).addAdvancedDescriptionLine(new AbilityDescriptionLine.IDescriptionLine[]{AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN), ChargeComponent.getTooltip(CHARGE_TIME), DealDamageComponent.getTooltip(DAMAGE), RangeComponent.getTooltip(MAX_TELEPORT_DISTANCE, RangeComponent.RangeType.LINE)}).setSourceHakiNature(SourceHakiNature.IMBUING).setSourceType(new SourceType[]{SourceType.SLASH}).setUnlockCheck(OniGiriAbility::canUnlock).build();
   }

   /**
    * Values cycled by the alternate-mode component; STANDARD is the starting mode.
    */
   public static enum Mode {
      STANDARD,
      RENGOKU_ONI_GIRI;

      Mode() {
      }
   }
}
