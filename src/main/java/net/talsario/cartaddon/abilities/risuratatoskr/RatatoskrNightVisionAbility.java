/*
 * Defines a hidden passive ability that keeps a status effect topped up on the entity. It is bound
 * to the Brain and Heavy morphs through a RequireMorphComponent. The base class calls
 * duringPassiveEvent repeatedly, and each call reapplies the effect once the current instance is
 * missing or low.
 */
package net.talsario.cartaddon.abilities.risuratatoskr;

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

public class RatatoskrNightVisionAbility extends PassiveAbility2 {

	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "ratatoskr_night_vision", 
			ImmutablePair.of("The user gains passive night vision.", null));
	
	public static final AbilityCore<RatatoskrNightVisionAbility> INSTANCE = 
			new AbilityCore.Builder<RatatoskrNightVisionAbility>("Ratatoskr Night Vision", AbilityCategory.DEVIL_FRUITS, AbilityType.PASSIVE, RatatoskrNightVisionAbility::new)
			 .addDescriptionLine(DESCRIPTION).setHidden().build();

	/**
	 * Built in the constructor from both of this fruit's morphs and added as a component, so the
	 * passive is tied to those two transformations.
	 */
	private final RequireMorphComponent requireMorphComponent;
	
	public RatatoskrNightVisionAbility(AbilityCore<RatatoskrNightVisionAbility> ability) {
		super(ability);
		
		this.requireMorphComponent = new RequireMorphComponent(this, CartMorphs.RATATOSKR_BRAIN.get(), CartMorphs.RATATOSKR_HEAVY.get());
		this.addComponents(this.requireMorphComponent);
		 
		// Registers the refresh below as the handler the passive runs while it is active.
		this.addDuringPassiveEvent(this::duringPassiveEvent);
	}
	
    /**
     * Skips the client side. On the server, when the effect is absent or its remaining value is at
     * or below 250, it applies a new instance of 500 at amplifier 0 with the ambient flag set and
     * particles hidden. For example, an instance applied at 500 gets refreshed back to 500 once it
     * has counted down to 250, so it never lapses between checks.
     */
    public void duringPassiveEvent(LivingEntity entity) {
        // Refresh the effect server-side before it runs low
        if(!entity.field_70170_p.field_72995_K && (!entity.func_70644_a(Effects.field_76439_r) || entity.func_70660_b(Effects.field_76439_r).func_76459_b() <= 250)) {
           entity.func_195064_c(new EffectInstance(Effects.field_76439_r, 500, 0, true, false));
        }
    }
}
