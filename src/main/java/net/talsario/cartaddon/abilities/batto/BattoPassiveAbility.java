/*
 * Keeps effect field_76439_r on the user as a passive, and only while a Batto morph is active. A
 * RequireMorphComponent built from the heavy-point and fly morphs is registered with the ability,
 * and duringPassiveEvent is hooked in as the passive handler. The handler only adds the effect
 * when it is absent or running low.
 */
package net.talsario.cartaddon.abilities.batto;

import net.talsario.cartaddon.init.CartMorphs;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.api.abilities.PassiveAbility2;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AbilityComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RequireMorphComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;

public class BattoPassiveAbility extends PassiveAbility2 {
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "batto_passive", new Pair[] { ImmutablePair.of("The user gains passive night vision.", null) });
    /**
     * The field initialiser runs before the constructor body, so the component exists when the
     * constructor registers it. Heavy Point is passed as the main morph and Fly in the extra
     * array.
     */
    private final RequireMorphComponent requireMorphComponent = new RequireMorphComponent(this, CartMorphs.BATTO_HEAVY_POINT.get(), new MorphInfo[] { CartMorphs.BATTO_FLY.get() });

    public void duringPassiveEvent(LivingEntity entity) {
        // The refresh point of 250 is half the 500 applied below. Reapplying only when the
        // func_76459_b value drops that low, instead of on every call, avoids adding the effect
        // again each time the handler runs.
        if (!entity.field_70170_p.field_72995_K && (!entity.func_70644_a(Effects.field_76439_r) || entity.func_70660_b(Effects.field_76439_r).func_76459_b() <= 250)) {
            // The EffectInstance arguments are the effect, duration 500, amplifier 0, and the
            // flags true and false.
            entity.func_195064_c(new EffectInstance(Effects.field_76439_r, 500, 0, true, false));
        }
    }

    public BattoPassiveAbility(AbilityCore<BattoPassiveAbility> ability) {
        super(ability);
        this.addComponents(new AbilityComponent[]{this.requireMorphComponent});
        this.addDuringPassiveEvent(this::duringPassiveEvent);
    }

    /**
     * Declared last, yet DESCRIPTION is already set because it appears earlier in the class.
     */
    public static final AbilityCore<BattoPassiveAbility> INSTANCE = (new AbilityCore.Builder("Batto Passive", AbilityCategory.DEVIL_FRUITS, AbilityType.PASSIVE, BattoPassiveAbility::new)).addDescriptionLine(DESCRIPTION).build();
}
