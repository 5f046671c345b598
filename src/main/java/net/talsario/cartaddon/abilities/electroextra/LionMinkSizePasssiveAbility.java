/*
 * Enlarges lion minks by adding 0.05 to CartAttributes.SIZE. The parent class pairs that static
 * modifier with the predicate from getCheck, which passes for a mink whose sub-race is exactly
 * "mink_lion" and whose doriki is not negative. canUnlock repeats the same test when deciding
 * whether the ability unlocks.
 */
package net.talsario.cartaddon.abilities.electroextra;

import java.util.UUID;
import java.util.function.Predicate;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.talsario.cartaddon.init.CartAttributes;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.api.abilities.PassiveStatBonusAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChangeStatsComponent;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.init.ModResources;

public class LionMinkSizePasssiveAbility extends PassiveStatBonusAbility {
    /**
     * Hidden perk whose description line comes from ChangeStatsComponent's tooltip.
     */
    public static final AbilityCore<LionMinkSizePasssiveAbility> INSTANCE = new AbilityCore.Builder<LionMinkSizePasssiveAbility>
           ("Lion Mink Size Passive", AbilityCategory.RACIAL, AbilityType.PASSIVE, LionMinkSizePasssiveAbility::new)
           .setIcon(ModResources.PERK_ICON)
           .addDescriptionLine(ChangeStatsComponent.getTooltip())
           .setHidden()
           .setUnlockCheck(LionMinkSizePasssiveAbility::canUnlock)
           .build();

    /**
     * The positive 0.05 is the only value that grows size among these mink passives. Combined with
     * the general -0.1, a lion mink nets -0.05.
     */
    private static final AttributeModifier MINK_SIZE = new AttributeModifier(UUID.fromString("c1d28d26-51ad-4df7-85a1-31625524e7d7"), "Lion Mink Size Bonus", 0.05, AttributeModifier.Operation.ADDITION);
    private static final Predicate<LivingEntity> MINK_CHECK = (entity) -> {
        IEntityStats props = EntityStatsCapability.get(entity);
        // The sub-race must match "mink_lion" exactly, and it is read only once isMink holds.
        boolean race = props.isMink() && props.getSubRace().equals("mink_lion");
        // A doriki of 0.0 still passes, so a new lion mink qualifies.
        return race && props.getDoriki() >= 0.0;
    };

    public LionMinkSizePasssiveAbility(AbilityCore<LionMinkSizePasssiveAbility> core) {
        super(core);
        // Registers the size modifier with the parent, which gates it through getCheck.
        this.pushStaticAttribute(CartAttributes.SIZE, MINK_SIZE);
    }

    /**
     * Every instance returns the same static predicate.
     */
    public Predicate<LivingEntity> getCheck() {
        return MINK_CHECK;
    }

    /**
     * Same logic as MINK_CHECK; keep both in step so unlocking and applying never disagree.
     */
    private static boolean canUnlock(LivingEntity entity) {
        IEntityStats props = EntityStatsCapability.get(entity);
        boolean race = props.isMink() && props.getSubRace().equals("mink_lion");
        return race && props.getDoriki() >= 0.0;
    }
}
