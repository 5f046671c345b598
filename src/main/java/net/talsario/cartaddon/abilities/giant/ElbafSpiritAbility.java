/*
 * Implements a racial toggle ability for giants that, while active, adds four flat attribute
 * modifiers, spawns a particle above the user and alters damage passing through its damage
 * component. Using it starts the continuous component with HOLD_TIME as its limit. The component's
 * start event applies the modifiers, its tick event draws particles, and its end event removes the
 * modifiers, applies dizziness and starts a cooldown that grows with how long the ability was
 * active. The damage callback changes damage only while the continuous component reports it is
 * active.
 */
package net.talsario.cartaddon.abilities.giant;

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
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class ElbafSpiritAbility extends Ability
{
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "elbaf_spirit",
			ImmutablePair.of("The user unleashes their inner Elbafian Spirit, boosting their stats.", null));
	/**
	 * Together with MIN_COOLDOWN this sets the cooldown range: a full hold of 500 gives 200 + 500
	 * = 700, matching MAX_COOLDOWN in the tooltip.
	 */
	private static final int HOLD_TIME = 500;
	private static final int MIN_COOLDOWN = 200;
	private static final int MAX_COOLDOWN = 700;
	/**
	 * Must be initialised before the modifiers below, which pass INSTANCE to their constructors;
	 * static fields initialise in textual order, so moving those fields above this line would hand
	 * them null.
	 */
	public static final AbilityCore<ElbafSpiritAbility> INSTANCE = new AbilityCore.Builder<ElbafSpiritAbility>("Elbaf Spirit", 
			AbilityCategory.RACIAL, ElbafSpiritAbility::new)
			.addDescriptionLine(DESCRIPTION)
			.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE,
					ContinuousComponent.getTooltip(HOLD_TIME),
		 			CooldownComponent.getTooltip(MIN_COOLDOWN, MAX_COOLDOWN),
		 			ChangeStatsComponent.getTooltip())
			.setUnlockCheck(ElbafSpiritAbility::canUnlock)
			.build();

	/**
	 * Flat ADDITION bonuses that take effect only between applyModifiers at start and
	 * removeModifiers at end of the active phase.
	 */
	private static final AbilityAttributeModifier MOVEMENT = new AbilityAttributeModifier(UUID.fromString("2936446d-ea0c-4465-9f5e-d2f75f76819a"), INSTANCE, "Warrior's Spirit Movement Modifier", 0.025, AttributeModifier.Operation.ADDITION);
	private static final AbilityAttributeModifier KNOCKBACK = new AbilityAttributeModifier(UUID.fromString("63b85686-06bf-4393-b9b1-2b1d4cdbf85a"), INSTANCE, "Warrior's Spirit Knockback Modifier", 2F, AttributeModifier.Operation.ADDITION);
	private static final AbilityAttributeModifier ATTACK = new AbilityAttributeModifier(UUID.fromString("05e77797-3a07-490e-9115-13dd74255b9d"), INSTANCE, "Warrior's Spirit Punch Damage Modifier", 5F, AttributeModifier.Operation.ADDITION);
	private static final AbilityAttributeModifier ATTACK_SPEED = new AbilityAttributeModifier(UUID.fromString("310f7b9f-025c-481d-ab1d-9d9c899108e6"), INSTANCE, "Warrior's Spirit Attack Speed Modifier", 0.25F, AttributeModifier.Operation.ADDITION);

	private final ContinuousComponent continuousComponent = new ContinuousComponent(this, true)
			.addStartEvent(this::startContinuityEvent)
			.addTickEvent(this::duringContinuityEvent)
			.addEndEvent(this::endContinuityEvent);
	private final ChangeStatsComponent changeStatsComponent = new ChangeStatsComponent(this);
	protected final DamageTakenComponent damageTakenComponent;

	public ElbafSpiritAbility(AbilityCore<ElbafSpiritAbility> core)
	{
		super(core);
		this.isNew = true;
		// Assigned in the constructor rather than at its declaration; it sends damage in the
		// ATTACK state to onDamageTaken.
		this.damageTakenComponent = new DamageTakenComponent(this, this::onDamageTaken, DamageTakenComponent.DamageState.ATTACK);

		this.addComponents(this.continuousComponent, this.changeStatsComponent, this.damageTakenComponent);

		// These attribute and modifier pairings are what startContinuityEvent applies and
		// endContinuityEvent removes.
		this.changeStatsComponent.addAttributeModifier(Attributes.field_233821_d_, MOVEMENT);
		this.changeStatsComponent.addAttributeModifier(Attributes.field_233824_g_, KNOCKBACK);
		this.changeStatsComponent.addAttributeModifier(ModAttributes.PUNCH_DAMAGE, ATTACK);
		this.changeStatsComponent.addAttributeModifier(Attributes.field_233825_h_, ATTACK_SPEED);

		this.addUseEvent(this::useEvent);
	}

	private void useEvent(LivingEntity entity, IAbility ability)
	{
		// Only starts the active phase; all further behaviour runs through the continuous
		// component's start, tick and end events.
		this.continuousComponent.triggerContinuity(entity, HOLD_TIME);
	}

	private void startContinuityEvent(LivingEntity entity, IAbility ability)
	{
		this.changeStatsComponent.applyModifiers(entity);
	}

	private void duringContinuityEvent(LivingEntity entity, IAbility ability)
	{
		// Spawns the particle only when the elapsed continue time is even, and never while the
		// entity has either of the two effects checked. The particle sits 2 blocks above the
		// entity's position.
		if(this.continuousComponent.getContinueTime() % 2 == 0.0f && !entity.func_70644_a(Effects.field_76441_p) && !entity.func_70644_a(ModEffects.VANISH.get()))
			WyHelper.spawnParticleEffect(CartParticleEffects.WARRIORS_SPIRIT.get(), entity, entity.func_226277_ct_(), entity.func_226278_cu_() + 2.0D, entity.func_226281_cx_());
	}
	
	private void endContinuityEvent(LivingEntity entity, IAbility ability)
	{
		this.changeStatsComponent.removeModifiers(entity);
		// The cooldown grows with use: stopping after 120 gives 200 + 120 = 320, while a full hold
		// gives 700.
		float cooldown = MIN_COOLDOWN + this.continuousComponent.getContinueTime();
		// Applied on every end of the active phase, with duration 30 and amplifier 0, before the
		// cooldown begins.
		entity.func_195064_c(new EffectInstance(ModEffects.DIZZY.get(), 30, 0, false, false));
		// cooldownComponent is inherited from Ability; it is not declared in this class.
		this.cooldownComponent.startCooldown(entity, cooldown);
	}

	private float onDamageTaken(LivingEntity entity, IAbility ability, DamageSource damageSource, float damage)
    {
        // Outside the active phase, damage passes through untouched.
        if(this.continuousComponent.isContinuous())
        {
            // Compares by reference against one DamageSource constant; damage from that source is
            // cancelled entirely, and all other damage is cut to 90%, so 10 becomes 9.
            if(damageSource == DamageSource.field_76379_h)
                return 0;

            return damage * 0.90F;
        }

        return damage;
    }

	/**
	 * Requires the giant race and at least 7500 doriki, a higher bar than the other giant
	 * abilities in this package.
	 */
	private static boolean canUnlock(LivingEntity entity)
	{
		IEntityStats props = EntityStatsCapability.get(entity);
		boolean race = props.getRace().equals(CartValues.GIANT);
		return race && props.getDoriki() >= 7500;
	}
}
