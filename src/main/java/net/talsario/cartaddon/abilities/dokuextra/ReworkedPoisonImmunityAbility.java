package net.talsario.cartaddon.abilities.dokuextra;

import java.util.function.Supplier;

import net.minecraft.potion.Effects;
import net.talsario.cartaddon.init.CartEffects;

import xyz.pixelatedw.mineminenomi.abilities.EffectImmunityAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

/**
 * Hidden passive of the Doku Doku no Mi: the user is immune to every poison, their own doku poison
 * and Poison Pink's included.
 */
public class ReworkedPoisonImmunityAbility extends EffectImmunityAbility {

	public static final AbilityCore<ReworkedPoisonImmunityAbility> INSTANCE = new AbilityCore.Builder<ReworkedPoisonImmunityAbility>("Poison Immunities", AbilityCategory.DEVIL_FRUITS, AbilityType.PASSIVE,
			ReworkedPoisonImmunityAbility::new)
			.setHidden()
			.build();

	public ReworkedPoisonImmunityAbility(AbilityCore<ReworkedPoisonImmunityAbility> core) {
		super(core, IMMUNITY_INFO);
	}

	/**
	 * Built when the class loads, before the first instance is created.
	 */
	private static final ImmunityInfo IMMUNITY_INFO = new ImmunityInfo()
			.addImmunityEffects(new Supplier[] {
					() -> Effects.field_76436_u,
					ModEffects.DOKU_POISON,
					CartEffects.POISON_PINK,
					CartEffects.HEBI_VENOM
			});

}
