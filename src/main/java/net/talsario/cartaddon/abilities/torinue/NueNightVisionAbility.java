/*
 * Passive ability that, on each passive tick, keeps the Effects.field_76439_r effect topped up
 * while the user is in the NUE_ASSAULT or NUE_FLY morph, the morph check coming from
 * requireMorphComponent.
 */
package net.talsario.cartaddon.abilities.torinue;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.init.CartMorphs;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.api.abilities.PassiveAbility2;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RequireMorphComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;

public class NueNightVisionAbility extends PassiveAbility2 {

	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "nue_night_vision",
			ImmutablePair.of("The user gains passive night vision.", null));
	
	public NueNightVisionAbility(AbilityCore<NueNightVisionAbility> ability) {
		super(ability);
		
		// requireMorphComponent is already set here, even though it is declared further down.
		// Instance field initializers run right after super(ability) returns and before the rest
		// of this body.
		addComponents(requireMorphComponent);
		
		addDuringPassiveEvent(this::duringPassiveEvent);
	}
	
	public void duringPassiveEvent(LivingEntity entity) {
		if (!entity.field_70170_p.field_72995_K) {
			// Reapply night vision once it runs low
			if (!entity.func_70644_a(Effects.field_76439_r) || entity.func_70660_b(Effects.field_76439_r).func_76459_b() <= 250) {
				// Refills the effect to 500 ticks at amplifier 0, marked ambient with particles
				// hidden. Renewal starts once 250 or fewer ticks remain, so the effect is re-added
				// roughly every 250 ticks and never runs out while the passive keeps ticking.
				entity.func_195064_c(new EffectInstance(Effects.field_76439_r, 500, 0, true, false));
			}
		}
	}

	public static final AbilityCore<NueNightVisionAbility> INSTANCE = new AbilityCore.Builder<NueNightVisionAbility>("Nue Night Vision", AbilityCategory.DEVIL_FRUITS, AbilityType.PASSIVE, NueNightVisionAbility::new)
			.addDescriptionLine(DESCRIPTION)
			.build();
	private final RequireMorphComponent requireMorphComponent = new RequireMorphComponent(this,
			CartMorphs.NUE_ASSAULT.get(),
			CartMorphs.NUE_FLY.get());

}
