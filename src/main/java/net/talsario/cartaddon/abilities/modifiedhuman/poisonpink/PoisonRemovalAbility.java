/*
 * Defines a racial self-cure for POISON_PINK users. On use, it removes each of four poison effects
 * the user has and grants two effects whose amplifier follows the strongest one removed. When
 * nothing is removed, it still grants the two effects, at fixed settings with shorter durations.
 * The cooldown starts after every use. Unlocking needs the modified-human race and the poison_pink
 * sub-race.
 */
package net.talsario.cartaddon.abilities.modifiedhuman.poisonpink;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.init.CartEffects;
import net.talsario.cartaddon.init.CartMorphs;
import net.talsario.cartaddon.init.CartValues;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RequireMorphComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

public class PoisonRemovalAbility extends Ability {

	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "poison_removal", new Pair[]{ImmutablePair.of("The user removes all poison from themselves and receives absorption.", null)});
	/**
	 * Started at the end of every use, whether or not any poison was removed.
	 */
	private static final int PR_COOLDOWN = 200;

	public static final AbilityCore<PoisonRemovalAbility> INSTANCE = new AbilityCore.Builder("Poison Removal", AbilityCategory.RACIAL, PoisonRemovalAbility::new)
			.addDescriptionLine(DESCRIPTION)
			.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(PR_COOLDOWN))
			.setSourceType(SourceType.INDIRECT)
			.setSourceHakiNature(SourceHakiNature.SPECIAL)
			.setSourceElement(SourceElement.POISON)
			.setUnlockCheck(PoisonRemovalAbility::canUnlock)
			.build();

	private final RequireMorphComponent requireMorphComponent = new RequireMorphComponent(this, CartMorphs.POISON_PINK.get());

	public PoisonRemovalAbility(AbilityCore<PoisonRemovalAbility> core) {
		super(core);
		super.isNew = true;
		super.addComponents(this.requireMorphComponent);
		addUseEvent(this::useEvent);
	}

	private void useEvent(LivingEntity entity, IAbility ability) {
		// The strongest poison removed decides the strength of the granted effects
		int potencyLevel = 0;
		// The checks run in rising order of level, so a later match overwrites potencyLevel; with
		// both Effects.field_76436_u and DOKU_POISON active, the result is 4. Every active effect
		// of the four is removed, not only the strongest.
		if (entity.func_70644_a(Effects.field_76436_u)) {
			potencyLevel = 1;
			entity.func_195063_d(Effects.field_76436_u);
		}

		if (entity.func_70644_a(ModEffects.TOKUDAI_CANDLE_POISON.get())) {
			// TOKUDAI_CANDLE_POISON and POISON_PINK share level 3, so having either or both gives
			// the same result.
			potencyLevel = 3;
			entity.func_195063_d(ModEffects.TOKUDAI_CANDLE_POISON.get());
		}

		if (entity.func_70644_a(CartEffects.POISON_PINK.get())) {
			potencyLevel = 3;
			entity.func_195063_d(CartEffects.POISON_PINK.get());
		}

		if (entity.func_70644_a(ModEffects.DOKU_POISON.get())) {
			potencyLevel = 4;
			entity.func_195063_d(ModEffects.DOKU_POISON.get());
		}

		// Zero means nothing was removed. Otherwise potencyLevel becomes the amplifier directly:
		// removing only POISON_PINK gives field_76428_l for 240 ticks and field_76444_x for 160
		// ticks, both at amplifier 3.
		if (potencyLevel != 0) {
			entity.func_195064_c(new EffectInstance(Effects.field_76428_l, 240, potencyLevel));
			entity.func_195064_c(new EffectInstance(Effects.field_76444_x, 160, potencyLevel));
		} else {
			// Fallback when the user had none of the four effects: fixed amplifiers of 1 and 0,
			// with shorter durations of 200 and 100.
			entity.func_195064_c(new EffectInstance(Effects.field_76428_l, 200, 1));
			entity.func_195064_c(new EffectInstance(Effects.field_76444_x, 100, 0));
		}

		cooldownComponent.startCooldown(entity, PR_COOLDOWN);
	}

	/**
	 * Unlocks only when the race equals CartValues.MODIFIED_HUMAN and the sub-race is exactly
	 * poison_pink; the && skips the sub-race test when the race fails.
	 */
	private static boolean canUnlock(LivingEntity user){
		IEntityStats props = (IEntityStats) EntityStatsCapability.get(user);
		boolean race = props.getRace().equals(CartValues.MODIFIED_HUMAN);

		return race && props.getSubRace().equals("poison_pink");
	}
}
