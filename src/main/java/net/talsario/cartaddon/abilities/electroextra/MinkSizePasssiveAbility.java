/*
 * Shrinks every mink by adding -0.1 to CartAttributes.SIZE, whatever the sub-race. The parent
 * class pairs that static modifier with the predicate from getCheck, which passes for any mink
 * with non-negative doriki. canUnlock repeats that test, so unlocking and applying follow the same
 * rule.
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

public class MinkSizePasssiveAbility extends PassiveStatBonusAbility {
    /**
     * Hidden perk showing the stat tooltip from ChangeStatsComponent.
     */
    public static final AbilityCore<MinkSizePasssiveAbility> INSTANCE = new AbilityCore.Builder<MinkSizePasssiveAbility>
           ("Mink Size Passive", AbilityCategory.RACIAL, AbilityType.PASSIVE, MinkSizePasssiveAbility::new)
           .setIcon(ModResources.PERK_ICON)
           .addDescriptionLine(ChangeStatsComponent.getTooltip())
           .setHidden()
           .setUnlockCheck(MinkSizePasssiveAbility::canUnlock)
           .build();

    /**
     * Its own UUID keeps it apart from the dog and lion modifiers, so sub-race bonuses add to this
     * one. A dog mink gets -0.1 plus -0.05, and a lion mink -0.1 plus 0.05.
     */
    private static final AttributeModifier MINK_SIZE = new AttributeModifier(UUID.fromString("a69e200a-cc7e-431d-8941-6e48f89d19a3"), "Mink Size Bonus", -0.1, AttributeModifier.Operation.ADDITION);
    private static final Predicate<LivingEntity> MINK_CHECK = (entity) -> {
        IEntityStats props = EntityStatsCapability.get(entity);
        boolean race = props.isMink();
        // Only a negative doriki fails; a mink at 0.0 passes.
        return race && props.getDoriki() >= 0.0;
    };

    public MinkSizePasssiveAbility(AbilityCore<MinkSizePasssiveAbility> core) {
        super(core);
        // Registered once in the constructor; the predicate from getCheck decides when it takes
        // effect.
        this.pushStaticAttribute(CartAttributes.SIZE, MINK_SIZE);
    }

    public Predicate<LivingEntity> getCheck() {
        return MINK_CHECK;
    }

    /**
     * Mirrors MINK_CHECK, so a change to one must be made in the other as well.
     */
    private static boolean canUnlock(LivingEntity entity) {
        IEntityStats props = EntityStatsCapability.get(entity);
        boolean race = props.isMink();
        return race && props.getDoriki() >= 0.0;
    }
}
