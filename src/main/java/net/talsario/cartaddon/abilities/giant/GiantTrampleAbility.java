/*
 * Deals periodic damage from a giant to smaller creatures around it while it moves on the ground.
 * The passive event keeps firing but acts only once every INTERVAL ticks. Each pass gathers the
 * entities within RANGE and hurts only those shorter than half the user's height. Only entities
 * whose race equals CartValues.GIANT can unlock the ability.
 */
package net.talsario.cartaddon.abilities.giant;

import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.init.CartValues;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.api.abilities.PassiveAbility2;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;

/**
 * Racial passive of the giants: while a giant walks on the ground, the small creatures at its
 * feet (less than half its height) are trampled twice a second.
 */
public class GiantTrampleAbility extends PassiveAbility2 {
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "giant_trample",
            ImmutablePair.of("The user tramples the small creatures under their feet while walking.", null));

    private static final float DAMAGE = 5;
    private static final float RANGE = 2;
    /**
     * The value is in ticks. At 10, a pass happens on ticks 0, 10, 20 and so on, twice every 20
     * ticks.
     */
    private static final int INTERVAL = 10;

    public static final AbilityCore<GiantTrampleAbility> INSTANCE = new AbilityCore.Builder<GiantTrampleAbility>("Giant Trample", AbilityCategory.RACIAL, AbilityType.PASSIVE, GiantTrampleAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .setSourceType(SourceType.PHYSICAL)
            .setUnlockCheck(GiantTrampleAbility::canUnlock)
            .build();

    private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);
    private final RangeComponent rangeComponent = new RangeComponent(this);

    public GiantTrampleAbility(AbilityCore<GiantTrampleAbility> core) {
        super(core);

        this.addComponents(this.dealDamageComponent, this.rangeComponent);
        this.addDuringPassiveEvent(this::duringPassiveEvent);
    }

    private void duringPassiveEvent(LivingEntity entity) {
        // Going on requires all three: field_72995_K false, contact with the ground, and a tick
        // count that is a multiple of INTERVAL.
        if (entity.field_70170_p.field_72995_K || !entity.func_233570_aj_() || entity.field_70173_aa % INTERVAL != 0)
            return;

        // Standing still tramples nothing.
        if (entity.func_213322_ci().field_72450_a == 0 && entity.func_213322_ci().field_72449_c == 0)
            return;

        // Reached only with some horizontal motion. The check above skips only an exact zero on
        // both x and z, so slight drift or being pushed still counts as walking.
        List<LivingEntity> targets = this.rangeComponent.getTargetsInArea(entity, RANGE);
        for (LivingEntity target : targets) {
            // The comparison is strictly less than half. An 8-block-tall giant hurts a target 3.9
            // tall but spares one exactly 4 tall. No other filter applies beyond what
            // getTargetsInArea returns.
            if (target.func_213302_cg() < entity.func_213302_cg() / 2)
                this.dealDamageComponent.hurtTarget(entity, target, DAMAGE);
        }
    }

    /**
     * The unlock check reads the race from the entity's stats capability.
     */
    private static boolean canUnlock(LivingEntity entity) {
        IEntityStats props = EntityStatsCapability.get(entity);
        return props.getRace().equals(CartValues.GIANT);
    }
}
