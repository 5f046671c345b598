/*
 * Registers a devil fruit punch ability on the host's PunchAbility2 base. That base drives the
 * punch itself and calls back here for the damage, the cooldown and what happens on a hit. The
 * three overrides are its only behaviour: a fixed punch damage, a fixed cooldown, and poison plus
 * smoke applied to the punched target.
 */
package net.talsario.cartaddon.abilities.gasuextra;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.PunchAbility2;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

/**
 * A gas-covered strike: the next punch poisons the target and wraps it in choking smoke.
 */
public class ReworkedKoroAbility extends PunchAbility2 {

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "reworked_koro",
            ImmutablePair.of("The user covers their fist in deadly gas, poisoning and choking the target they punch.", null));

    /**
     * 200 ticks of cooldown and 20 punch damage, returned by the overrides below and shown in the
     * tooltip.
     */
    private static final float COOLDOWN = 200;
    private static final float DAMAGE = 20;

    public static final AbilityCore<ReworkedKoroAbility> INSTANCE = new AbilityCore.Builder<ReworkedKoroAbility>("Koro", AbilityCategory.DEVIL_FRUITS, ReworkedKoroAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN), ContinuousComponent.getTooltip(), DealDamageComponent.getTooltip(DAMAGE))
            .setSourceElement(SourceElement.POISON)
            .setSourceHakiNature(SourceHakiNature.SPECIAL)
            .setSourceType(SourceType.FIST)
            .build();

    public ReworkedKoroAbility(AbilityCore<ReworkedKoroAbility> core) {
        super(core);
        this.isNew = true;
    }

    /**
     * Called with the user, the target and the damage source. The effects go only on the target,
     * and the return value is always true.
     */
    @Override
    public boolean onHitEffect(LivingEntity entity, LivingEntity target, ModDamageSource source) {
        // 200 ticks of poison II and 100 ticks of smoke.
        target.func_195064_c(new EffectInstance(Effects.field_76436_u, 200, 1));
        // Smoke at amplifier 0 is half as long as the poison, so the poison is still running for
        // the last 100 ticks after the smoke ends.
        target.func_195064_c(new EffectInstance(ModEffects.SMOKE.get(), 100, 0));
        return true;
    }

    @Override
    public float getPunchDamage() {
        return DAMAGE;
    }

    @Override
    public float getPunchCooldown() {
        return COOLDOWN;
    }
}
