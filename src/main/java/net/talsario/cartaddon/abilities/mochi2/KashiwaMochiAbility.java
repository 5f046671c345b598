/*
 * Defines a two-mode ability. When MochiHelper.hasHaki and the on-ground check pass, a use starts
 * a charge that morphs the user into a clap or slam form. When the charge ends, a short continuity
 * strikes each target in a line ahead. The AltModeComponent's current mode, CLAP by default, is
 * read when charging starts to pick the morph and again at the strike to pick the effect: CLAP
 * blocks movement and SLAM launches the target upward. Ending continuity removes the morph, clears
 * hit records and starts the cooldown, so the hit tracker only limits repeat hits within one use.
 */
package net.talsario.cartaddon.abilities.mochi2;

import java.util.List;

import net.talsario.cartaddon.cartapi.CartRegistry;
import net.talsario.cartaddon.init.CartAbilityPools;
import net.talsario.cartaddon.init.CartMorphs;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.Style;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.TranslationTextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AltModeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.HitTrackerComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.MorphComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.PoolComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

public class KashiwaMochiAbility extends Ability {
	
	/**
	 * Entry 0 is the CLAP tooltip text and entry 1 the SLAM tooltip text, indexed by the lambdas
	 * in INSTANCE; the null second elements are passed through as given.
	 */
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "kashiwa_mochi", new Pair[] {
			ImmutablePair.of("The user charges and creates two arms, which clap together, stunning anyone who gets in the way. (Requires Armament haki)", null),
			ImmutablePair.of("The user charges and creates two arms, which slam the ground, launching anyone who gets in their way. (Requires Armament haki)", null)
			});
	
	/**
	 * COOLDOWN, CHARGE_TIME and DAMAGE are used both by the tooltips in INSTANCE and by the real
	 * calls below, so changing one keeps display and behaviour in step.
	 */
	private static final int COOLDOWN = 400;
	private static final int CHARGE_TIME = 10;
	private static final float DAMAGE = 35;
	
	/**
	 * Builds one advanced description block per mode, each with its name styled using
	 * TextFormatting.GREEN and the same damage and cooldown figures. The name lambdas read
	 * KASHOWA_NAME and MUSO_SLAM_NAME only when a tooltip is built, not while INSTANCE itself is
	 * being initialised.
	 */
	public static final AbilityCore<KashiwaMochiAbility> INSTANCE = new AbilityCore.Builder<KashiwaMochiAbility>("Kashiwa Mochi", AbilityCategory.DEVIL_FRUITS, KashiwaMochiAbility::new)
			.addAdvancedDescriptionLine((entity, ability) -> KashiwaMochiAbility.KASHOWA_NAME.func_230532_e_().func_230530_a_(Style.field_240709_b_.func_240712_a_(TextFormatting.GREEN)), (entity, ability) -> DESCRIPTION[0], DealDamageComponent.getTooltip(DAMAGE), CooldownComponent.getTooltip(COOLDOWN))
			.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, (entity, ability) -> KashiwaMochiAbility.MUSO_SLAM_NAME.func_230532_e_().func_230530_a_(Style.field_240709_b_.func_240712_a_(TextFormatting.GREEN)), (entity, ability) -> DESCRIPTION[1], DealDamageComponent.getTooltip(DAMAGE), CooldownComponent.getTooltip(COOLDOWN))
			.setSourceHakiNature(SourceHakiNature.HARDENING)
			.build();
		
	/**
	 * The two forms; CLAP is the starting mode given to AltModeComponent in the constructor.
	 */
	public enum Mode {CLAP, SLAM}
	
	/**
	 * Continuity is the strike phase: its start event deals the hit and its end event does all
	 * cleanup.
	 */
	private final ContinuousComponent continuousComponent = new ContinuousComponent(this)
		.addStartEvent(this::startContinuityEvent)
		.addTickEvent(this::onContinuityTick)
		.addEndEvent(this::endContinuityEvent);
	/**
	 * Charging is the wind-up phase; its end event hands over to continuity, so charge and strike
	 * run one after the other.
	 */
	private final ChargeComponent chargeComponent = new ChargeComponent(this)
		.addStartEvent(this::startChargingEvent)
		.addTickEvent(this::onChargeTick)
		.addEndEvent(this::endChargeEvent);
	private final MorphComponent morphComponent = new MorphComponent(this);
	private final RangeComponent rangeComponent = new RangeComponent(this);
	private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);
	private final HitTrackerComponent hitTrackerComponent = new HitTrackerComponent(this);
	/**
	 * Set in the constructor; its listener refreshes the display name and icon on each mode
	 * change.
	 */
	private final AltModeComponent<Mode> altModeComponent;
	private final PoolComponent poolComponent = new PoolComponent(this, CartAbilityPools.MOCHI_ABILITY);
	
	private static final TranslationTextComponent KASHOWA_NAME = new TranslationTextComponent(CartRegistry.registerName("ability.cartaddon.kashiwa_mochi", "Kashiwa Mochi"));
	private static final TranslationTextComponent MUSO_SLAM_NAME = new TranslationTextComponent(CartRegistry.registerName("ability.cartaddon.muso_donut_slam", "Muso Donut Slam"));
	
	private static final ResourceLocation KASHOWA_ICON = new ResourceLocation("cartaddon", "textures/abilities/kashiwa_mochi.png");
	private static final ResourceLocation MUSO_SLAM_ICON = new ResourceLocation("cartaddon", "textures/abilities/muso_donut_slam.png");
	
	public KashiwaMochiAbility(AbilityCore<KashiwaMochiAbility> core) {
		super(core);
		super.isNew = true;
		
		this.altModeComponent = new AltModeComponent<Mode>(this, Mode.class, Mode.CLAP)
				.addChangeModeEvent((entity, ability, mode) -> onAltModeChange(entity, ability, (Mode) mode));
		
		super.addComponents(poolComponent, altModeComponent, dealDamageComponent, hitTrackerComponent, rangeComponent, morphComponent, chargeComponent, continuousComponent);
		super.addCanUseCheck(MochiHelper::hasHaki);
		super.addCanUseCheck(AbilityHelper::requiresOnGround);
		super.addUseEvent(this::onUseEvent);
	}
	
	private void onUseEvent(LivingEntity entity, IAbility ability) {
		// A use while charging or in continuity is ignored, so pressing again mid-attack does not
		// restart the charge; otherwise a charge of CHARGE_TIME (10) begins.
		if(!continuousComponent.isContinuous() && !chargeComponent.isCharging())
			chargeComponent.startCharging(entity, CHARGE_TIME);
	}
	
	private void startChargingEvent(LivingEntity entity, IAbility ability) {
		// The morph is picked from the mode that is current when charging begins.
		if(altModeComponent.getCurrentMode() == Mode.CLAP)
			morphComponent.startMorph(entity, CartMorphs.KASHIWA_MOCHI.get());
		else if(altModeComponent.getCurrentMode() == Mode.SLAM)
			morphComponent.startMorph(entity, CartMorphs.MUSO_DONUT_SLAM.get());
	}
	
	private void onChargeTick(LivingEntity entity, IAbility ability) {
		// Each charge tick passes a MOVEMENT_BLOCKED EffectInstance of duration 2, amplifier 0,
		// with both flags false, to func_195064_c; renewing such a short effect every tick keeps
		// it covering the whole charge.
		entity.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 2, 0, false, false));
		
		if(!MochiHelper.hasArmamentOn(entity))
			continuousComponent.stopContinuity(entity);
	}
	
	private void endChargeEvent(LivingEntity entity, IAbility ability) {
		// The strike phase is given the length 10.
		continuousComponent.startContinuity(entity, 10);
	}
	
	private void startContinuityEvent(LivingEntity entity, IAbility ability) {
		// Targets come from RangeComponent's line search, using 3.0F for both size arguments.
		List<LivingEntity> targets = this.rangeComponent.getTargetsInLine(entity, 3.0F, 3.0F);
		
		for(LivingEntity target : targets)
		{
			// canHit stops the same target from being hurt twice before clearHits runs at the end
			// of continuity.
			if(hitTrackerComponent.canHit(target))
			{
				this.dealDamageComponent.hurtTarget(entity, target, DAMAGE);
				
				// CLAP applies MOVEMENT_BLOCKED with duration 60, while SLAM instead sets the
				// target's motion to 1.75 straight up with no horizontal part.
				if(altModeComponent.getCurrentMode() == Mode.CLAP)
					target.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 60, 0, false, false));
				else if(altModeComponent.getCurrentMode() == Mode.SLAM)
					AbilityHelper.setDeltaMovement(target, 0.0D, 1.75D, 0.0D);
				
				// Both modes then add DIZZY and Effects.field_76431_k, each with duration 80.
				target.func_195064_c(new EffectInstance(ModEffects.DIZZY.get(), 80, 0, false, false));
				target.func_195064_c(new EffectInstance(Effects.field_76431_k, 80, 0, false, false));
			}
		}
	}
	
	private void onContinuityTick(LivingEntity entity, IAbility ability) {
		
	}
	
	private void endContinuityEvent(LivingEntity entity, IAbility ability) {
		// Ending continuity is the single cleanup point: it removes the morph, resets the hit
		// tracker for the next use and starts the 400 cooldown.
		morphComponent.stopMorph(entity);
		hitTrackerComponent.clearHits();
		super.cooldownComponent.startCooldown(entity, COOLDOWN);
	}
	
	private void onAltModeChange(LivingEntity entity, IAbility ability, Mode mode) {
		// Name and icon are swapped only while idle. A mode change made mid-attack leaves the old
		// name and icon in place until another change is made while idle.
		if(!chargeComponent.isCharging() && !continuousComponent.isContinuous())
		{
			if(mode == Mode.CLAP)
			{
				super.setDisplayName(KASHOWA_NAME);
				super.setDisplayIcon(KASHOWA_ICON);
			}			
			else if(mode == Mode.SLAM)
			{
				super.setDisplayName(MUSO_SLAM_NAME);
				super.setDisplayIcon(MUSO_SLAM_ICON);
			}
		}
	}

}
