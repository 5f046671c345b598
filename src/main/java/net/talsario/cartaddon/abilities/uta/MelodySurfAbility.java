/*
 * Defines a two-mode ability. In MELODY_SURF mode a use toggles a continuous state: it applies the
 * melody surf morph and, on the server, enables propelled flight through the user's Uta flight
 * passive. In TEMPO_BOOST mode a use starts a charge, and each charge tick pushes the user along a
 * direction vector. While surfing, every tick checks the Aria Knight form passive; if it is
 * continuous, the surf is cut short and forceEnd tells the end event to skip disabling flight.
 * Mode changes swap the display name and icon, and each path starts its own cooldown when it ends.
 */
package net.talsario.cartaddon.abilities.uta;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.Style;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.TranslationTextComponent;
import net.talsario.cartaddon.cartapi.CartRegistry;
import net.talsario.cartaddon.init.CartMorphs;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.abilities.PropelledFlightAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AltModeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.MorphComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;

public class MelodySurfAbility extends Ability {

	/**
	 * Entry 0 is shown under the Melody Surf tooltip group and entry 1 under the Tempo Boost group
	 * built in the static block.
	 */
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "melody_surf", 
			new Pair[] { ImmutablePair.of("Makes the user fly using a beamed sixteenth note.", null),
			ImmutablePair.of("The user boosts forward for a duration of time.", null) });

	/**
	 * Cooldown started by endContinuityEvent, however the surf ended.
	 */
	private static final int COOLDOWN = 60;
	/**
	 * Evaluates to 400, the cooldown started when a Tempo Boost charge ends.
	 */
	private static final float COOLDOWN2 = 20 * 20;

	public static final AbilityCore<MelodySurfAbility> INSTANCE;

	/**
	 * Start, tick and end handlers all run through this component, so the morph and flight changes
	 * stay paired across one surf.
	 */
	private final ContinuousComponent continuousComponent = new ContinuousComponent(this, true)
			.addStartEvent(this::startContinuityEvent)
			.addTickEvent(this::duringContinuityEvent)
			.addEndEvent(this::endContinuityEvent);

	private final MorphComponent morphComponent = new MorphComponent(this);

	public enum Mode { MELODY_SURF, TEMPO_BOOST }
	/**
	 * Starts in MELODY_SURF; the change listener casts the raw mode so onAltModeChange can compare
	 * it against the enum.
	 */
	private final AltModeComponent<Mode> altModeComponent = new AltModeComponent(this, Mode.class, Mode.MELODY_SURF, true)
			.addChangeModeEvent((entity, ability, mode) -> this.onAltModeChange(entity, ability, (Mode) mode));
	
	private static final ResourceLocation DEFAULT_ICON = new ResourceLocation("cartaddon", "textures/abilities/melody_surf.png");
	private static final ResourceLocation ALT_ICON = new ResourceLocation("cartaddon", "textures/abilities/tempo_boost.png");
	private static final TranslationTextComponent DEFAULT_NAME = new TranslationTextComponent(CartRegistry.registerName("ability.cartaddon.melody_surf", "Melody Surf"));
	private static final TranslationTextComponent ALT_NAME = new TranslationTextComponent(CartRegistry.registerName("ability.cartaddon.tempo_boost", "Tempo Boost"));

	/**
	 * Used both as the charge length in useEvent and in the tooltip, so the two stay in step.
	 */
	private static final float CHARGE_TIME = 40;
	private final ChargeComponent chargeComponent = new ChargeComponent(this, true)
			.addTickEvent(this::tickChargeEvent)
			.addEndEvent(this::endChargeEvent);

	/**
	 * Reset when a surf starts and set only when the Aria Knight form ends it; endContinuityEvent
	 * reads it to decide whether to disable flight.
	 */
	private boolean forceEnd = false;

	static {
		// Builds one tooltip group per mode, each with a green mode name, its description line and
		// its own cooldown; only the boost group shows the charge time.
		INSTANCE = new AbilityCore.Builder<MelodySurfAbility>("Melody Surf",
				AbilityCategory.DEVIL_FRUITS, MelodySurfAbility::new)
				.addAdvancedDescriptionLine(
						(entity, abl) -> DEFAULT_NAME.func_230532_e_().func_230530_a_(Style.field_240709_b_.func_240712_a_(TextFormatting.GREEN)),
						(entity, abl) -> MelodySurfAbility.DESCRIPTION[0],
						CooldownComponent.getTooltip((float) COOLDOWN))
						.addAdvancedDescriptionLine(
								AbilityDescriptionLine.NEW_LINE,
								(entity,  abl) -> ALT_NAME.func_230532_e_().func_230530_a_(Style.field_240709_b_.func_240712_a_(TextFormatting.GREEN)),
								(entity, abl) -> MelodySurfAbility.DESCRIPTION[1],
								ChargeComponent.getTooltip(CHARGE_TIME),
								CooldownComponent.getTooltip(COOLDOWN2))
				.build();
	}
	
	public MelodySurfAbility(AbilityCore<MelodySurfAbility> core) {
		super(core);

		this.isNew = true;

		// cooldownComponent is not declared here; the handlers use the one inherited from Ability.
		this.addComponents(this.continuousComponent, this.morphComponent, this.altModeComponent, this.chargeComponent);

		this.addUseEvent(this::useEvent);
	}

	private void useEvent(LivingEntity entity, IAbility ability) {
		// The current mode alone picks the path, so switching modes mid-surf sends the next use to
		// the charge branch.
		if (this.altModeComponent.getCurrentMode() == Mode.MELODY_SURF) {			
			this.continuousComponent.triggerContinuity(entity);
		} else {
			// Ignores uses while a charge is running, so a second press cannot restart the 40-unit
			// charge.
			if (!this.chargeComponent.isCharging()) {
				this.chargeComponent.startCharging(entity, CHARGE_TIME);
			}
		}
	}
	
	private void tickChargeEvent(LivingEntity entity, IAbility ability) {
		// Recomputed and applied on every charge tick, so the user's movement is overwritten for
		// the whole charge rather than given one impulse.
		Vector3d dir = entity.func_70040_Z().func_72432_b().func_186678_a(1.25);
		AbilityHelper.setDeltaMovement(entity, dir);
	}
	
	private void endChargeEvent(LivingEntity entity, IAbility ability) {
		// Runs when the charge finishes, starting the 400 cooldown.
		this.cooldownComponent.startCooldown(entity, COOLDOWN2);
	}

	private void startContinuityEvent(LivingEntity entity, IAbility ability) {
		// Clears any earlier forced end so a normal stop of this surf disables flight again.
		this.forceEnd = false;

		this.morphComponent.startMorph(entity, CartMorphs.MELODY_SURF.get());

		// The same world check guards a ServerWorld cast elsewhere in this package, so flight is
		// only toggled on the server.
		if (!entity.field_70170_p.field_72995_K) {
			IAbilityData abilityDataProps = AbilityDataCapability.get(entity);
			if (abilityDataProps != null) {
				// Flight is enabled only if the user has the Uta flight passive and it is not
				// paused; otherwise the morph still applies with no flight change.
				PropelledFlightAbility flightAbility = (PropelledFlightAbility) abilityDataProps.getPassiveAbility(UtaFlightPassiveAbility.INSTANCE);

				if (flightAbility != null) {
					if (!flightAbility.isPaused())
						PropelledFlightAbility.enableFlight((PlayerEntity) entity);

				}
			}
		}
	}

	private void duringContinuityEvent(LivingEntity entity, IAbility ability) {

		IAbilityData abilityProps = AbilityDataCapability.get(entity);

		// end melody surf when aria knight is activated during melody surf.
		AriaKnightFormAbility arisaAbility = abilityProps.getPassiveAbility(AriaKnightFormAbility.INSTANCE);
		// Stopping here runs endContinuityEvent with forceEnd already true.
		if (arisaAbility != null && arisaAbility.isContinuous()) {
			this.forceEnd = true;
			this.continuousComponent.stopContinuity(entity);
		}

	}

	private void endContinuityEvent(LivingEntity entity, IAbility ability) {
		// The morph is removed on every end, forced or not.
		this.morphComponent.stopMorph(entity);

		if (!entity.field_70170_p.field_72995_K) {
			IAbilityData abilityDataProps = AbilityDataCapability.get(entity);
			if (abilityDataProps != null)
			{
				PropelledFlightAbility flightAbility = (PropelledFlightAbility) abilityDataProps.getPassiveAbility(UtaFlightPassiveAbility.INSTANCE);


				// When the Aria Knight form ended the surf, the disable call is skipped.
				if (flightAbility != null && !this.forceEnd) {
					PropelledFlightAbility.disableFlight((PlayerEntity) entity);

				}
			}
		}
		// The cooldown starts whether the surf was stopped by the user or forced by the Aria
		// Knight form.
		this.cooldownComponent.startCooldown(entity, COOLDOWN);
	}

	/**
	 * Name and icon are set together, so the hotbar always matches the mode that useEvent will
	 * run.
	 */
	private void onAltModeChange(LivingEntity entity, IAbility ability, Mode mode) {
		if (mode == Mode.MELODY_SURF) {
			super.setDisplayName(DEFAULT_NAME);
			super.setDisplayIcon(DEFAULT_ICON);
		} else if (mode == Mode.TEMPO_BOOST){
			super.setDisplayName(ALT_NAME);
			super.setDisplayIcon(ALT_ICON);
		}
	}
}
