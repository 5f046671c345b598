/*
 * Defines a held transformation that raises a set of combat and movement attributes, cuts incoming
 * damage, and adds frostbite on unarmed hits. The continuous component inherited from
 * MorphAbility2 drives start, per-tick and end hooks, and the end hook sets a cooldown from how
 * long the form was held. Attribute modifiers are gated on the inherited morph component reporting
 * the morph, while the damage and hit hooks check the continuous component instead. The three
 * extra components feed hit triggers, damage dealing and incoming damage into this class's
 * handlers.
 */
package net.talsario.cartaddon.abilities.waraextra;

import java.util.function.Predicate;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.DamageSource;
import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.common.ForgeMod;
import net.talsario.cartaddon.init.CartMorphs;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityAttributeModifier;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.MorphAbility2;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChangeStatsComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DamageTakenComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.HitTriggerComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.AttributeHelper;
import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

public class GomaNoSoAbility extends MorphAbility2 {

	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "goma_no_so", ImmutablePair.of("The user transforms into a snow demon.", null));
	private static final int COOLDOWN = 500;
	private static final int HOLD_TIME = 1200;

	/**
	 * INSTANCE must stay above the modifier constants. Static fields initialise in text order, and
	 * each modifier receives INSTANCE, which would still be null if it were declared below them.
	 */
	public static final AbilityCore<GomaNoSoAbility> INSTANCE = new AbilityCore.Builder<GomaNoSoAbility>("Goma No So", AbilityCategory.DEVIL_FRUITS, GomaNoSoAbility::new)
			.addDescriptionLine(DESCRIPTION)
			.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, ContinuousComponent.getTooltip(HOLD_TIME),
					CooldownComponent.getTooltip(100, COOLDOWN),
					ChangeStatsComponent.getTooltip())
			.build();

	private static final AbilityAttributeModifier ATTACK_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_STRENGTH_UUID, INSTANCE, "Mannen Yuki Attack Modifier", 8.00D, AttributeModifier.Operation.ADDITION);
	private static final AbilityAttributeModifier REACH_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_ATTACK_REACH_UUID, INSTANCE, "Mannen Yuki Reach Modifier", 5.50D, AttributeModifier.Operation.ADDITION);
	private static final AbilityAttributeModifier SPEED_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_MOVEMENT_SPEED_UUID, INSTANCE, "Mannen Yuki Speed Modifier", 0.02D, AttributeModifier.Operation.ADDITION);
	private static final AbilityAttributeModifier STEP_ASSIST = new AbilityAttributeModifier(AttributeHelper.MORPH_STEP_HEIGHT_UUID, INSTANCE, "Mannen Yuki Step assist Modifier", 3.00D, AttributeModifier.Operation.ADDITION);
	private static final AbilityAttributeModifier KNOCKBACK_RESISTANCE = new AbilityAttributeModifier(AttributeHelper.MORPH_KNOCKBACK_RESISTANCE_UUID, INSTANCE, "Mannen Yuki Knockback Resistance Modifier", 2.00D, AttributeModifier.Operation.ADDITION);
	private static final AbilityAttributeModifier ARMOR = new AbilityAttributeModifier(AttributeHelper.MORPH_ARMOR_UUID, INSTANCE, "Mannen Yuki Armor Modifier", 12.00D, AttributeModifier.Operation.ADDITION);
	private static final AbilityAttributeModifier TOUGHNESS = new AbilityAttributeModifier(AttributeHelper.MORPH_TOUGHNESS_UUID, INSTANCE, "Mannen Yuki Toughness Modifier", 5.00D, AttributeModifier.Operation.ADDITION);
	private static final AbilityAttributeModifier ARMOR_TOUGHNESS = new AbilityAttributeModifier(AttributeHelper.MORPH_ARMOR_TOUGHNESS_UUID, INSTANCE, "Mannen Yuki Armor Toughness Modifier", 5.00D, AttributeModifier.Operation.ADDITION);

	private final HitTriggerComponent hitTriggerComponent = new HitTriggerComponent(this).addOnHitEvent(100, this::hitTriggerEvent);
	private final DamageTakenComponent damageTakenComponent = new DamageTakenComponent(this, this::damageTakenEvent, DamageTakenComponent.DamageState.HURT);
	private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);

	public GomaNoSoAbility(AbilityCore<GomaNoSoAbility> core) {
		super(core);
		this.addComponents(this.hitTriggerComponent,this.dealDamageComponent,this.damageTakenComponent);

		// This check runs each time a modifier is evaluated, so every modifier below applies only
		// while the morph is on and drops off when it ends.
		Predicate<LivingEntity> isMorphed = entity -> this.morphComponent.isMorphed();
		
		// REACH_MODIFIER is added to both reach attributes, and STEP_ASSIST (3.0) to both step
		// height and fall resistance, so changing either constant changes two stats.
		this.statsComponent.addAttributeModifier(ForgeMod.REACH_DISTANCE, REACH_MODIFIER, isMorphed);
		this.statsComponent.addAttributeModifier(ModAttributes.ATTACK_RANGE, REACH_MODIFIER, isMorphed);
		this.statsComponent.addAttributeModifier(ModAttributes.PUNCH_DAMAGE, ATTACK_MODIFIER, isMorphed);
		this.statsComponent.addAttributeModifier(Attributes.field_233821_d_, SPEED_MODIFIER, isMorphed);
		this.statsComponent.addAttributeModifier(ModAttributes.STEP_HEIGHT, STEP_ASSIST, isMorphed);
		this.statsComponent.addAttributeModifier(ModAttributes.FALL_RESISTANCE, STEP_ASSIST, isMorphed);
		this.statsComponent.addAttributeModifier(Attributes.field_233820_c_, KNOCKBACK_RESISTANCE, isMorphed);
		this.statsComponent.addAttributeModifier(Attributes.field_233826_i_, ARMOR, isMorphed);
		this.statsComponent.addAttributeModifier(Attributes.field_233827_j_, TOUGHNESS, isMorphed);
		this.statsComponent.addAttributeModifier(ModAttributes.TOUGHNESS, ARMOR_TOUGHNESS, isMorphed);

		// Hooks these handlers into the inherited continuous component: nothing on start, a guard
		// effect every tick, and a cooldown on end.
		this.continuousComponent.addStartEvent(this::startContinuityEvent).addTickEvent(this::duringContinuityEvent).addEndEvent(this::endContinuityEvent);
	}

	public void startContinuityEvent(LivingEntity entity, IAbility ability) {
	}

	private void duringContinuityEvent(LivingEntity entity, IAbility ability) {
		// Runs only when the world flag field_72995_K is false. The effect lasts 2 ticks at
		// amplifier 3 and is reapplied every tick, so it holds for the whole transformation and
		// runs out within 2 ticks of its end.
		if (!entity.field_70170_p.field_72995_K) {
			entity.func_195064_c(new EffectInstance(ModEffects.PHYSICAL_MOVING_GUARD.get(), 2, 3, false, false));
		}

	}

	private void endContinuityEvent(LivingEntity entity, IAbility ability) {
		// The cooldown is 100 plus a third of the hold time. Holding the full 1200 ticks gives 100
		// + 400 = 500, which matches COOLDOWN; ending after 300 ticks gives 200.
		this.cooldownComponent.startCooldown(entity, 100 + (this.continuousComponent.getContinueTime() / 3F));
	}

	private float damageTakenEvent(LivingEntity entity, IAbility ability, DamageSource damageSource, float damage) {
		// A dodge skips the reduction and returns the damage unchanged.
		if (AbilityHelper.isDodging(entity))
			return damage;

		// While the form is held, the matching source (the same instance WarpAbility cancels) is
		// negated entirely, and everything else is cut by 20%; for example, 10 damage becomes 8.
		// Outside the form, damage passes through untouched.
		if (this.continuousComponent.isContinuous()) {
			if (damageSource == DamageSource.field_76379_h)
				return 0;

			return damage * 0.8F;
		}

		return damage;
	}

	@Override
	public MorphInfo getTransformation() {
		return CartMorphs.GOMA_NO_SO.get();
	}

	@Override
	public float getContinuityHoldTime() {
		// Returns the same 1200 as HOLD_TIME. The tooltip reads the constant, so both must change
		// together.
		return 1200;
	}

	/**
	 * Adds one frostbite stack per qualifying hit and always returns true, whether or not a stack
	 * was added.
	 */
	public boolean hitTriggerEvent(LivingEntity entity, LivingEntity target, ModDamageSource source, IAbility ability) {
		// frostbite only on bare-handed hits
		if (this.continuousComponent.isContinuous() && entity.func_184614_ca().func_190926_b()) {
			AbilityHelper.addFrostbiteStacks(target, entity, 1);
		}
		return true;
	}
}
