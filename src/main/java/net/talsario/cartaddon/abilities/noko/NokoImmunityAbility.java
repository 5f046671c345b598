/*
 * Declares a hidden passive ability that relies entirely on the base effect-immunity logic, which
 * it hands a fixed set of immunities. The set covers one vanilla potion effect, the addon's spore
 * toxin effect, and the standard logia immunities.
 */
package net.talsario.cartaddon.abilities.noko;

import java.util.function.Supplier;

import net.minecraft.potion.Effects;
import net.talsario.cartaddon.init.CartEffects;

import xyz.pixelatedw.mineminenomi.abilities.EffectImmunityAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;

public class NokoImmunityAbility extends EffectImmunityAbility {

	public static final AbilityCore<NokoImmunityAbility> INSTANCE = new AbilityCore.Builder<NokoImmunityAbility>("Noko Immunities", AbilityCategory.DEVIL_FRUITS, AbilityType.PASSIVE, 
			NokoImmunityAbility::new)
    		.setHidden()
    		.build();
	
	public NokoImmunityAbility(AbilityCore core) {
		super(core, IMMUNITY_INFO);
	}
	
	/**
	 * Entries are Suppliers so the effects are looked up when needed. The vanilla effect is
	 * wrapped in a lambda, while SPORE_TOXIN is passed as it is.
	 */
	private static final ImmunityInfo IMMUNITY_INFO = (new ImmunityInfo())
			.addImmunityEffects(new Supplier[]{
					() -> Effects.field_76436_u, 
					CartEffects.SPORE_TOXIN
					})		
	        .addLogiaImmunities();
	        
}
