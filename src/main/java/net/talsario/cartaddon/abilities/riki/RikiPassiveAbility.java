package net.talsario.cartaddon.abilities.riki;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.api.abilities.PassiveAbility2;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;

public class RikiPassiveAbility extends PassiveAbility2
{
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "riki_passive",
            ImmutablePair.of("The user gains passive strength I.", null));
    public RikiPassiveAbility(AbilityCore<RikiPassiveAbility> ability) {
        super(ability);
        this.addDuringPassiveEvent(this::duringPassiveEvent);
    }
    public void duringPassiveEvent(LivingEntity entity) {
        // The effect is sent only when entity.field_70170_p.field_72995_K is false.
        if (!entity.field_70170_p.field_72995_K) {
            // Amplifier 0 is level I, as the description says. The 100-tick duration is renewed on
            // every passive call, with the ambient flag on and particles hidden.
            entity.func_195064_c(new EffectInstance(Effects.field_76420_g, 100, 0, true, false));
        }

    }
    /**
     * Uses the builder overload that takes AbilityType.PASSIVE, unlike the other Riki abilities.
     */
    public static final AbilityCore<RikiPassiveAbility> INSTANCE = new AbilityCore.Builder<>(
            "Riki Passive", AbilityCategory.DEVIL_FRUITS, AbilityType.PASSIVE, RikiPassiveAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .build();
}
