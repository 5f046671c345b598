/*
 * Implements Warrior's Spirit, a timed self-buff. Using it starts continuity for up to HOLD_TIME,
 * and the start event applies four additive stat modifiers. The tick event spawns particles, and
 * the end event removes the modifiers, adds DIZZY and starts a cooldown that grows with the time
 * held. While continuity runs, DamageTakenComponent routes incoming damage through onDamageTaken,
 * which reduces it. canUnlock restricts the ability to Sky Folk with at least 7500 doriki.
 */
package net.talsario.cartaddon.abilities.skyfolk;

import java.util.UUID;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.init.CartParticleEffects;
import net.talsario.cartaddon.init.CartValues;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityAttributeModifier;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChangeStatsComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DamageTakenComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class WarriorsSpiritAbility extends Ability {
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "warriors_spirit",
            ImmutablePair.of("The user unlocks their potential as a Sky Folk, reducing incoming damage and increasing their stats. (Applies dizzy after use)", null));
	/**
	 * Upper bound for one activation. With MIN_COOLDOWN added at the end, a full hold gives 200 +
	 * 500 = 700, matching MAX_COOLDOWN.
	 */
	private static final int HOLD_TIME = 500;
	private static final int MIN_COOLDOWN = 200;
	/**
	 * Used only for the tooltip range. The real cooldown is computed in endContinuityEvent rather
	 * than read from this constant.
	 */
	private static final int MAX_COOLDOWN = 700;
	public static final AbilityCore<WarriorsSpiritAbility> INSTANCE = new AbilityCore.Builder<WarriorsSpiritAbility>("Warrior's Spirit", AbilityCategory.RACIAL, WarriorsSpiritAbility::new)
			.addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, ContinuousComponent.getTooltip(HOLD_TIME), CooldownComponent.getTooltip(MIN_COOLDOWN, MAX_COOLDOWN), ChangeStatsComponent.getTooltip())
            .setUnlockCheck(WarriorsSpiritAbility::canUnlock)
            .build();
	/**
	 * All four are ADDITION modifiers, adding 0.04, 1.0, 3.0 and 0.3 to their attributes only
	 * while they are applied.
	 */
	private static final AbilityAttributeModifier MOVEMENT = new AbilityAttributeModifier(UUID.fromString("b989e935-99be-4b98-a6ee-fe0314c15a85"), INSTANCE, "Warrior's Spirit Movement Modifier", 0.04D, AttributeModifier.Operation.ADDITION);
	private static final AbilityAttributeModifier KNOCKBACK = new AbilityAttributeModifier(UUID.fromString("c1e9b9bf-8419-4f21-ac32-7997e0c0d1d4"), INSTANCE, "Warrior's Spirit Knockback Modifier", 1.0D, AttributeModifier.Operation.ADDITION);
	private static final AbilityAttributeModifier ATTACK = new AbilityAttributeModifier(UUID.fromString("8b56f2b6-3c3a-470f-9f0b-78eb1e3673e8"), INSTANCE, "Warrior's Spirit Punch Damage Modifier", 3.0D, AttributeModifier.Operation.ADDITION);
	private static final AbilityAttributeModifier ATTACK_SPEED = new AbilityAttributeModifier(UUID.fromString("012b2813-1c63-4997-89cc-a4276223693d"), INSTANCE, "Warrior's Spirit Attack Speed Modifier", 0.3D, AttributeModifier.Operation.ADDITION);
	
	/**
	 * The start, tick and end events are chained here, so the pairing of applying and removing the
	 * modifiers lives entirely in these callbacks.
	 */
	private final ContinuousComponent continuousComponent = new ContinuousComponent(this, true).addStartEvent(this::startContinuityEvent).addTickEvent(this::duringContinuityEvent).addEndEvent(this::endContinuityEvent);
	private final ChangeStatsComponent changeStatsComponent = new ChangeStatsComponent(this);
	
	protected final DamageTakenComponent damageTakenComponent;
	
	public WarriorsSpiritAbility(AbilityCore<WarriorsSpiritAbility> core) {
		super(core);
		
		this.isNew = true;

		// DamageState.ATTACK selects when the component calls onDamageTaken. The callback itself
		// checks isContinuous, so outside the buff, damage passes through unchanged.
		this.damageTakenComponent = new DamageTakenComponent(this, this::onDamageTaken, DamageTakenComponent.DamageState.ATTACK);
		
		this.addComponents(this.continuousComponent, this.changeStatsComponent, this.damageTakenComponent);
		
		this.changeStatsComponent.addAttributeModifier(Attributes.field_233821_d_, MOVEMENT);
		this.changeStatsComponent.addAttributeModifier(Attributes.field_233824_g_, KNOCKBACK);
		this.changeStatsComponent.addAttributeModifier(ModAttributes.PUNCH_DAMAGE, ATTACK);
		this.changeStatsComponent.addAttributeModifier(Attributes.field_233825_h_, ATTACK_SPEED);

		this.addUseEvent(this::useEvent);
	}
	
	private void useEvent(LivingEntity entity, IAbility ability) {
		this.continuousComponent.triggerContinuity(entity, HOLD_TIME);
	}
	
	private void startContinuityEvent(LivingEntity entity, IAbility ability) {
		// Applied at start and removed in endContinuityEvent. If the removal were skipped, the
		// bonuses would outlast the buff.
		this.changeStatsComponent.applyModifiers(entity);
	}
	
	private void duringContinuityEvent(LivingEntity entity, IAbility ability) {
		// Spawns particles only on even continue times (0, 2, 4 and so on), halving the rate. No
		// particles spawn while the entity has Effects.field_76441_p or VANISH.
		if (this.continuousComponent.getContinueTime() % 2 == 0 && !entity.func_70644_a(Effects.field_76441_p) && !entity.func_70644_a(ModEffects.VANISH.get()))
			WyHelper.spawnParticleEffect((ParticleEffect)CartParticleEffects.WARRIORS_SPIRIT.get(), entity, entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_());
	}
	
	private void endContinuityEvent(LivingEntity entity, IAbility ability) {
		this.changeStatsComponent.removeModifiers(entity);
		
		// The cooldown grows with time held: ending after 120 ticks gives 200 + 120 = 320, and
		// ending after the full 500 gives 700.
		float cooldown = MIN_COOLDOWN + this.continuousComponent.getContinueTime();
		// DIZZY for 30 ticks at amplifier 0, with both boolean flags false. It is added each time
		// the buff ends.
		entity.func_195064_c(new EffectInstance(ModEffects.DIZZY.get(), 30, 0, false, false));
		
		this.cooldownComponent.startCooldown(entity, cooldown);
	}
	
	private float onDamageTaken(LivingEntity entity, IAbility ability, DamageSource source, float damage) {
		if(this.continuousComponent.isContinuous()) {
			// Compared by identity against the DamageSource.field_76379_h instance, so only that
			// exact source is fully negated.
			if(source == DamageSource.field_76379_h) {
				return 0.0F;
			} else {
				// Any other source is cut by 10%; for example, 10 damage becomes 9.
				return damage * 0.9F;
			}
		} else {
			return damage;
		}
	}
	
	/**
	 * Requires the Sky Folk race and at least 7500 doriki, the highest bar among these abilities.
	 */
	private static boolean canUnlock(LivingEntity entity) {
		IEntityStats props = EntityStatsCapability.get(entity);
		boolean race = props.getRace().equals(CartValues.SKY_FOLK);
		return race && props.getDoriki() >= 7500;
	}
}
