/*
 * Hidden passive that keeps the Effects.field_76439_r effect applied while the user is in either
 * the NIDHOGG_FLY or the NIDHOGG_HEAVY morph, topping it up from the during-passive event. Its
 * description text is registered under the cartaddon namespace with the key nidhogg_night_vision.
 */
package net.talsario.cartaddon.abilities.ryunidhogg.passives;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.init.CartMorphs;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.api.abilities.PassiveAbility2;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RequireMorphComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;

public class NidhoggNightVisionAbility extends PassiveAbility2 {
	
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "nidhogg_night_vision", 
			new Pair[] { ImmutablePair.of("The user gains passive night vision.", null)});

	public static final AbilityCore<NidhoggNightVisionAbility> INSTANCE = new AbilityCore.Builder<NidhoggNightVisionAbility>("Nidhogg Night Vision", AbilityCategory.DEVIL_FRUITS, AbilityType.PASSIVE,
			NidhoggNightVisionAbility::new)
			.addDescriptionLine(DESCRIPTION)
			.setHidden()
			.build();

	/**
	 * Unlike the flight and rideable abilities, this one accepts both morphs.
	 */
	private final RequireMorphComponent requireMorphComponent = new RequireMorphComponent(this, CartMorphs.NIDHOGG_FLY.get(), CartMorphs.NIDHOGG_HEAVY.get());

	public NidhoggNightVisionAbility(AbilityCore<NidhoggNightVisionAbility> ability) {
		super(ability);
		
		this.addComponents(requireMorphComponent);
		
		// Registers duringPassiveEvent so the refresh check runs whenever the superclass fires its
		// during-passive event.
		addDuringPassiveEvent(this::duringPassiveEvent);
	}

	public void duringPassiveEvent(LivingEntity entity) {
		// Acts only when entity.field_70170_p.field_72995_K is false, and only if the effect is
		// absent or its func_76459_b value is 250 or less, so a new instance is not applied on
		// every call.
		if (!entity.field_70170_p.field_72995_K && (!entity.func_70644_a(Effects.field_76439_r) || (entity.func_70660_b(Effects.field_76439_r)).func_76459_b() <= 250)) {
			// The new instance lasts 500 ticks at amplifier 0, with the ambient flag true and the
			// particle flag false, as the EffectInstance constructor takes them.
			entity.func_195064_c(new EffectInstance(Effects.field_76439_r, 500, 0, true, false));
		}
	}
	
}
