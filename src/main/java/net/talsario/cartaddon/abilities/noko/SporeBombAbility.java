/*
 * Runs a spore-powered bomb attack in stages: a use spends 90 spores from SporeMeterAbility and
 * starts a charge, the charge's start event spawns the bomb above the user, and each charge tick
 * keeps it alive and grows it. When the charge ends, a hold phase pins the bomb over the user's
 * head until a swing throws it or the hold ends. The end of the hold clears the bomb and starts
 * the cooldown. The single SporeBombProjectile field is the state that links the charge, hold,
 * swing and end handlers.
 */
package net.talsario.cartaddon.abilities.noko;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.entities.projectiles.noko.SporeBombProjectile;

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
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RequireMorphComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.SwingTriggerComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

public class SporeBombAbility extends Ability {
	   private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "spore_bomb", new Pair[]{ImmutablePair.of("The user fires a ball of blue flames at the opponent that erupt into an explosion", (Object)null)});
	   /**
	    * Used both by startCooldown in onContinuityEnd and by the cooldown tooltip, so the two
	    * stay in step.
	    */
	   private static final float COOLDOWN = 600.0F;
	   /**
	    * Length of the charge phase, during which the bomb grows, and the value shown in the
	    * charge tooltip.
	    */
	   private static final float CHARGE_TIME = 40.0F;
	   /**
	    * Length of the hold phase that follows the charge, during which a swing throws the bomb.
	    */
	   private static final float HOLD_TIME = 150.0F;
	   private static final float startHeight = 10.5f;
	   
	   public SporeBombAbility(AbilityCore<SporeBombAbility> core) {
	      super(core);
	      super.isNew = true;
	      // The component fields are declared further down but are already set here, because Java
	      // runs instance field initializers right after super(core) returns.
	      super.addComponents(new AbilityComponent[]{this.continuousComponent, this.chargeComponent, this.swingTriggerComponent, this.animationComponent, this.projectileComponent});
	      super.addUseEvent(this::onUseEvent);
	   }

	   private void onUseEvent(LivingEntity entity, IAbility ability) {
		 // These checks come before consumeSpores, so pressing the ability during an active charge
		 // or hold spends no spores.
		 if (chargeComponent.isCharging() || continuousComponent.isContinuous()) {
		        return;
		    }
		 // consumeSpores already tells the entity when there are not enough spores
		 if (!SporeMeterAbility.consumeSpores(entity, 90)) {
		        return;
		    }
	      // The charge starts only on the server side (field_72995_K false), after the spores have
	      // been taken.
	      if(!entity.field_70170_p.field_72995_K && !chargeComponent.isCharging() && !continuousComponent.isContinuous())
	         chargeComponent.startCharging(entity, CHARGE_TIME);
	   }

	   private void onChargeStart(LivingEntity entity, IAbility ability) {
		 // getNewProjectile builds the bomb through createProjectile, which is registered on
		 // projectileComponent below.
		 SporeBombProjectile = (SporeBombProjectile)this.projectileComponent.getNewProjectile(entity);
		 // Places the bomb at the user's x and z, with y at eye height (func_70047_e) plus 5.
		 SporeBombProjectile.func_70107_b(entity.func_226277_ct_(), entity.func_226278_cu_() + (double)entity.func_70047_e() + 5, entity.func_226281_cx_());

		 entity.field_70170_p.func_217376_c(SporeBombProjectile);
	   }
	   
	   private void onChargeTick(LivingEntity entity, IAbility ability) {
	      // Stops the charge if the bomb has gone or is no longer alive.
	      if(SporeBombProjectile == null || !SporeBombProjectile.func_70089_S())
	          chargeComponent.stopCharging(entity);
	      this.animationComponent.start(entity, ModAnimations.RAISE_RIGHT_ARM);
	      // A 5-tick MOVEMENT_BLOCKED effect that is renewed every tick, so the user stays rooted
	      // for as long as the charge lasts.
	      entity.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 5, 0, false, false));
	      // Refilling life every tick keeps the bomb from expiring while it grows.
	      SporeBombProjectile.setLife(SporeBombProjectile.getMaxLife());
	      SporeBombProjectile.increaseSize();
	   }

	   private void onChargeEnd(LivingEntity entity, IAbility iAbility) {	     
	      // Starts the hold phase. The bomb kept in the field is reused, not respawned.
	      continuousComponent.startContinuity(entity, HOLD_TIME);
	      
	   }
	   
	   private void onSwing(LivingEntity entity, IAbility ability) {
	      if(this.continuousComponent.isContinuous()) {
	    	 // Throws with velocity 3.0 and inaccuracy 1.0 along the user's current pitch and yaw.
	    	 // Ending the hold afterwards triggers the cleanup in onContinuityEnd.
	    	 SporeBombProjectile.setGravity(0.28f);
	         SporeBombProjectile.func_234612_a_(entity, entity.field_70125_A + 0.0F, entity.field_70177_z, 0.0F, 3.0F, 1.0F);
	         continuousComponent.stopContinuity(entity);
	      }
	   }

	   private void onContinuityTick(LivingEntity entity, IAbility ability) {
		  // If the bomb has died, the hold ends early.
		  if(SporeBombProjectile == null || !SporeBombProjectile.func_70089_S())
			  continuousComponent.stopContinuity(entity);
		  else {
		    SporeBombProjectile.setDamage(70);
		     if (entity.func_233570_aj_()) {
		          // Each tick its life is refilled and it is moved back to the point above the
		          // user's head, so the held bomb follows the user.
		          SporeBombProjectile.setLife(SporeBombProjectile.getMaxLife());
		          SporeBombProjectile.func_70107_b(entity.func_226277_ct_(), entity.func_226278_cu_() + (double)entity.func_70047_e() + 5, entity.func_226281_cx_());
		        } else {
			          SporeBombProjectile.setLife(SporeBombProjectile.getMaxLife());
			          SporeBombProjectile.func_70107_b(entity.func_226277_ct_(), entity.func_226278_cu_() + (double)entity.func_70047_e() + 5, entity.func_226281_cx_());
			     }
			}
		  // A 5-tick effect at amplifier 5, reapplied on every hold tick.
		  entity.func_195064_c(new EffectInstance(Effects.field_76426_n, 5, 5, false, false));
	    } 

	   private void onContinuityEnd(LivingEntity entity, IAbility ability) {
	      if(!entity.field_70170_p.field_72995_K) {
	    		// Throws again only if the bomb is still alive and its life is below the maximum.
	    		// This throw adds 10 to the user's pitch.
	    		if (SporeBombProjectile != null && SporeBombProjectile.func_70089_S() && SporeBombProjectile.getLife() < SporeBombProjectile.getMaxLife()) {
	    	    	SporeBombProjectile.setGravity(0.28f);
	    	        SporeBombProjectile.func_234612_a_(entity, entity.field_70125_A + 10.0F, entity.field_70177_z, 0.0F, 3.0F, 1.0F);
	    	    }
	    	  // Cleared so the next cast spawns a new bomb and the tick handlers do not act on
	    	  // this one.
	    	  SporeBombProjectile = null;
	    	  this.animationComponent.stop(entity);
	         // The cooldown starts only when the hold ends, whether a swing ended it or time ran
	         // out.
	         super.cooldownComponent.startCooldown(entity, COOLDOWN);
	      }
	   }

	   private SporeBombProjectile createProjectile(LivingEntity entity) {
		  // The bomb is made with the user's world, the user as owner and this ability.
		  return new SporeBombProjectile(entity.field_70170_p, entity, this);
	   }

	   /**
	    * Registers the ability. The tooltip lines are built from the same constants the handlers
	    * use.
	    */
	   public static AbilityCore<SporeBombAbility> INSTANCE = 
			   (new AbilityCore.Builder("Spore Bomb", AbilityCategory.DEVIL_FRUITS, SporeBombAbility::new))
			   .addDescriptionLine(DESCRIPTION)
			   .addAdvancedDescriptionLine(DealDamageComponent.getTooltip(100.0F))
			   .addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips())
		       .addAdvancedDescriptionLine(ChargeComponent.getTooltip(CHARGE_TIME))
		       .addAdvancedDescriptionLine(ContinuousComponent.getTooltip(HOLD_TIME))
		       .addAdvancedDescriptionLine(CooldownComponent.getTooltip(COOLDOWN))
		       .addAdvancedDescriptionLine(new AbilityDescriptionLine.IDescriptionLine[]{AbilityDescriptionLine.NEW_LINE, RequireMorphComponent.getTooltip()})
		       .setSourceElement(SourceElement.POISON)
		       .setSourceHakiNature(SourceHakiNature.SPECIAL)
		       .build();
	   private final ChargeComponent chargeComponent = new ChargeComponent(this).addStartEvent(this::onChargeStart).addTickEvent(this::onChargeTick).addEndEvent(this::onChargeEnd);
	   /**
	    * The true flag is passed to ContinuousComponent as is. The tick and end handlers drive the
	    * hold phase.
	    */
	   private final ContinuousComponent continuousComponent = new ContinuousComponent(this, true).addTickEvent(this::onContinuityTick).addEndEvent(this::onContinuityEnd);
	   private final SwingTriggerComponent swingTriggerComponent = new SwingTriggerComponent(this).addSwingEvent(this::onSwing);
	   private final AnimationComponent animationComponent = new AnimationComponent(this);
	   private final ProjectileComponent projectileComponent = new ProjectileComponent(this, this::createProjectile);
	   /**
	    * The bomb currently in flight or being held. It stays null between casts.
	    */
	   private SporeBombProjectile SporeBombProjectile;
}
