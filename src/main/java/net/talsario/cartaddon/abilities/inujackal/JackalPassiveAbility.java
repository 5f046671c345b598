/*
 * Hidden passive that keeps night vision on the user while its morph requirement holds. On each
 * passive tick, on the server only, the handler renews the effect whenever it is missing or has
 * 250 ticks or fewer left.
 */
package net.talsario.cartaddon.abilities.inujackal;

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

public class JackalPassiveAbility extends PassiveAbility2
{
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "jackal_passive", 
			new Pair[] { ImmutablePair.of("The user gains passive night vision.", null)});
    /**
     * Ties the passive to the jackal heavy and jackal walk morphs.
     */
    private final RequireMorphComponent requireMorphComponent = new RequireMorphComponent(this, CartMorphs.JACKAL_HEAVY.get(), CartMorphs.JACKAL_WALK.get());
	
	public JackalPassiveAbility(AbilityCore<JackalPassiveAbility> ability) 
	{		
		super(ability);
		this.addComponents(this.requireMorphComponent);
		this.addDuringPassiveEvent(this::duringPassiveEvent);
	}
	
    public void duringPassiveEvent(LivingEntity entity)
    {
        // Skips the client side, so the effect is applied only on the server.
        if (!entity.field_70170_p.field_72995_K)
        {
            // The presence check comes first, and the || short-circuits, so the duration is read
            // only when the effect exists. At 251 ticks left nothing happens, while at 250 the
            // effect is refreshed. Renewing at 250 keeps the time above 200, the point where
            // vanilla night vision starts to flicker.
            if (!entity.func_70644_a(Effects.field_76439_r) || entity.func_70660_b(Effects.field_76439_r).func_76459_b() <= 250)
            {
                // Applies 500 ticks at amplifier 0, marked ambient with particles hidden.
                entity.func_195064_c(new EffectInstance(Effects.field_76439_r, 500, 0, true, false));
            }
        }
    }

    public static final AbilityCore<JackalPassiveAbility> INSTANCE = new AbilityCore.Builder<JackalPassiveAbility>("Inu Jackal Passive", AbilityCategory.DEVIL_FRUITS, AbilityType.PASSIVE, JackalPassiveAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .setHidden()
            .build();
}
