/*
 * Implements a dodge ability for the STEALTH_BLACK morph: the user dashes along their view, stays
 * vanished for a hold period and can negate incoming hits. Using it triggers the continuity, whose
 * start event launches the dash and resets the counters. Each tick refreshes VANISH and counts
 * down protTimer. onDamageTakenEvent reads protTimer, hitsTaken and hasFallDamage to decide
 * whether damage is dodged or absorbed. The end event turns the hold time and the number of dodged
 * hits into a cooldown capped at MAX_COOLDOWN.
 */
package net.talsario.cartaddon.abilities.modifiedhuman.stealthblack;

import java.util.ArrayList;
import java.util.Arrays;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.projectile.ProjectileEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.init.CartMorphs;
import net.talsario.cartaddon.init.CartValues;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DamageTakenComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.PoolComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RequireMorphComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.init.ModAbilityPools;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModSounds;

public class StealthReflexAbility extends Ability {

	private final static ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "stealth_reflex", ImmutablePair.of("The user dashes forward and vanishes, being immune"
			+ " to most damage sources while active.", null));

	/**
	 * Continuity length passed to triggerContinuity and shown in the tooltip.
	 */
	private static final float HOLD_TIME = 20.0F;
	private static final float MIN_COOLDOWN = 80.0F;
	private static final float MAX_COOLDOWN = 300.0F;
	/**
	 * Ticks of full immunity after each dodge; protTimer is set to this when a hit is dodged.
	 */
	private static final float PROTECTION_TIME = 10.0F;

    public static final AbilityCore<StealthReflexAbility> INSTANCE = new AbilityCore.Builder<StealthReflexAbility>("Stealth Reflex",
            AbilityCategory.RACIAL, StealthReflexAbility::new).addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(new AbilityDescriptionLine.IDescriptionLine[] { AbilityDescriptionLine.NEW_LINE,
                    CooldownComponent.getTooltip(MIN_COOLDOWN, MAX_COOLDOWN), ContinuousComponent.getTooltip(HOLD_TIME) })
            .setUnlockCheck(StealthReflexAbility::canUnlock)
            .build();

	private final ContinuousComponent continuousComponent;
	private final PoolComponent poolComponent;
	private final DamageTakenComponent damageTakenComponent;
	/**
	 * Counts the hits dodged in the current activation; it drives the exponential term of the
	 * cooldown.
	 */
	private int hitsTaken;
	/**
	 * While above zero, every damage source is negated; it starts at 0 on each activation, so the
	 * first dodge is possible at once.
	 */
	private float protTimer;
	/**
	 * While false, the next fall-damage hit is absorbed; the start event sets it back to false.
	 */
	private boolean hasFallDamage;
	private final RequireMorphComponent requireMorphComponent = new RequireMorphComponent(this, CartMorphs.STEALTH_BLACK.get());

	public StealthReflexAbility(AbilityCore<StealthReflexAbility> core) {
		super(core);
		this.continuousComponent = new ContinuousComponent(this)
				.addStartEvent(100, this::onStartContinuityEvent).addTickEvent(100, this::duringContinuityEvent).addEndEvent(100, this::onEndContinuityEvent);
		this.poolComponent = new PoolComponent(this, ModAbilityPools.DODGE_ABILITY);
		this.damageTakenComponent = new DamageTakenComponent(this).addOnAttackEvent(this::onDamageTakenEvent);
		this.hitsTaken = 0;
		this.protTimer = PROTECTION_TIME;
		this.isNew = true;
		this.addComponents(this.continuousComponent, this.poolComponent, this.damageTakenComponent, this.requireMorphComponent);

		addCanUseCheck(AbilityHelper::canUseMomentumAbilities);
		addCanUseCheck(AbilityHelper::requiresFocus);
		addUseEvent(this::onUseEvent);
	}

	private void onUseEvent(LivingEntity entity, IAbility ability) {
		// Hands control to the continuity, which calls the start event and then ticks for
		// HOLD_TIME.
		this.continuousComponent.triggerContinuity(entity, HOLD_TIME);
	}

	private void onStartContinuityEvent(LivingEntity entity, IAbility ability) {
		this.hitsTaken = 0;
		this.protTimer = 0.0F;
		// Horizontal look is scaled by 4. Vertical is dropped when looking level or up and scaled
		// by 0.6 when looking down. For example, look (0, -0.5, 1) becomes (0, -0.3, 4).
		Vector3d look = entity.func_70040_Z().func_216372_d(4.0D, (entity.func_70040_Z()).field_72448_b >= 0.0D ? 0.0D : 0.6D, 4.0D);
		// Negative forward input reverses the horizontal dash, so the user dashes backward.
		if(entity.field_191988_bg < 0.0F) look = look.func_216372_d(-1.0D, 1.0D, -1.0D);
		// In water the whole dash vector is halved.
		if(entity.func_70090_H()) look = look.func_216372_d(0.5D, 0.5D, 0.5D);
		AbilityHelper.setDeltaMovement(entity, look);
		entity.field_70170_p.func_184133_a(null, entity.func_233580_cy_(), ModSounds.TELEPORT_SFX.get(), SoundCategory.PLAYERS, 2.0F, 1.0F);
		this.hasFallDamage = false;
	}

	private void duringContinuityEvent(LivingEntity entity, IAbility ability) {
		// A 5-tick VANISH is refreshed every tick, so the user stays hidden until the continuity
		// ends.
		entity.func_195064_c(new EffectInstance(ModEffects.VANISH.get(), 5, 0, false, false));
		if(this.protTimer > 0.0F) this.protTimer--;
	}

	private void onEndContinuityEvent(LivingEntity entity, IAbility ability) {
		// The cooldown is MIN_COOLDOWN plus 5 per unit of continue time plus 5 *
		// hitsTaken^hitsTaken. For example, continue time 10 with 2 hits gives 80 + 50 + 20 = 150.
		// With 0 hits the last term is still 5, since 0^0 is 1. Three hits add 135, so the result
		// quickly reaches the cap.
		float cooldown = MIN_COOLDOWN + this.continuousComponent.getContinueTime() * 5.0F + 5.0F * (float)Math.pow(this.hitsTaken, this.hitsTaken);
		cooldown = Math.min(MAX_COOLDOWN, cooldown);
		this.cooldownComponent.startCooldown(entity, cooldown);
	}

	public float onDamageTakenEvent(LivingEntity entity, IAbility ability, DamageSource damageSource, float damage) {
		// Fall damage is checked before the continuity check, so one fall hit is absorbed whenever
		// the flag is clear, even if the ability is not active.
		if(!this.hasFallDamage && damageSource == DamageSource.field_76379_h) {
			this.hasFallDamage = true;
			return 0.0F;
		}
		// Outside the continuity, when momentum abilities are unusable, or while grabbing, damage
		// passes through unchanged.
		if (!super.isContinuous() || !AbilityHelper.canUseMomentumAbilities(entity) || AbilityHelper.isGrabbing(entity)) {
			return damage;
		}
		boolean isDamageTaken = true;
		// A hit is dodgeable only if its direct source is a living entity or a projectile, its
		// message id is one of the four listed, and it is not an unavoidable ModDamageSource.
		boolean isUnavoidable = (damageSource instanceof ModDamageSource && ((ModDamageSource)damageSource).isUnavoidable());
		ArrayList<String> acceptableInstantSources = new ArrayList<>(Arrays.asList("mob", "player", "ability_projectile", "ability"));
		if ((damageSource.func_76364_f() instanceof LivingEntity || damageSource.func_76364_f() instanceof ProjectileEntity)
				&& acceptableInstantSources.contains(damageSource.func_76355_l()) && !isUnavoidable) {
			isDamageTaken = false;
		}
		if(this.protTimer <= 0) {
			if (!isDamageTaken) {
				SoundEvent sfx = ModSounds.DODGE_1.get();
				if (entity.func_70681_au().nextBoolean()) {
					sfx = ModSounds.DODGE_2.get();
				}
				// The pitch is random in the range 0.75 to about 1.08, and one of two dodge sounds
				// is picked at random.
				entity.field_70170_p.func_184133_a(null, entity.func_233580_cy_(), sfx, SoundCategory.PLAYERS, 1.0F, 0.75F + entity.func_70681_au().nextFloat() / 3.0F);
				this.hitsTaken++;
				// Each dodge restarts the immunity window, and the tick handler counts it back
				// down.
				this.protTimer = PROTECTION_TIME;
			}
			return isDamageTaken ? damage : 0.0F;
		} else {
			// Inside the window, all damage is negated, including sources that would not be
			// dodgeable.
			return 0.0F;
		}
	}

	/**
	 * Same unlock rule as the kick ability: race MODIFIED_HUMAN and sub-race "stealth_black".
	 */
	private static boolean canUnlock(LivingEntity user) {
		IEntityStats props = EntityStatsCapability.get(user);
		boolean race = props.getRace().equals(CartValues.MODIFIED_HUMAN); 
		return race && props.getSubRace().equals("stealth_black");
	}
}
