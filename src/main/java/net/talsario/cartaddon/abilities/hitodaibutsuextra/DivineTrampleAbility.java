/*
 * Passive trample tied to the daibutsu morph. All the trample logic comes from
 * GiantTrampleAbility, and this class only supplies the morph ability to check for, the area and
 * the damage. INSTANCE registers it as a passive devil fruit ability with blunt, hardening-haki
 * damage.
 */
package net.talsario.cartaddon.abilities.hitodaibutsuextra;

import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.abilities.deka.GiantTrampleAbility;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;

/**
 * Passive of the daibutsu form: while ReworkedHitoDaibutsuPointAbility is active and the user runs on
 * the ground, entities around the user's feet are trampled.
 */
public class DivineTrampleAbility extends GiantTrampleAbility {

	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "divine_trample",
			ImmutablePair.of("While in the Buddha form, running tramples any nearby entity.", null));

	/**
	 * TRAMPLE_AREA and DAMAGE feed both the tooltip and the super call, so the two stay in step.
	 */
	private static final float TRAMPLE_AREA = 4F;
	private static final float DAMAGE = 20F;

	public static final AbilityCore<DivineTrampleAbility> INSTANCE = new AbilityCore.Builder<DivineTrampleAbility>("Divine Trample", AbilityCategory.DEVIL_FRUITS, AbilityType.PASSIVE, DivineTrampleAbility::new)
			.addDescriptionLine(DESCRIPTION)
			.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, RangeComponent.getTooltip(TRAMPLE_AREA, RangeComponent.RangeType.AOE), DealDamageComponent.getTooltip(DAMAGE))
			.setSourceHakiNature(SourceHakiNature.HARDENING)
			.setSourceType(SourceType.BLUNT)
			.build();

	public DivineTrampleAbility(AbilityCore<DivineTrampleAbility> core) {
		// Reading ReworkedHitoDaibutsuPointAbility.INSTANCE here triggers that class's static
		// initialization if it has not run yet.
		super(core, ReworkedHitoDaibutsuPointAbility.INSTANCE, TRAMPLE_AREA, DAMAGE);
	}

}
