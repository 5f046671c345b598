/*
 * Implements a charged dash attack that needs a morph. Using it starts a charge that roots the
 * user in place, and the end of the charge starts a timed continuity phase. Each tick of that
 * phase moves the user forward and strikes nearby entities. Control runs from useEvent to
 * startCharging, then tickChargeEvent on every charge tick, endChargeEvent, startContinuityEvent,
 * duringContinuityEvent on every dash tick, and finally endContinuityEvent. The step-height
 * modifier and the cooldown are tied to the start and end of continuity.
 */
package net.talsario.cartaddon.abilities.mushikabumushi;

import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.init.CartMorphs;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityAttributeModifier;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChangeStatsComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.HitTrackerComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RequireMorphComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

public class BeetleUppercutAbility extends Ability {

	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "beetle_uppercut",
			ImmutablePair.of("The user collides their skull with any target within range, applying bleeding.", null));
	
	private static final float HOLD_TIME = 30.0F;
	private static final float CHARGE = 20.0F;
	private static final int MAX_COOLDOWN = 300;
	/**
	 * The range tooltip subtracts 0.2 from this value to match the 1.8 radius that
	 * duringContinuityEvent actually searches each tick.
	 */
	private static final float RANGE = 2.0F;
	private static final float DAMAGE = 30.0F;

	public static final AbilityCore<BeetleUppercutAbility> INSTANCE = new AbilityCore.Builder<BeetleUppercutAbility>(
			"Beetle Uppercut",
			AbilityCategory.DEVIL_FRUITS,
			BeetleUppercutAbility::new)
			.addDescriptionLine(DESCRIPTION)
			.addAdvancedDescriptionLine(
					new AbilityDescriptionLine.IDescriptionLine[] { 
							AbilityDescriptionLine.NEW_LINE,
							DealDamageComponent.getTooltip(DAMAGE),
							ChargeComponent.getTooltip(HOLD_TIME),
							ContinuousComponent.getTooltip(CHARGE),
							CooldownComponent.getTooltip(240.0F, MAX_COOLDOWN),
							RangeComponent.getTooltip(RANGE - 0.2F, RangeComponent.RangeType.AOE)
					})
			.setSourceHakiNature(SourceHakiNature.HARDENING)
			.build();
	
	/**
	 * Its start, tick and end callbacks drive the dash phase, which only exists after a charge has
	 * finished.
	 */
	private final ContinuousComponent continuousComponent = new ContinuousComponent(this, true)
			.addStartEvent(this::startContinuityEvent)
			.addTickEvent(this::duringContinuityEvent)
			.addEndEvent(this::endContinuityEvent);
	private final RangeComponent rangeComponent = new RangeComponent(this);
	private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);
	private final HitTrackerComponent hitTrackerComponent = new HitTrackerComponent(this);
	private final ChangeStatsComponent changeStatsComponent = new ChangeStatsComponent(this);
	/**
	 * Adds 1 to step height during the dash so the user can climb single blocks while moving, and
	 * the fixed UUID identifies the same modifier for removal. It is declared after INSTANCE
	 * because static fields initialise in order, so the core passed here is already built.
	 */
	private static final AbilityAttributeModifier STEP_HEIGHT_MODIFIER = new AbilityAttributeModifier(
			UUID.fromString("a9bba563-191b-45f8-9853-fd3fba0cb078"), INSTANCE, "Beetle Uppercut Step Height Modifier", 1D,
			AttributeModifier.Operation.ADDITION);
	private final ChargeComponent chargeComponent = new ChargeComponent(this)
			.addStartEvent(this::startChargeEvent)
			.addTickEvent(this::tickChargeEvent)
			.addEndEvent(this::endChargeEvent);
	
	private final RequireMorphComponent requireMorphComponent;
	
	/**
	 * Every component is registered here. The step-height modifier has to be on
	 * changeStatsComponent before the first dash, because startContinuityEvent applies whatever
	 * modifiers it holds.
	 */
	public BeetleUppercutAbility(AbilityCore<BeetleUppercutAbility> core) {
		super(core);
        this.isNew = true;
		this.requireMorphComponent = new RequireMorphComponent(this,
				CartMorphs.KABUTOMUSHI_HORN.get(),
				CartMorphs.KABUTOMUSHI_FLY.get());
		this.addComponents(
				this.requireMorphComponent,
				this.chargeComponent,
				this.changeStatsComponent,
				this.continuousComponent,
				this.rangeComponent,
				this.dealDamageComponent,
				this.hitTrackerComponent);
		this.addCanUseCheck(AbilityHelper::canUseMomentumAbilities);
		this.changeStatsComponent.addAttributeModifier(ModAttributes.STEP_HEIGHT, STEP_HEIGHT_MODIFIER);
		this.addUseEvent(this::useEvent);
	}
	
	/**
	 * A use while idle starts a 10-tick charge. A use during the dash ends it early, which still
	 * runs endContinuityEvent and its cooldown. A use while charging falls through both branches
	 * and does nothing.
	 */
	private void useEvent(LivingEntity entity, IAbility ability) {
    	
		if(!this.chargeComponent.isCharging() && !this.continuousComponent.isContinuous()) {
			this.chargeComponent.startCharging(entity, 10.0F);
		}
		if(this.continuousComponent.isContinuous()) {
			this.continuousComponent.stopContinuity(entity);
		}
    }
	
    private void startChargeEvent(LivingEntity entity, IAbility ability) {

    }

    /**
     * The 2-tick movement block is renewed on every charge tick, so it only holds while charging
     * and wears off within 2 ticks after the charge ends.
     */
    private void tickChargeEvent(LivingEntity entity, IAbility ability) {

    	entity.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 2, 0, false, false));
    }

    /**
     * Starting the dash from the charge's end event means it begins only once the charge
     * completes, and then lasts 30 ticks.
     */
    private void endChargeEvent(LivingEntity entity, IAbility ability) {
        
        this.continuousComponent.startContinuity(entity, 30.0F);
    }

	/**
	 * Clearing the tracker first lets entities struck in an earlier dash be hit again. The
	 * step-height bonus stays on until endContinuityEvent removes it.
	 */
	private void startContinuityEvent(LivingEntity entity, IAbility ability) {
		this.hitTrackerComponent.clearHits();
		this.changeStatsComponent.applyModifiers(entity);
	}
	
	private void duringContinuityEvent(LivingEntity entity, IAbility ability) {
		// The dash only moves a living user.
		if(entity.func_70089_S()) {
			
			Vector3d look = entity.func_70040_Z();
			// The look vector is scaled by 1.35 on X and Z, with Y zeroed, so looking up or down
			// never lifts or sinks the user. For example, a look of (0.6, 0, 0.8) moves the user
			// by (0.81, 0, 1.08) this tick.
			Vector3d speed = look.func_216372_d(1.35D, 0, 1.35D);
			entity.func_213315_a(MoverType.SELF, speed);
			List<LivingEntity> targets = this.rangeComponent.getTargetsInArea(entity, RANGE-0.2F); //cursed maths, please forgive me
			for(Iterator<LivingEntity> iterator = targets.iterator(); iterator.hasNext();) {
				
				speed.func_216372_d(1.25F, 1.0F, 1.25F);
				
				LivingEntity target = iterator.next();
				
				// Only targets the hit tracker allows are struck, and since the tracker is cleared
				// at dash start, it covers one dash.
				if(this.hitTrackerComponent.canHit(target)) {
					this.dealDamageComponent.hurtTarget(entity, target, DAMAGE);
					// Bleeding at amplifier 0 and slowness at amplifier 1 both last 60 ticks,
					// which is three seconds.
					target.func_195064_c(new EffectInstance(ModEffects.BLEEDING.get(), 60, 0, false, false));
					target.func_195064_c(new EffectInstance(Effects.field_76421_d, 60, 1, false, false));
					double  strength = 3.5;
					// Knockback uses the normalised look, times 3.5 horizontally, with a fixed
					// upward 1. A look of (0.6, 0, 0.8) gives (2.1, 1, 2.8). The hurt flag makes
					// the new velocity reach clients.
					look = entity.func_70040_Z().func_72432_b();
					target.func_213293_j(look.field_72450_a * strength , 1D, look.field_72449_c * strength);
					target.field_70133_I = true;
				}
				
			}
		}	
	}
	
	private void endContinuityEvent(LivingEntity entity, IAbility ability) {
		// The user is dizzy for 20 ticks after every dash, including one cut short by useEvent.
		entity.func_195064_c(new EffectInstance(ModEffects.DIZZY.get(), 20, 0));
		this.changeStatsComponent.removeModifiers(entity);
		// The cooldown is 240 plus twice getContinueTime, so a value of 30 gives 300, the
		// MAX_COOLDOWN shown in the tooltip.
		this.cooldownComponent.startCooldown(entity, 240.0F + ((float)this.continuousComponent.getContinueTime() * 2));
	}

}
