/*
 * Defines an instant area ability. On use, rangeComponent collects targets within RANGE of the
 * user, and each target takes DAMAGE through dealDamageComponent and then gets a new movement from
 * AbilityHelper.setDeltaMovement. Both components are fields registered in the constructor, and
 * useEvent is the only use event. The cooldown starts at the end of every use, outside the guard,
 * whether or not any target was found.
 */
package net.talsario.cartaddon.abilities.jikiextra;

import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.vector.Vector3d;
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
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;

/**
 * Magnetic repulsion: every enemy within RANGE blocks is hurt and thrown away from the user.
 */
public class ReworkedRepelAbility extends Ability
{
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "reworked_repel",
            ImmutablePair.of("The user magnetically repels everything around them, pushing enemies away.", null));

    /**
     * COOLDOWN, RANGE and DAMAGE feed the tooltips in INSTANCE as well as useEvent, so the
     * displayed figures follow any change. PUSH_STRENGTH is used only in useEvent.
     */
    private static final float COOLDOWN = 160.0F;
    private static final float RANGE = 10.0F;
    private static final float DAMAGE = 10.0F;
    private static final double PUSH_STRENGTH = 3.0D;

    public static final AbilityCore<ReworkedRepelAbility> INSTANCE = new AbilityCore.Builder<ReworkedRepelAbility>("Repel", AbilityCategory.DEVIL_FRUITS, ReworkedRepelAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, DealDamageComponent.getTooltip(DAMAGE), CooldownComponent.getTooltip(COOLDOWN), RangeComponent.getTooltip(RANGE, RangeComponent.RangeType.AOE))
            .setSourceHakiNature(SourceHakiNature.SPECIAL)
            .setSourceElement(SourceElement.METAL)
            .build();

    /**
     * Field initialisers run after super(core) returns, so both components exist by the time the
     * constructor body registers them.
     */
    private final RangeComponent rangeComponent = new RangeComponent(this);
    private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);

    public ReworkedRepelAbility(AbilityCore<ReworkedRepelAbility> core)
    {
        super(core);
        this.isNew = true;
        this.addComponents(this.rangeComponent, this.dealDamageComponent);
        this.addUseEvent(this::useEvent);
    }

    private void useEvent(LivingEntity entity, IAbility ability)
    {
        // Targets are gathered, hurt and pushed only inside this branch, that is, only when
        // field_72995_K is false.
        if (!entity.field_70170_p.field_72995_K)
        {
            // An empty list skips the loop entirely, so a use with nobody in range does nothing
            // but start the cooldown.
            List<LivingEntity> targets = this.rangeComponent.getTargetsInArea(entity, RANGE);
            for (LivingEntity target : targets)
            {
                // Each target is hurt first and pushed second, one target at a time, in list
                // order.
                this.dealDamageComponent.hurtTarget(entity, target, DAMAGE);

                // Pushed straight away from the user and slightly upward.
                Vector3d dir = target.func_213303_ch().func_178788_d(entity.func_213303_ch()).func_72432_b();
                // Two components of dir are scaled by PUSH_STRENGTH, and the middle argument is
                // fixed at 0.5. For example, a dir of (0.6, 0, 0.8) gives (1.8, 0.5, 2.4).
                AbilityHelper.setDeltaMovement(target, dir.field_72450_a * PUSH_STRENGTH, 0.5D, dir.field_72449_c * PUSH_STRENGTH);
            }
        }

        // This sits outside the guard, so the cooldown starts on every use, on both sides of that
        // check.
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }
}
