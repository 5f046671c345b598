/*
 * Defines a great-blade style ability that, while held, fills the area ahead of the user with
 * slash particles and damages entities in a line in front of them. Using it only starts a
 * continuity of HOLD. The start event is applied to the main-hand item once. Each tick event
 * spawns particles, slows the user and hits targets when the shared damageInterval allows it. The
 * end event starts the 250 cooldown. The static block builds INSTANCE with tooltips read from
 * DAMAGE, HOLD and COOLDOWN, and lets only great-blade players who finished GREAT_BLADE_02 unlock
 * it.
 */
package net.talsario.cartaddon.abilities.greatblade;

import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.network.play.server.SAnimateHandPacket;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.server.ServerWorld;
import net.talsario.cartaddon.api.helpers.AbilityLimits;
import net.talsario.cartaddon.init.CartParticleEffects;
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
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.HitTrackerComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.util.Interval;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.data.entity.quests.IQuestData;
import xyz.pixelatedw.mineminenomi.data.entity.quests.QuestDataCapability;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class ThousandSlicesAbility extends Ability {

   private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "thousand_slices", new Pair[]{ImmutablePair.of("The user unleashes multiple slashes in front of them.", (Object)null)});
   private static final float COOLDOWN = 250.0F;
   private static final float HOLD = 30.0F;
   public static final AbilityCore<ThousandSlicesAbility> INSTANCE;
   private final ContinuousComponent continuousComponent = (new ContinuousComponent(this)).addStartEvent(this::startContinuityEvent).addTickEvent(this::tickContinuityEvent).addEndEvent(this::endContinuityEvent);
   private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);
   private final RangeComponent rangeComponent = new RangeComponent(this);
   private final HitTrackerComponent hitTrackerComponent = new HitTrackerComponent(this);
   /**
    * Belongs to this instance and persists across ticks; tickContinuityEvent reads canTick once
    * per tick, so every target in that tick gets the same damage decision.
    */
   private final Interval damageInterval = new Interval(10);
   /**
    * Static and not final; the static block reads it once at class load for the tooltip, while
    * hurtTarget reads it on every hit, so a later change would reach damage but not the tooltip.
    */
   private static float DAMAGE = 20.0F;
   /**
    * Base reach for both particles and targeting, multiplied at each use by
    * AbilityLimits.raceScaleWidth; with a width of 1 the target line is 5 long and 5 wide.
    */
   private float RANGE = 5.0F;
   
   public ThousandSlicesAbility(AbilityCore<ThousandSlicesAbility> core) {
      super(core);
      this.isNew = true;
      this.addComponents(new AbilityComponent<?>[]{this.rangeComponent, this.continuousComponent, this.hitTrackerComponent, this.dealDamageComponent});
      
      // Use is refused unless AbilityLimits.requiresGreatBlade passes.
      this.addCanUseCheck(AbilityLimits::requiresGreatBlade);
      this.addUseEvent(this::onUseEvent);
   }
   
   
   @SuppressWarnings("unused")
   public void onUseEvent(LivingEntity entity, IAbility ability) {
      // Only starts the continuity; every effect of the ability comes from the three continuity
      // events wired on continuousComponent.
      this.continuousComponent.triggerContinuity(entity, HOLD);	  
   }
   
   private void startContinuityEvent(LivingEntity entity, IAbility ability) {	      
		ItemStack stack = entity.func_184614_ca(); // Getting current stack in hand
		// Passes 1 and a callback that hands EquipmentSlotType.MAINHAND to the user; being the
		// start event, this happens once per activation, not once per tick.
		stack.func_222118_a(1, entity, user -> user.func_213361_c(EquipmentSlotType.MAINHAND));
   }
   
   @SuppressWarnings("unused")
   private void tickContinuityEvent(LivingEntity entity, IAbility ability) {
      // Particles are placed around the location of this 4.0-long trace against blocks and
      // entities.
      RayTraceResult mop = WyHelper.rayTraceBlocksAndEntities(entity, 4.0D);
      // Eight random points per tick, each with two particle effects. Each axis is offset by
      // randomDouble() times RANGE times the race width, so with width 1 a random value of 0.4
      // shifts that axis by 2.0.
      for (int i = 0; i < 8; i++) {
         double x = mop.func_216347_e().field_72450_a + WyHelper.randomDouble() * (RANGE * AbilityLimits.raceScaleWidth(entity));
         double z = mop.func_216347_e().field_72449_c + WyHelper.randomDouble() * (RANGE * AbilityLimits.raceScaleWidth(entity));
         double y = mop.func_216347_e().field_72448_b + WyHelper.randomDouble() * (RANGE * AbilityLimits.raceScaleWidth(entity));
         WyHelper.spawnParticleEffect((ParticleEffect)CartParticleEffects.THOUSAND_SLICES.get(), entity, x, y, z);
         WyHelper.spawnParticleEffect((ParticleEffect)CartParticleEffects.BLACK_BLADE_WILD_SLASH.get(), entity, x, y, z);
      }
      
      // Re-applied on every tick with a 5-tick duration, amplifier 1 and hidden particles, so the
      // effect lasts only while the hold runs and shortly after.
      entity.func_195064_c(new EffectInstance(Effects.field_76421_d, 5, 1, false, false));
      List<LivingEntity> targets = this.rangeComponent.getTargetsInLine(entity, RANGE * AbilityLimits.raceScaleWidth(entity), RANGE * AbilityLimits.raceScaleWidth(entity));
      boolean canDamage = this.damageInterval.canTick();
      for(LivingEntity target : targets) {
         // Damage and the 2-tick MOVEMENT_BLOCKED both apply only on ticks where the interval
         // fired, so targets are pinned only on damage ticks.
         if (canDamage && this.hitTrackerComponent.canHit(target)) {
            boolean hurt = this.dealDamageComponent.hurtTarget(entity, target, DAMAGE);
            target.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 2, 1, false, false));
            
            if (hurt && !entity.field_70170_p.field_72995_K) {}
         }
         // Hits are cleared after each target in the loop, so the spacing between repeat hits
         // comes from damageInterval rather than from the hit tracker.
         this.hitTrackerComponent.clearHits();
      }
      
      // The branch casts the world to ServerWorld, so it relies on this flag being false only
      // there; it sends an SAnimateHandPacket with action 0 through the server world's chunk
      // source on every tick of the hold.
      if (!entity.field_70170_p.field_72995_K) {
         ((ServerWorld) entity.field_70170_p).func_72863_F().func_217216_a(entity, new SAnimateHandPacket(entity, 0));
      }
   }
   
   @SuppressWarnings("unused")
   private void endContinuityEvent(LivingEntity entity, IAbility ability) {
      // The cooldown starts only when the continuity ends, so the 250 countdown begins after the
      // whole hold has finished.
      this.cooldownComponent.startCooldown(entity, COOLDOWN);
   }
  
   /**
    * Non-players can never unlock this ability; a player needs both the GREAT_BLADE fighting style
    * and a finished GREAT_BLADE_02 quest.
    */
   private static boolean canUnlock(LivingEntity entity) {
	      
	      if (!(entity instanceof PlayerEntity)) {
	         return false;
	      } else {
	         PlayerEntity player = (PlayerEntity)entity;
	         IEntityStats props = (IEntityStats)EntityStatsCapability.get(player);
	         IQuestData questProps = (IQuestData)QuestDataCapability.get(player);
	         return props.getFightingStyle().equals(CartValues.GREAT_BLADE) && questProps.hasFinishedQuest(CartQuests.GREAT_BLADE_02);
	      }
   }
   static {
      // Fixes category STYLE, slash type, air element and imbuing haki nature; the advanced
      // tooltip lists damage, hold and cooldown taken from the constants above.
      INSTANCE = (new AbilityCore.Builder("Thousand Slices", AbilityCategory.STYLE, ThousandSlicesAbility::new)).addDescriptionLine(DESCRIPTION).addAdvancedDescriptionLine(new AbilityDescriptionLine.IDescriptionLine[]{AbilityDescriptionLine.NEW_LINE, DealDamageComponent.getTooltip(DAMAGE), ContinuousComponent.getTooltip(HOLD), CooldownComponent.getTooltip(COOLDOWN)}).setSourceHakiNature(SourceHakiNature.IMBUING).setSourceType(SourceType.SLASH).setSourceElement(SourceElement.AIR).setUnlockCheck(ThousandSlicesAbility::canUnlock).build();
   
   }
}
