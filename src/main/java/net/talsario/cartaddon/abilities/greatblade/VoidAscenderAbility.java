/*
 * Defines a great-blade style ability that dashes the user forward, grabs an entity it reaches
 * and, after a short charge, slashes it upward. Control runs through two phases linked by the
 * target field. A continuity of HOLD_TIME drives the dash and the grab. Its end event either
 * starts a 5 charge with an animation or, if nothing was grabbed, starts the 240 cooldown. The
 * charge end event deals DAMAGE, launches the target and starts the cooldown. The static block
 * builds INSTANCE with tooltips from the constants and lets only great-blade players who finished
 * GREAT_BLADE_05 unlock it.
 */
package net.talsario.cartaddon.abilities.greatblade;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.api.helpers.AbilityLimits;
import net.talsario.cartaddon.init.CartAbilityPools;
import net.talsario.cartaddon.init.CartQuests;
import net.talsario.cartaddon.init.CartValues;
import net.talsario.cartaddon.particles.effects.brawler.BlueHoleParticleEffect;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityPool2;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AbilityComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.GrabEntityComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.PoolComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.AbilityDamageSource;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.data.entity.quests.IQuestData;
import xyz.pixelatedw.mineminenomi.data.entity.quests.QuestDataCapability;
import xyz.pixelatedw.mineminenomi.init.ModAbilityPools;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class VoidAscenderAbility extends Ability {
	
	   private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "void_ascender", new Pair[]{ImmutablePair.of("The user dashes forward and slashes a target upwards.", (Object)null)});
	   private static final int COOLDOWN = 240;
	   private static final int HOLD_TIME = 30;
	   /**
	    * Base grab reach, multiplied at use by AbilityLimits.raceScaleWidth; with a width of 2 the
	    * grab area is 4.5 in both length and width.
	    */
	   private static final float RANGE = 2.25F;
	   public static final BlueHoleParticleEffect PARTICLES = new BlueHoleParticleEffect();
	   public static final AbilityCore<VoidAscenderAbility> INSTANCE;
	   private final ContinuousComponent continuousComponent;
	   private final RangeComponent rangeComponent;
	   private final GrabEntityComponent grabEntityComponent;
	   private final DealDamageComponent dealDamageComponent;
	   private final ChargeComponent chargeComponent;
	   private final PoolComponent poolComponent;
	   /**
	    * Holds the entity grabbed when the continuity ends, until endChargeEvent damages it; it is
	    * reset to null at dash start and after the slash.
	    */
	   LivingEntity target;
	   /**
	    * Static and not final; the static block reads it once for the tooltip, while
	    * endChargeEvent reads it on every hit.
	    */
	   private static float DAMAGE = 40.0F;
	   private final AnimationComponent animationComponent;
	   
	   public VoidAscenderAbility(AbilityCore<VoidAscenderAbility> core) {
	      super(core);
	      this.continuousComponent = (new ContinuousComponent(this, true)).addStartEvent(this::onContinuityStart).addTickEvent(this::onContinuityTick).addEndEvent(this::onContinuityEnd);
	      this.rangeComponent = new RangeComponent(this);
	      this.grabEntityComponent = new GrabEntityComponent(this, false, true, 1.0F);
	      this.dealDamageComponent = new DealDamageComponent(this);
	      this.chargeComponent = (new ChargeComponent(this)).addStartEvent(this::startChargeEvent).addTickEvent(this::tickChargeEvent).addEndEvent(this::endChargeEvent);
	      this.poolComponent = new PoolComponent(this, CartAbilityPools.INIT_JUMP, new AbilityPool2[]{ModAbilityPools.GRAB_ABILITY});
	      this.animationComponent = new AnimationComponent(this);
	      this.isNew = true;
	      this.addComponents(new AbilityComponent<?>[]{this.animationComponent, this.chargeComponent, this.poolComponent, this.dealDamageComponent, this.continuousComponent, this.rangeComponent, this.grabEntityComponent});
	      // Both the momentum check and the great-blade check gate use; onContinuityTick also
	      // calls super.canUse on each tick, so a failing check ends the dash.
	      this.addCanUseCheck(AbilityHelper::canUseMomentumAbilities);
	      this.addCanUseCheck(AbilityLimits::requiresGreatBlade);
	      this.addUseEvent(this::onUseEvent);
	   }
	   
	   private void onUseEvent(LivingEntity entity, IAbility ability) {
	      // Ignored while the dash or the charge is running, so a second press cannot restart the
	      // sequence part way through.
	      if (!this.continuousComponent.isContinuous() && !this.chargeComponent.isCharging()) {
	         this.continuousComponent.triggerContinuity(entity, HOLD_TIME);
	      }
	   }
	   
	   @SuppressWarnings("unused")
	   private void onContinuityStart(LivingEntity entity, IAbility ability) {
		   ItemStack stack = entity.func_184614_ca(); // Getting current stack in hand
		   // Passes 1 and a MAINHAND callback for the held item once per activation, before the
		   // dash begins.
		   stack.func_222118_a(1, entity, user -> user.func_213361_c(EquipmentSlotType.MAINHAND));
		   if (!entity.field_70170_p.field_72995_K) {
			   // Clears any target left from an earlier use, so endChargeEvent cannot act on a
			   // stale entity.
			   if (target != null) target = null;
		         
		         // The look vector is scaled by 5.0 or 4.0 depending on func_233570_aj_, and the
		         // result replaces the user's movement as the dash velocity.
		         Vector3d look = entity.func_70040_Z().func_72432_b();		        
		         Vector3d speed = look.func_186678_a(entity.func_233570_aj_() ? 5.0D : 4.0D);		         
		         AbilityHelper.setDeltaMovement(entity, speed.field_72450_a, speed.field_72448_b, speed.field_72449_c);
		       
		   }
	   }
	   
	   @SuppressWarnings("unused")
	   private void onContinuityTick(LivingEntity entity, IAbility ability) {
	      if (!entity.field_70170_p.field_72995_K) {
	         LivingEntity grabbedTarget = this.grabEntityComponent.getGrabbedEntity();
	         // The dash goes on only while the use checks pass and any existing grab can continue;
	         // otherwise it ends, which leads to the cooldown branch of onContinuityEnd if nothing
	         // is held.
	         if (!super.canUse(entity).isFail() && (grabbedTarget == null || this.grabEntityComponent.canContinueGrab(entity))) {
                 if (grabbedTarget == null) {
                    // Tries on each tick to grab the nearest entity within RANGE scaled by race
                    // width, used as both length and width.
                    this.grabEntityComponent.grabNearest(entity, RANGE * AbilityLimits.raceScaleWidth(entity), RANGE * AbilityLimits.raceScaleWidth(entity), false);
         	     }

	         } else {
	            this.continuousComponent.stopContinuity(entity);
	         }

         // A successful grab ends the continuity in the same tick, so the end event sees the
         // grabbed entity and moves on to the charge.
         if (this.grabEntityComponent.hasGrabbedEntity()) {
            this.continuousComponent.stopContinuity(entity);
         }
	
	      }
	   }
   
	   @SuppressWarnings("unused")
	   private void onContinuityEnd(LivingEntity entity, IAbility ability) {
		   if (!entity.field_70170_p.field_72995_K) {
			   // This branch decides the outcome. A grab stores the target, starts a 5 charge with
			   // the BATTO_STRIKE animation and leaves the cooldown to endChargeEvent. A miss
			   // starts the 240 cooldown here.
			   if (this.grabEntityComponent.hasGrabbedEntity()) {
				   this.target = this.grabEntityComponent.getGrabbedEntity();
				
				   this.chargeComponent.startCharging(entity, 5.0F);
				   this.animationComponent.start(entity, ModAnimations.BATTO_STRIKE);
		   } else {
				this.cooldownComponent.startCooldown(entity, COOLDOWN);
			}
		}
	}
	
	   @SuppressWarnings("unused")
	   private void startChargeEvent(LivingEntity entity, IAbility ability) {
		   // While charging, the user gets MOVEMENT_BLOCKED for 5 ticks, and the dash is stopped
		   // by setting horizontal motion to 0 with a downward value of -0.5.
		   entity.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 5, 0));
		   AbilityHelper.setDeltaMovement(entity, 0.0D, -0.5D, 0.0D);
	
	   }
	   
	   @SuppressWarnings("unused")
	   private void tickChargeEvent(LivingEntity entity, IAbility ability) {
	
	   }
	
	   
	   @SuppressWarnings("unused")
	   private void endChargeEvent(LivingEntity entity, IAbility ability) {
	      // The grab is released before any damage, whether or not a target is stored.
	      this.grabEntityComponent.release(entity);
	      if (this.target != null) {
	         // Damage uses an ability source marked as slash, matching the SLASH source type set
	         // in the builder.
	         AbilityDamageSource source = (AbilityDamageSource)ModDamageSource.causeAbilityDamage(entity, this.getCore()).setSlash();
	         boolean hurt = this.dealDamageComponent.hurtTarget(entity, this.target, DAMAGE, source);
	         if (hurt) {
	            // The launch happens only on a successful hit. The x and z parts come from
	            // WyHelper.propulsion with factors 1.75 and the y part is a fixed 2.0, all added
	            // to the vector from func_213322_ci. DIZZY then follows for 10 ticks.
	            Vector3d speed = WyHelper.propulsion(entity, 1.75D, 1.75D);
	            AbilityHelper.setDeltaMovement(this.target, this.target.func_213322_ci().func_72441_c(speed.field_72450_a, 2.0D, speed.field_72449_c));
	            this.target.func_195064_c(new EffectInstance(ModEffects.DIZZY.get(), 10, 0));
	         }
	      }
	
	      // Cleanup runs at the end of every charge: the animation stops, target is reset and the
	      // 240 cooldown starts.
	      this.animationComponent.stop(entity);
	      this.target = null;
	      this.cooldownComponent.startCooldown(entity, COOLDOWN);
	   }
	   
	   /**
	    * Only players can unlock this ability, and they need the GREAT_BLADE fighting style plus a
	    * finished GREAT_BLADE_05 quest.
	    */
	   private static boolean canUnlock(LivingEntity entity) {
		      
		      if (!(entity instanceof PlayerEntity)) {
		         return false;
		      } else {
		         PlayerEntity player = (PlayerEntity)entity;
		         IEntityStats props = EntityStatsCapability.get(player);
		         IQuestData questProps = QuestDataCapability.get(player);
		         return props.getFightingStyle().equals(CartValues.GREAT_BLADE) && questProps.hasFinishedQuest(CartQuests.GREAT_BLADE_05);
		      }
	}
	 
	   static {
	      // The advanced tooltip also shows RANGE as a LINE range; haki nature IMBUING and source
	      // type SLASH are set, with no source element.
	      INSTANCE = (new AbilityCore.Builder("Void Ascender", AbilityCategory.STYLE, VoidAscenderAbility::new)).addDescriptionLine(DESCRIPTION).addAdvancedDescriptionLine(new AbilityDescriptionLine.IDescriptionLine[]{AbilityDescriptionLine.NEW_LINE, DealDamageComponent.getTooltip(DAMAGE), ContinuousComponent.getTooltip(HOLD_TIME), CooldownComponent.getTooltip(COOLDOWN), RangeComponent.getTooltip(RANGE, RangeComponent.RangeType.LINE)}).setSourceHakiNature(SourceHakiNature.IMBUING).setSourceType(new SourceType[]{SourceType.SLASH}).setUnlockCheck(VoidAscenderAbility::canUnlock).build();
	   }
}
