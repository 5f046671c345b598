/*
 * A passive ability, limited to the two wolf morphs, that keeps the effect Effects.field_76439_r
 * on its user. On each passive tick it renews the effect on the server side only when the effect
 * is absent or about to expire.
 */
package net.talsario.cartaddon.abilities.inuwolf;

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

public class InuWolfPassiveAbility extends PassiveAbility2{

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText
            (
                    "cartaddon","inu_wolf_passive",
                    new Pair[] {
                            ImmutablePair.of("The user gains passive night vision.", null)}
            );

    public InuWolfPassiveAbility(AbilityCore<InuWolfPassiveAbility> ability)
    {
        super(ability);

        this.addComponents(this.requireMorphComponent);
        this.addDuringPassiveEvent(this::duringPassiveEvent);
    }

    public void duringPassiveEvent(LivingEntity entity)
    {
        // Runs only when entity.field_70170_p.field_72995_K is false.
        if (!entity.field_70170_p.field_72995_K){
            // Reapplies only when the effect is missing or has 250 or fewer ticks left, so it is
            // not replaced every tick; at 250 remaining, it is reset to 500.
            if (!entity.func_70644_a(Effects.field_76439_r) || entity.func_70660_b(Effects.field_76439_r).func_76459_b() <= 250){
                // The duration is 500 ticks at amplifier 0, with the flags true and false passed
                // to the EffectInstance constructor.
                entity.func_195064_c(new EffectInstance(Effects.field_76439_r, 500, 0,true,false));
            }
        }
    }

    public static final AbilityCore<InuWolfPassiveAbility> INSTANCE =
            new AbilityCore.Builder<>("Inu Wolf Passive", AbilityCategory.DEVIL_FRUITS, AbilityType.PASSIVE, InuWolfPassiveAbility::new)
                    .addDescriptionLine(DESCRIPTION)
                    .build();

    /**
     * Field initializers run after super(ability) returns, so this component is already set when
     * the constructor passes it to addComponents.
     */
    private final RequireMorphComponent requireMorphComponent = new RequireMorphComponent
            (this, CartMorphs.WOLF_HEAVY.get(), CartMorphs.WOLF_WALK.get());
}
