/*
 * Builds a charged area punch on ChargedPunchAbility: CHARGE_TIME and COOLDOWN go to the
 * superclass constructor, and this class overrides the punch hook. punch picks the damage by
 * whether the user is in water and hurts every target within RANGE of the user. Each target the
 * hit landed on is made dizzy. The damage and range components are registered only so that punch
 * can call them, and no cooldown is started in this class.
 */
package net.talsario.cartaddon.abilities.fishmankarateextra;

import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.abilities.brawler2.ChargedPunchAbility;

import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.abilities.fishmankarate.FishmanKarateHelper;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

/**
 * Fishman Karate punch that strikes through the water in the air: after a short charge every
 * opponent around the user is hit by the shockwave, even through guards of water. The range lives
 * in the RangeComponent, which the mob wrapper goal reads as its start distance.
 */
public class ReworkedKarakusagawaraSeikenAbility extends ChargedPunchAbility
{
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "karakusagawara_seiken",
            Pair.of("The user punches the water in the air, sending a shockwave through every opponent around them.", null));

    /**
     * In water the damage rises from 35 to 35 × 1.25 = 43.75. RANGE is a radius around the user.
     */
    private static final float COOLDOWN = 300;
    private static final float CHARGE_TIME = 20;
    private static final float RANGE = 6.5F;
    private static final float DAMAGE = 35;
    private static final float WATER_DAMAGE_MUL = 1.25F;

    /**
     * The core sets a special haki nature, a shockwave element and a fist source type, which the
     * punch's damage carries.
     */
    public static final AbilityCore<ReworkedKarakusagawaraSeikenAbility> INSTANCE = new AbilityCore.Builder<ReworkedKarakusagawaraSeikenAbility>(
            "Karakusagawara Seiken", AbilityCategory.RACIAL, ReworkedKarakusagawaraSeikenAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN), ChargeComponent.getTooltip(CHARGE_TIME),
                    RangeComponent.getTooltip(RANGE, RangeComponent.RangeType.AOE), DealDamageComponent.getTooltip(DAMAGE, DAMAGE * WATER_DAMAGE_MUL))
            .setSourceHakiNature(SourceHakiNature.SPECIAL)
            .setSourceElement(SourceElement.SHOCKWAVE)
            .setSourceType(SourceType.FIST)
            .setUnlockCheck(ReworkedKarakusagawaraSeikenAbility::canUnlock)
            .build();

    private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);
    private final RangeComponent rangeComponent = new RangeComponent(this);

    public ReworkedKarakusagawaraSeikenAbility(AbilityCore<ReworkedKarakusagawaraSeikenAbility> core)
    {
        // Charging and cooldown are handled by ChargedPunchAbility from these two values; only the
        // hit itself is written here.
        super(core, CHARGE_TIME, COOLDOWN);

        this.addComponents(this.dealDamageComponent, this.rangeComponent);
    }

    @Override
    protected void punch(LivingEntity entity)
    {
        // Water is checked when the punch is released, not when charging began.
        float damage = FishmanKarateHelper.isInWater(entity) ? DAMAGE * WATER_DAMAGE_MUL : DAMAGE;

        // This overload takes no position, so the area is measured from the user.
        List<LivingEntity> targets = this.rangeComponent.getTargetsInArea(entity, RANGE);
        for (LivingEntity target : targets)
        {
            // DIZZY is applied for 40 ticks at amplifier 0, and only after a hit that hurtTarget
            // reports as landed.
            if (this.dealDamageComponent.hurtTarget(entity, target, damage))
                target.func_195064_c(new EffectInstance(ModEffects.DIZZY.get(), 40, 0, false, false));
        }
    }

    /**
     * Needs the Fishman race and at least 3000 doriki.
     */
    private static boolean canUnlock(LivingEntity entity)
    {
        IEntityStats props = EntityStatsCapability.get(entity);
        // The same 3000 doriki bar as Electrical Tempesta, but for the Fishman race.
        return props.isFishman() && props.getDoriki() >= 3000;
    }
}
