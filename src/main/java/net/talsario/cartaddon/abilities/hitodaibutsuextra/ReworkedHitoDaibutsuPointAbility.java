/*
 * Morph ability that transforms the user into the HITO_DAIBUTSU_NEW form. One shared
 * GiantMorphStats supplies the stat changes and is applied to each instance's stats component. The
 * morph itself comes from getTransformation. The stats object is built from INSTANCE, which fixes
 * the order of the static fields.
 */
package net.talsario.cartaddon.abilities.hitodaibutsuextra;

import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.abilities.deka.GiantMorphStats;
import net.talsario.cartaddon.init.CartMorphs;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.MorphAbility2;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChangeStatsComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;

/**
 * Morph ability for the HITO_DAIBUTSU_NEW form. Zen Impact, Golden Shockwave and the other
 * daibutsu abilities require this morph.
 */
public class ReworkedHitoDaibutsuPointAbility extends MorphAbility2
{

	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "reworked_daibutsu_point",
			ImmutablePair.of("Transforms the user into a giant golden Buddha.", null));

	public ReworkedHitoDaibutsuPointAbility(AbilityCore<ReworkedHitoDaibutsuPointAbility> core)
	{
		super(core);
		this.isNew = true;

		// STATS is declared below INSTANCE yet read here. This works because instances are
		// constructed after class initialization finishes; a constructor running during
		// initialization would see null.
		STATS.addTo(this.statsComponent);
	}

	@Override
	public MorphInfo getTransformation()
	{
		// The morph is looked up through the registry object on each call, so it must be
		// registered before the ability is used.
		return CartMorphs.HITO_DAIBUTSU_NEW.get();
	}

	/**
	 * INSTANCE stays between DESCRIPTION and the modifiers: the builder reads DESCRIPTION, and each
	 * modifier is built with INSTANCE.
	 */
	public static final AbilityCore<ReworkedHitoDaibutsuPointAbility> INSTANCE = new AbilityCore.Builder<ReworkedHitoDaibutsuPointAbility>(
			"Daibutsu Point", AbilityCategory.DEVIL_FRUITS, ReworkedHitoDaibutsuPointAbility::new)
			.addDescriptionLine(DESCRIPTION)
			.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(10),
			ContinuousComponent.getTooltip(), ChangeStatsComponent.getTooltip())
			.build();

	/**
	 * This one GiantMorphStats holds the stat values for the form and is shared by every instance
	 * through the constructor.
	 */
	private static final GiantMorphStats STATS = new GiantMorphStats(INSTANCE, "Daibutsu Point", 12.0D, 15.0D, 8.0D, 2.0D, 2.0D, 1.0D, 1.0D, 10.0D, -0.1D);

}
