/*
 * Defines a one-shot empowered punch. canActivate lets the punch fire once the inherited
 * continuous state is on and the held-item test passes. PunchAbility2 then takes its damage and
 * cooldown from getPunchDamage and getPunchCooldown, and onHitEffect puts a movement-blocking
 * effect on whoever is struck. INSTANCE is the registered core, and its builder reuses DAMAGE and
 * COOLDOWN for the tooltips, so the figures shown match the values the punch uses.
 */
package net.talsario.cartaddon.abilities.jikiextra;

import java.util.function.Predicate;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.PunchAbility2;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

/**
 * The next punch pins the target in a cross of magnetized metal, holding it in place for
 * PIN_TICKS.
 */
public class ReworkedPunkCrossAbility extends PunchAbility2
{
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "reworked_punk_cross",
            ImmutablePair.of("The user's next attack pins the opponent in a cross of magnetized metal.", null));

    /**
     * COOLDOWN and DAMAGE feed both the tooltip lines in INSTANCE and the getters below, so one
     * edit here changes both the displayed and the enforced figure.
     */
    private static final float COOLDOWN = 240.0F;
    private static final float DAMAGE = 35.0F;
    /**
     * PIN_TICKS is used only in onHitEffect and does not appear in any tooltip.
     */
    private static final int PIN_TICKS = 60;

    public static final AbilityCore<ReworkedPunkCrossAbility> INSTANCE = new AbilityCore.Builder<ReworkedPunkCrossAbility>("Punk Cross", AbilityCategory.DEVIL_FRUITS, ReworkedPunkCrossAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, DealDamageComponent.getTooltip(DAMAGE), CooldownComponent.getTooltip(COOLDOWN))
            .setSourceHakiNature(SourceHakiNature.IMBUING)
            .setSourceType(SourceType.FIST)
            .setSourceElement(SourceElement.METAL)
            .build();

    public ReworkedPunkCrossAbility(AbilityCore<ReworkedPunkCrossAbility> core)
    {
        super(core);
        this.isNew = true;
    }

    @Override
    public boolean onHitEffect(LivingEntity entity, LivingEntity target, ModDamageSource source)
    {
        // MOVEMENT_BLOCKED is given for PIN_TICKS (60) at amplifier 0, with both trailing flags of
        // the EffectInstance set to false.
        target.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), PIN_TICKS, 0, false, false));
        return true;
    }

    @Override
    public Predicate<LivingEntity> canActivate()
    {
        // This reads the continuousComponent inherited from PunchAbility2, so the punch is ready
        // only while continuity is on. The second test is the same held-item expression that
        // KamaKamaRazorAbility uses for its empty-main-hand rule.
        return entity -> this.continuousComponent.isContinuous() && entity.func_184614_ca().func_190926_b();
    }

    @Override
    public float getPunchDamage()
    {
        return DAMAGE;
    }

    @Override
    public float getPunchCooldown()
    {
        return COOLDOWN;
    }

    @Override
    public int getUseLimit()
    {
        // A limit of 1 ties the pin to a single punch.
        return 1;
    }
}
