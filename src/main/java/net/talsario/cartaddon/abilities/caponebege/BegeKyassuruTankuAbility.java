/*
 * Turns the caster's legs into treads for up to HOLD_TIME, raising speed and step height and
 * lowering jump height. A use triggers continuity; the start event applies the three attribute
 * modifiers registered in the constructor, and the end event removes them. The cooldown grows with
 * how long the form was held, from MIN_COOLDOWN up to MAX_COOLDOWN. canActivate allows activation
 * only while the form is active and the stack from func_184614_ca reports func_190926_b.
 */
package net.talsario.cartaddon.abilities.caponebege;

import java.util.UUID;
import java.util.function.Predicate;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.util.text.ITextComponent;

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
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;

public class BegeKyassuruTankuAbility extends Ability
{
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "kyassuru_tanku",
			ImmutablePair.of("Transforms the user's legs into treads, increasing their movement speed.", null));
	/**
	 * The three limits fit together: a hold that reaches all 600 gives 200 + 600 / 2 = 500, the
	 * MAX_COOLDOWN shown in the tooltip.
	 */
	private static final int HOLD_TIME = 600;
	private static final int MIN_COOLDOWN = 200;
	private static final int MAX_COOLDOWN = 500;

	public static final AbilityCore<BegeKyassuruTankuAbility> INSTANCE = new AbilityCore.Builder<BegeKyassuruTankuAbility>("Bege Kyassuru Tanku", AbilityCategory.DEVIL_FRUITS, BegeKyassuruTankuAbility::new)
			.addDescriptionLine(DESCRIPTION)
			.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE,
					ContinuousComponent.getTooltip(HOLD_TIME),
					CooldownComponent.getTooltip(MIN_COOLDOWN, MAX_COOLDOWN),
					ChangeStatsComponent.getTooltip())
			.build();
	/**
	 * These modifiers pass INSTANCE, so they must stay declared after INSTANCE; static fields
	 * initialize in order, and moving them above would pass null. Fixed UUIDs give each modifier
	 * the same identity on every apply and remove.
	 */
	private static final AbilityAttributeModifier STEP_MODIFIER = new AbilityAttributeModifier(
			UUID.fromString("d6d88c84-3821-4f15-9476-cc0a2a6d7b5e"), INSTANCE, "Shiro Step Modifier", 1.0D,
			AttributeModifier.Operation.ADDITION);
	/**
	 * MULTIPLY_BASE adds base × 1.08 to the attribute. For example, a base of 0.1 gains 0.108,
	 * giving 0.208 before other modifiers.
	 */
	private static final AbilityAttributeModifier SPEED_MODIFIER = new AbilityAttributeModifier(
			UUID.fromString("a0364924-6a69-4d46-b6aa-da768d4ad5e9"),
			INSTANCE, "Shiro Speed Modifier", 1.08D, AttributeModifier.Operation.MULTIPLY_BASE);
	/**
	 * An ADDITION of -3.0 to JUMP_HEIGHT, meant to cut jumping while the treads are on.
	 */
	private static final AbilityAttributeModifier JUMP_MODIFIER = new AbilityAttributeModifier(
			UUID.fromString("ef3fb0fd-0739-4200-a889-58faed4f127f"), INSTANCE, "Shiro Jump Modifier", -3.0D, AttributeModifier.Operation.ADDITION);

	private final ContinuousComponent continuousComponent;
	private final ChangeStatsComponent changeStatsComponent;

	public BegeKyassuruTankuAbility(AbilityCore<BegeKyassuruTankuAbility> core)
	{
		super(core);
		this.continuousComponent = new ContinuousComponent(this).addStartEvent(this::startContinuityEvent)
				.addTickEvent(this::duringContinuityEvent).addEndEvent(this::endContinuityEvent);
		this.changeStatsComponent = new ChangeStatsComponent(this);

		this.isNew = true;
		this.addComponents(this.continuousComponent, this.changeStatsComponent);
		// Modifiers are only registered here; they take effect when startContinuityEvent calls
		// applyModifiers.
		this.changeStatsComponent.addAttributeModifier(ModAttributes.STEP_HEIGHT, STEP_MODIFIER);
		this.changeStatsComponent.addAttributeModifier(Attributes.field_233821_d_, SPEED_MODIFIER);
		this.changeStatsComponent.addAttributeModifier(ModAttributes.JUMP_HEIGHT, JUMP_MODIFIER);
		this.addUseEvent(this::useEvent);
	}

	private void useEvent(LivingEntity entity, IAbility ability)
	{
		this.continuousComponent.triggerContinuity(entity, HOLD_TIME);
	}

	/**
	 * Returns true only while continuity is running and the stack from func_184614_ca reports
	 * func_190926_b; otherwise it returns false.
	 */
	public Predicate<LivingEntity> canActivate()
	{
		return (entity) ->
		{
			return this.continuousComponent.isContinuous() && entity.func_184614_ca().func_190926_b();
		};
	}

	private void startContinuityEvent(LivingEntity entity, IAbility ability)
	{
		this.changeStatsComponent.applyModifiers(entity);
	}

	private void duringContinuityEvent(LivingEntity entity, IAbility ability)
	{
	}

	private void endContinuityEvent(LivingEntity entity, IAbility ability)
	{
		this.changeStatsComponent.removeModifiers(entity);
		// Example: a hold of 100 gives 200 + 100 / 2 = 250. Dividing by 2.0F keeps the fraction,
		// so an odd hold such as 101 gives 250.5.
		float cooldown = MIN_COOLDOWN + (this.continuousComponent.getContinueTime() / 2.0F);
		this.cooldownComponent.startCooldown(entity, cooldown);
	}
}
