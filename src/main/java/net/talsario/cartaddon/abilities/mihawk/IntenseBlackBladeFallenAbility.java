/*
 * Charges for 40 ticks while holding the user in place under a haki-coloured lightning discharge,
 * then dashes the user forward along their view and cuts every living entity in a 2.5-wide line
 * with damage scaled on the target's health. The start event clears the hit tracker, picks a
 * radius and mastery tier from haki experience, and builds the discharge from them. The tick event
 * freezes the user and keeps the discharge following them. The end event measures the dash,
 * shortened to the first projectile on the path, strikes the targets, moves the user and starts
 * the 1100-tick cooldown. The discharge, colour, radius and mastery fields are shared state set at
 * charge start and read by the later events, so the tick event relies on the start event having
 * created the discharge.
 */
package net.talsario.cartaddon.abilities.mihawk;

import java.awt.Color;
import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.ProjectileEntity;
import net.minecraft.network.play.server.SAnimateHandPacket;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.server.ServerWorld;
import net.talsario.cartaddon.api.helpers.AbilityLimits;
import net.talsario.cartaddon.init.CartAnimations;
import net.talsario.cartaddon.init.CartParticleEffects;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityPool2;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.HitTrackerComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.PoolComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.AbilityDamageSource;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.HakiHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.TargetHelper;
import xyz.pixelatedw.mineminenomi.data.entity.haki.HakiDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.haki.IHakiData;
import xyz.pixelatedw.mineminenomi.entities.LightningDischargeEntity;
import xyz.pixelatedw.mineminenomi.init.ModAbilityPools;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModSounds;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class IntenseBlackBladeFallenAbility extends Ability {
   private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "intense_black_blade_fallen", ImmutablePair.of("The user charges and cuts down any that oppose them. Damage scales on health of the target. Base damage of 50 + percent health of the opponent above 50% for a max of 100 damage. Also knocks down opponents. (Fruitless)", null));
   private static final float COOLDOWN = 1100.0F;
   private static final int CHARGE_TIME = 60;
   private static final float DAMAGE = 60.0F;
   /**
    * Width of the target line swept along the dash in the end event.
    */
   private static final float RANGE = 2.5F;
   /**
    * Caps the first ray trace, so the sampled dash path is never longer than 50 blocks; also shown
    * as the line range in the tooltip.
    */
   private static final float MAX_TELEPORT_DISTANCE = 50.0F;
   public static final AbilityCore<IntenseBlackBladeFallenAbility> INSTANCE = new AbilityCore.Builder("Intense Black Blade: Fallen", AbilityCategory.STYLE, IntenseBlackBladeFallenAbility::new)
         .addDescriptionLine(DESCRIPTION).addAdvancedDescriptionLine(new AbilityDescriptionLine.IDescriptionLine[] {AbilityDescriptionLine.NEW_LINE, DealDamageComponent.getTooltip(50.0F, 100.0F),
         ChargeComponent.getTooltip((float)40), CooldownComponent.getTooltip(COOLDOWN), RangeComponent.getTooltip(MAX_TELEPORT_DISTANCE, RangeComponent.RangeType.LINE)})
         .setSourceHakiNature(SourceHakiNature.IMBUING).setSourceType(SourceType.SLASH).build();
   /**
    * Its three events run in order, start, tick, end, and together form the whole ability; the use
    * event only begins the charge.
    */
   private final ChargeComponent chargeComponent = new ChargeComponent(this)
         .addStartEvent(this::startChargeEvent)
         .addTickEvent(this::duringChargeEvent)
         .addEndEvent(this::endChargeEvent);
   private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);
   private final RangeComponent rangeComponent = new RangeComponent(this);
   private final AnimationComponent animationComponent = new AnimationComponent(this);
   private final HitTrackerComponent hitTrackerComponent = new HitTrackerComponent(this);
   public static int overuse = 2000;
   /**
    * Built anew at each charge start; for a non-player it is configured but never added to the
    * world.
    */
   private LightningDischargeEntity discharge;
   /**
    * Outline colour of the discharge: green by default, replaced by the haoshoku colour at a
    * player's charge start; a non-player keeps whatever it last held.
    */
   private Color color = new Color(0x00db19);
   /**
    * Recomputed at every charge start; doubled to give the lightning length.
    */
   private int radius = 0;
   /**
    * Tier 0, 1 or 2 from haki experience; tier 2 doubles the discharge density and only tier 0
    * splits it.
    */
   private int haoMastery = 0;
   private final PoolComponent poolComponent;

   public IntenseBlackBladeFallenAbility(AbilityCore<IntenseBlackBladeFallenAbility> core) {
      super(core);
      this.poolComponent = new PoolComponent(this, ModAbilityPools.GRAB_ABILITY, new AbilityPool2[0]);
	  this.isNew = true;
      this.addComponents(this.poolComponent, this.chargeComponent, this.dealDamageComponent, this.rangeComponent, this.animationComponent, this.hitTrackerComponent);
      this.addCanUseCheck(AbilityHelper::canUseMomentumAbilities);
      this.addCanUseCheck(AbilityHelper::canUseSwordsmanAbilities);
      this.addCanUseCheck(AbilityLimits::fruitless);
      this.addUseEvent(this::onUseEvent);
   }

   private void onUseEvent(LivingEntity entity, IAbility ability) {
	   // Pressing again while charging is ignored, so a charge cannot restart midway.
	   if(!this.chargeComponent.isCharging())
		   this.chargeComponent.startCharging(entity, 40.0F);
   }
   
   private void startChargeEvent(LivingEntity entity, IAbility ability) {
	   // Resets hit tracking so each target can be struck once per use.
	   this.hitTrackerComponent.clearHits();
	   this.animationComponent.start(entity, CartAnimations.DIVINE_DEPARTURE_RIGHT);
      // Pitch is 0.5 plus a random float, so between 0.5 and 1.5; the tick event repeats the same
      // sound.
      entity.field_70170_p.func_184133_a((PlayerEntity) null, entity.func_233580_cy_(), ModSounds.HAKI_RELEASE_SFX.get(), SoundCategory.PLAYERS, 3.0f, 0.5f + entity.func_70681_au()
            .nextFloat());
      // Haki data is read at each charge start, so a tier gained between uses takes effect on the
      // next charge.
      IHakiData hakiProps = HakiDataCapability.get(entity);
      // Total haki exp divided by 100 picks the tier: 100 or less gives radius 10, up to 175 gives
      // 25, above 175 gives 40 (150 exp gives 1.5, so radius 25, mastery 1).
      float haoLevel = hakiProps.getTotalHakiExp() / 100.0f;
      if (haoLevel <= 1.0f) {
         this.radius = 10;
         this.haoMastery = 0;
      } else if (haoLevel > 1.0f && haoLevel <= 1.75f) {
    	 this.radius = 25;
         this.haoMastery = 1;
      } else if (haoLevel > 1.75f) {
    	 this.radius = 40;
         this.haoMastery = 2;
      }
      if (entity instanceof PlayerEntity)
          this.color = new Color(HakiHelper.getHaoshokuColour(entity));
      // Placed 1.5 above the feet with the user's yaw and pitch; the tick event later moves it to
      // 1.0 above.
      this.discharge = new LightningDischargeEntity(entity, entity.func_226277_ct_(), entity.func_226278_cu_() + 1.5, entity.func_226281_cx_(), entity.field_70177_z, entity.field_70125_A);
      // Has no lifetime until spawned; a player's copy then gets 40 ticks, a non-player's copy is
      // never added to the world.
      this.discharge.setAliveTicks(-1);
      this.discharge.setUpdateRate(8);
      // The lightning reach is twice the tier radius, e.g. 50 at radius 25.
      this.discharge.setLightningLength(this.radius * 2);
      this.discharge.setColor(new Color(0, 0, 0, 100));
      this.discharge.setOutlineColor(this.color);
      this.discharge.setRenderTransparent();
      this.discharge.setDetails(16);
      // Mastery 2 gives density 32; tiers 0 and 1 give 16.
      int density = this.haoMastery == 2 ? 32 : 16;
      this.discharge.setDensity(density);
      this.discharge.setSize(1.0f);
      this.discharge.setSkipSegments(1);
      if (this.haoMastery == 0)
          this.discharge.setSplit();
      // Only a player's discharge is spawned, so the later alive-tick changes matter only for
      // players.
      if (entity instanceof PlayerEntity) {
         entity.field_70170_p.func_217376_c(this.discharge);
         if (this.discharge != null)
            this.discharge.setAliveTicks(40);
      }
   }
   
   /**
    * Runs every charge tick, reapplying the hold on the user each time.
    */
   private void duringChargeEvent(LivingEntity entity, IAbility ability) {
      AbilityHelper.slowEntityFall(entity);
      // Zeroed motion, slowed fall and blocked movement keep the user in place for the whole
      // charge.
      AbilityHelper.setDeltaMovement(entity, 0.0D, 0.0D, 0.0D);
      // Lasts 5 ticks and is renewed each tick, so the block wears off shortly after the charge
      // ends.
      entity.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 5, 1, false, false));
       // Moves the discharge with the user every 5 charge ticks and repeats the sound every 10.
       if (this.chargeComponent.getChargeTime() % 5.0f == 0.0f)
           this.discharge.func_70107_b(entity.func_226277_ct_(), entity.func_226278_cu_() + 1.0D, entity.func_226281_cx_());
       // Both checks use the charge time as a float, so they fire only on exact multiples, e.g.
       // 10, 20, 30 and 40.
       if (this.chargeComponent.getChargeTime() % 10.0f == 0.0f)
           entity.field_70170_p.func_184133_a((PlayerEntity) null, entity.func_233580_cy_(), ModSounds.HAKI_RELEASE_SFX.get(), SoundCategory.PLAYERS, 3.0f, 0.5f + entity.func_70681_au().nextFloat());
       // Ends the discharge at once if the user dies mid-charge.
       if (this.discharge != null && !entity.func_70089_S())
          this.discharge.setAliveTicks(0);
   }
   
   /**
    * Needs the user still facing the target direction, since both ray traces and the target line
    * follow the user's view.
    */
   private void endChargeEvent(LivingEntity entity, IAbility ability) {
      // First trace, at full range, only gives the end point used to sample the dash path.
      BlockPos blockpos = WyHelper.rayTraceBlockSafe(entity, MAX_TELEPORT_DISTANCE);
      // Built once and reused for every target; the cast expects the component's source to be a
      // ModDamageSource.
      AbilityDamageSource source = (AbilityDamageSource) ((ModDamageSource) this.dealDamageComponent.getDamageSource(entity)).setSlash();
      // Taken before the move, so it serves both as the lerp start and as the point projectiles
      // are ranked from.
      Vector3d startPos = entity.func_213303_ch();
      float actualTeleportDistance = MAX_TELEPORT_DISTANCE;
      // Shorten the dash to the first projectile found along the path
      for (double progress = 0.0D; progress < 1.0D; progress += 0.13D) {
         // Samples run at progress 0, 0.13 and so on up to 0.91, eight points in all; the traced
         // end block itself is never sampled, so on a 50-block path they fall about 6.5 blocks
         // apart.
         double x = MathHelper.func_219803_d(progress, startPos.func_82615_a(), blockpos.func_177958_n());
         double y = MathHelper.func_219803_d(progress, startPos.func_82617_b(), blockpos.func_177956_o());
         double z = MathHelper.func_219803_d(progress, startPos.func_82616_c(), blockpos.func_177952_p());
         Vector3d pos = new Vector3d(x, y, z);
         // Looks for projectiles in a box the size of the user's width and height around each
         // sample point.
         List<ProjectileEntity> projectiles = WyHelper.getNearbyEntities(pos, entity.field_70170_p, entity.func_213311_cf(), entity.func_213302_cg(), entity.func_213311_cf(), null, new Class[] {
               ProjectileEntity.class
         });
         if (!projectiles.isEmpty()) {
            // Ranked from the start, not the sample, so a projectile 12 blocks away gives a
            // squared distance of 144 and a dash of 12.
            projectiles.sort(TargetHelper.closestComparator(startPos));
            // The dash is cut to the straight distance from the start to the projectile nearest
            // the start.
            actualTeleportDistance = (float) MathHelper.func_76133_a(projectiles.get(0).func_195048_a(startPos));
            break;
         }
      }
      // Traces again with the shortened distance, so the landing point stops short of the
      // projectile.
      blockpos = WyHelper.rayTraceBlockSafe(entity, actualTeleportDistance);
      // Targets are gathered along the shortened line, 2.5 wide, before the user moves.
      List<LivingEntity> targets = this.rangeComponent.getTargetsInLine(entity, actualTeleportDistance, RANGE);
      // The tracker, cleared at charge start, decides whether this target may still be struck
      // during this use.
      for (LivingEntity target : targets) {
         if (this.hitTrackerComponent.canHit(target)) {
        	 // Current health as a percentage of max health; damage is 50 below 50%, otherwise 50
        	 // plus the percentage: 40/200 gives 20% and 50 damage, 150/200 gives 75% and 125
        	 // damage.
        	 float percentHealth = (target.func_110143_aJ() * 100.0f)/target.func_110138_aP();
        	 float dmg = 50.0F;
        	 if(percentHealth >= 50.0f)
        		 dmg += percentHealth;
        	 // Uses the slash source built above, so every hit in one dash shares it.
        	 boolean hurt = this.dealDamageComponent.hurtTarget(entity, target, dmg, source);
             // Unconsciousness and the hit particles apply only when the damage actually landed.
             if(hurt)
            	 target.func_195064_c(new EffectInstance(ModEffects.UNCONSCIOUS.get(), 20, 0));
             // Particles are spawned only on the server side.
             if (hurt && !entity.field_70170_p.field_72995_K)
            	 WyHelper.spawnParticleEffect(CartParticleEffects.FALLEN_HIT.get(), entity, target.func_226277_ct_(), target.func_226280_cw_(), target.func_226281_cx_());
         }
      }
      // Detaches the user from any ridden entity before moving them.
      entity.func_184210_p();
      // Lands on the traced block's integer coordinates.
      entity.func_223102_j(blockpos.func_177958_n(), blockpos.func_177956_o(), blockpos.func_177952_p());
      // Only the server sends the swing animation packet, to clients tracking the user.
      if (!entity.field_70170_p.field_72995_K)
         ((ServerWorld) entity.field_70170_p).func_72863_F().func_217216_a(entity, new SAnimateHandPacket(entity, 0));
      // Plays at the landing point, since the user has already moved.
      entity.field_70170_p.func_184133_a((PlayerEntity) null, entity.func_233580_cy_(), ModSounds.DASH_ABILITY_SWOOSH_SFX.get(), SoundCategory.PLAYERS, 2.0f, 1.0f);
      // Lets the discharge linger 30 more ticks after the dash.
      if (this.discharge != null)
         this.discharge.setAliveTicks(30);
      this.animationComponent.stop(entity);
      // Started only here, when the charge ends and the dash has run.
      this.cooldownComponent.startCooldown(entity, COOLDOWN);
   }

}
