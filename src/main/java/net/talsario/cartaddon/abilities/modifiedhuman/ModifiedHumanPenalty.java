/*
 * Hidden racial passive that applies one MULTIPLY_TOTAL modifier to the library's regen rate
 * attribute for Modified Humans. Unlike the passive bonuses, its check does not look at eaten
 * fruits: only race equal to CartValues.MODIFIED_HUMAN and doriki of zero or more count. getCheck
 * and canUnlock apply that same condition.
 */
package net.talsario.cartaddon.abilities.modifiedhuman;

import java.util.UUID;
import java.util.function.Predicate;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.init.CartValues;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.api.abilities.PassiveStatBonusAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChangeStatsComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;

public class ModifiedHumanPenalty extends PassiveStatBonusAbility {

	/**
	 * Registers description text under the key "modified_human_penalty" in the "cartaddon"
	 * namespace, with an empty string as its only line.
	 */
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "modified_human_penalty",
			new Pair[] {ImmutablePair.of("", null) });

	/**
	 * MULTIPLY_TOTAL multiplies the final value by (1 + amount), here 1 - 1000 = -999. A regen
	 * rate of 1.0 would become -999.0 before the attribute's own range limits apply.
	 */
	private static final AttributeModifier REGEN_RATE = new AttributeModifier(
			UUID.fromString("67832301-5ab3-475c-8e50-8a28cc8acb18"), "MH Regen Rate Multiplier Debuff",
			-1000.0D, AttributeModifier.Operation.MULTIPLY_TOTAL);
	private static final Predicate<LivingEntity> MH_CHECK = (entity) -> {
		IEntityStats props = EntityStatsCapability.get(entity);
		boolean race = props.getRace().equals(CartValues.MODIFIED_HUMAN);
		return race && props.getDoriki() >= 0;
	};

	@Override
	public Predicate<LivingEntity> getCheck() {
		return MH_CHECK;
	}

	/**
	 * Same test as MH_CHECK, written as a static method for the builder's unlock check.
	 */
	private static boolean canUnlock(LivingEntity entity) {
		IEntityStats props = EntityStatsCapability.get(entity);
		boolean race = props.getRace().equals(CartValues.MODIFIED_HUMAN);
		return race && props.getDoriki() >= 0;
	}

	/**
	 * The only stat change: the regen modifier is pushed once, when the ability is built.
	 */
	public ModifiedHumanPenalty(AbilityCore<ModifiedHumanPenalty> core) {
		super(core);
        pushStaticAttribute(ModAttributes.REGEN_RATE.get(), REGEN_RATE);
	}

	/**
	 * setHidden marks the core as hidden. Its tooltip lists the empty description followed by the
	 * stat-change tooltip.
	 */
	public static final AbilityCore<ModifiedHumanPenalty> INSTANCE = new AbilityCore.Builder<ModifiedHumanPenalty>(
			"Modified Human Penalty", AbilityCategory.RACIAL, AbilityType.PASSIVE, ModifiedHumanPenalty::new)
			.addDescriptionLine(DESCRIPTION)
			.addDescriptionLine(ChangeStatsComponent.getTooltip())
			.setUnlockCheck(ModifiedHumanPenalty::canUnlock)
			.setHidden()
			.build();
}
