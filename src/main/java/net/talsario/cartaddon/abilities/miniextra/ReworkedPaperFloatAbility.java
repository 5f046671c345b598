package net.talsario.cartaddon.abilities.miniextra;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.init.CartMorphs;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.api.abilities.PassiveAbility2;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;

/**
 * Passive: while shrunk by Mini Mini, the user is light as paper and drifts down slowly instead
 * of falling, taking no fall damage. Crouching lets the user drop normally.
 */
public class ReworkedPaperFloatAbility extends PassiveAbility2 {
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "reworked_paper_float",
			ImmutablePair.of("While shrunk, the user is as light as paper and floats down slowly.", null),
			ImmutablePair.of("§aCrouching§r temporarily disables the ability", null));

	public static final AbilityCore<ReworkedPaperFloatAbility> INSTANCE = new AbilityCore.Builder<ReworkedPaperFloatAbility>("Paper Float", AbilityCategory.DEVIL_FRUITS, AbilityType.PASSIVE, ReworkedPaperFloatAbility::new)
			.addDescriptionLine(DESCRIPTION)
			.build();

	public ReworkedPaperFloatAbility(AbilityCore<ReworkedPaperFloatAbility> core) {
		super(core);
		this.addDuringPassiveEvent(this::duringPassiveEvent);
	}

	private void duringPassiveEvent(LivingEntity entity) {
		if (entity.func_233570_aj_() || entity.func_213453_ef())
			return;

		if (!CartMorphs.MINI.get().isActive(entity))
			return;

		// Only a falling user is slowed; jumping up is left alone.
		if (entity.func_213322_ci().field_72448_b < 0) {
			AbilityHelper.slowEntityFall(entity);
			entity.field_70143_R = 0;
		}
	}
}
