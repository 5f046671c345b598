/*
 * Cuts every target along the user's line of sight. On use, the server asks the range component
 * for the living targets within RANGE blocks in a line, using an extra 2.0F argument, and hurts
 * each one for DAMAGE as slash-type damage. It knocks nothing back. The cooldown starts on both
 * sides whether or not anything was hit.
 */
package net.talsario.cartaddon.abilities.otoextra;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;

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

/**
 * Strums a chord that flies out as a cutting wave of sound and slashes every target in a line in
 * front of the user.
 */
public class ReworkedShanAbility extends Ability {

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "reworked_shan",
            ImmutablePair.of("The user strums a chord that becomes a slashing wave of sound, cutting everything in front of them.", null));

    private static final float COOLDOWN = 120;
    /**
     * Length of the line query, also shown in the LINE tooltip.
     */
    private static final float RANGE = 20;
    private static final float DAMAGE = 20;

    public static final AbilityCore<ReworkedShanAbility> INSTANCE = new AbilityCore.Builder<ReworkedShanAbility>("Shan", AbilityCategory.DEVIL_FRUITS, ReworkedShanAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN), DealDamageComponent.getTooltip(DAMAGE), RangeComponent.getTooltip(RANGE, RangeComponent.RangeType.LINE))
            .setSourceHakiNature(SourceHakiNature.SPECIAL)
            .setSourceType(SourceType.SLASH)
            .build();

    /**
     * Supplies the line of targets, and the damage component applies the hits to them.
     */
    private final RangeComponent rangeComponent = new RangeComponent(this);
    private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);

    public ReworkedShanAbility(AbilityCore<ReworkedShanAbility> core) {
        super(core);
        this.isNew = true;
        this.addComponents(this.rangeComponent, this.dealDamageComponent);
        this.addUseEvent(this::useEvent);
    }

    private void useEvent(LivingEntity entity, IAbility ability) {
        // Targets are chosen and hurt on the server only, so each one is struck once per use.
        if (!entity.field_70170_p.field_72995_K) {
            // Unlike the push in Don, the result of hurtTarget is not checked here. A target that
            // takes no damage simply has nothing further happen to it.
            for (LivingEntity target : this.rangeComponent.getTargetsInLine(entity, RANGE, 2.0F))
                this.dealDamageComponent.hurtTarget(entity, target, DAMAGE);
        }
        // Runs outside the server check, so both sides begin the same cooldown for each use.
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }
}
