/*
 * Keeps a status effect topped up on the user for as long as the passive runs and the user is in
 * either cerberus morph. The require-morph component gates the passive. The during-passive
 * callback refreshes the effect before it runs low, so it does not lapse while the passive keeps
 * running.
 */
package net.talsario.cartaddon.abilities.inucerberus;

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

public class InuCerberusPassiveAbility extends PassiveAbility2 {
	
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "inu_cerberus_passive", 
            ImmutablePair.of("The user gains passive night vision.", null)
    );
	
	public InuCerberusPassiveAbility(AbilityCore<InuCerberusPassiveAbility> ability) {
		super(ability);
		// requireMorphComponent is an instance field, and instance fields are initialised right
		// after super(ability) returns. It is therefore already set here, even though it is
		// declared at the bottom of the class.
		addComponents(requireMorphComponent);
		addDuringPassiveEvent(this::duringPassiveEvent);
	}
	
	public void duringPassiveEvent(LivingEntity entity) {
		// All work is skipped whenever the world's field_72995_K flag is true.
		if (!entity.field_70170_p.field_72995_K) {
            // Refreshes only when the effect is absent or has 250 ticks or fewer left. At 251
            // nothing happens; at 250 it is replaced by a fresh 500-tick instance at amplifier 0,
            // so the remaining time stays between 250 and 500.
            if (!entity.func_70644_a(Effects.field_76439_r) || entity.func_70660_b(Effects.field_76439_r).func_76459_b() <= 250)
                entity.func_195064_c(new EffectInstance(Effects.field_76439_r, 500, 0, true, false));
        }
	}

	public static final AbilityCore<InuCerberusPassiveAbility> INSTANCE = new AbilityCore.Builder<InuCerberusPassiveAbility>("Inu Cerberus Passive", AbilityCategory.DEVIL_FRUITS, AbilityType.PASSIVE, InuCerberusPassiveAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .build();
	
	/**
	 * Either of the two cerberus morphs satisfies the requirement.
	 */
	private final RequireMorphComponent requireMorphComponent = new RequireMorphComponent(this, CartMorphs.CERBERUS_GUARD.get(), CartMorphs.CERBERUS_HEAVY.get());

}
