/*
 * Builds a one-step racial kick with no charge or continuous phase, so everything happens inside
 * the use event. Each use picks the damage by whether the user is in water and hurts every target
 * the RangeComponent finds in a line. Each target the hit lands on is thrown upward, and then the
 * cooldown starts.
 */
package net.talsario.cartaddon.abilities.fishmankarateextra;

import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.abilities.fishmankarate.FishmanKarateHelper;
import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;

/**
 * Fishman Karate upward kick: the opponents in front of the user are kicked high into the air.
 * In water the kick hits harder.
 */
public class ReworkedKachiageHaisokuAbility extends Ability
{
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "kachiage_haisoku",
            Pair.of("The user kicks the opponents in front of them high up into the air.", null));

    /**
     * The Sea Shark world boss takes 40 off this on hard difficulty.
     */
    private static final float COOLDOWN = 200;
    /**
     * In water the damage becomes 25 × 1.25 = 31.25, and the tooltip shows both values from these
     * same constants. RANGE is the line's length and WIDTH its breadth.
     */
    private static final float DAMAGE = 25;
    private static final float WATER_DAMAGE_MUL = 1.25F;
    private static final float RANGE = 3.5F;
    private static final float WIDTH = 2;

    public static final AbilityCore<ReworkedKachiageHaisokuAbility> INSTANCE = new AbilityCore.Builder<ReworkedKachiageHaisokuAbility>(
            "Kachiage Haisoku", AbilityCategory.RACIAL, ReworkedKachiageHaisokuAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN),
                    RangeComponent.getTooltip(RANGE, WIDTH, RangeComponent.RangeType.LINE), DealDamageComponent.getTooltip(DAMAGE, DAMAGE * WATER_DAMAGE_MUL))
            .setSourceHakiNature(SourceHakiNature.HARDENING)
            .setSourceType(SourceType.PHYSICAL)
            .setUnlockCheck(ReworkedKachiageHaisokuAbility::canUnlock)
            .build();

    private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);
    private final RangeComponent rangeComponent = new RangeComponent(this);

    public ReworkedKachiageHaisokuAbility(AbilityCore<ReworkedKachiageHaisokuAbility> core)
    {
        super(core);
        this.isNew = true;

        this.addComponents(this.dealDamageComponent, this.rangeComponent);

        this.addUseEvent(this::onUseEvent);
    }

    private void onUseEvent(LivingEntity entity, IAbility ability)
    {
        // Water is checked once per use, so every target of the same kick takes the same damage.
        float damage = FishmanKarateHelper.isInWater(entity) ? DAMAGE * WATER_DAMAGE_MUL : DAMAGE;

        // The line is measured from the user with RANGE (3.5) and WIDTH (2).
        List<LivingEntity> targets = this.rangeComponent.getTargetsInLine(entity, RANGE, WIDTH);
        for (LivingEntity target : targets)
        {
            // Only targets that hurtTarget accepted are launched. Two of the target's current
            // motion components are kept and the vertical one is set to 1.8, replacing any upward
            // speed it already had.
            if (this.dealDamageComponent.hurtTarget(entity, target, damage))
                AbilityHelper.setDeltaMovement(target, target.func_213322_ci().field_72450_a, 1.8, target.func_213322_ci().field_72449_c);
        }

        // The cooldown starts on every use, even when no target stood in the line.
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }

    /**
     * Needs the Fishman race and at least 1000 doriki.
     */
    private static boolean canUnlock(LivingEntity entity)
    {
        IEntityStats props = EntityStatsCapability.get(entity);
        // A Fishman with 999 doriki fails and one with 1000 passes.
        return props.isFishman() && props.getDoriki() >= 1000;
    }
}
