/*
 * Shrinks dog minks by adding -0.05 to CartAttributes.SIZE. The parent class pairs that static
 * modifier with the predicate from getCheck, which passes for a mink whose sub-race is exactly
 * "mink_dog" and whose doriki is not negative. canUnlock applies the same test when deciding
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

public class DogMinkSizePasssiveAbility extends PassiveStatBonusAbility {
    /**
     * Hidden perk with a stat tooltip line taken from ChangeStatsComponent.
     */
    public static final AbilityCore<DogMinkSizePasssiveAbility> INSTANCE = new AbilityCore.Builder<DogMinkSizePasssiveAbility>
           ("Dog Mink Size Passive", AbilityCategory.RACIAL, AbilityType.PASSIVE, DogMinkSizePasssiveAbility::new)
           .setIcon(ModResources.PERK_ICON)
           .addDescriptionLine(ChangeStatsComponent.getTooltip())
           .setHidden()
           .setUnlockCheck(DogMinkSizePasssiveAbility::canUnlock)
           .build();

    /**
     * The fixed UUID differs from the lion and general mink modifiers, so each can sit on SIZE at
     * once. A dog mink with the general -0.1 applied would total -0.15.
     */
    private static final AttributeModifier MINK_SIZE = new AttributeModifier(UUID.fromString("dacb4102-f100-4876-825f-9ae30d7eceff"), "Dog Mink Size Bonus", -0.05, AttributeModifier.Operation.ADDITION);
    private static final Predicate<LivingEntity> MINK_CHECK = (entity) -> {
        IEntityStats props = EntityStatsCapability.get(entity);
        // Checking isMink first means the sub-race string is read only for minks.
        boolean race = props.isMink() && props.getSubRace().equals("mink_dog");
        // Zero doriki passes; only a negative value fails.
        return race && props.getDoriki() >= 0.0;
    };

    public DogMinkSizePasssiveAbility(AbilityCore<DogMinkSizePasssiveAbility> core) {
        super(core);
        // The modifier is registered once per instance; getCheck decides when it applies.
        this.pushStaticAttribute(CartAttributes.SIZE, MINK_SIZE);
    }

    public Predicate<LivingEntity> getCheck() {
        return MINK_CHECK;
    }

    /**
     * Repeats MINK_CHECK exactly, so the two must be edited together or unlocking and applying
     * will disagree.
     */
    private static boolean canUnlock(LivingEntity entity) {
        IEntityStats props = EntityStatsCapability.get(entity);
        boolean race = props.isMink() && props.getSubRace().equals("mink_dog");
        return race && props.getDoriki() >= 0.0;
    }
}
