/*
 * Hits everything around the user at once. On use, the server gathers every living target within
 * RANGE blocks and tries to hurt each one for DAMAGE. Each target that is actually hurt is thrown
 * away from the user horizontally and lifted a little. The cooldown starts on both sides
 * afterwards, whether or not any target was found.
 */
package net.talsario.cartaddon.abilities.otoextra;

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
 * A drum beat released all around the user: a shockwave of sound that hurts and pushes back every
 * target in range.
 */
public class ReworkedDonAbility extends Ability {

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "reworked_don",
            ImmutablePair.of("The user beats their chest, releasing a shockwave of sound that pushes back everyone around them.", null));

    private static final float COOLDOWN = 160;
    /**
     * Radius of the area search, also shown in the AOE tooltip.
     */
    private static final float RANGE = 8;
    private static final float DAMAGE = 15;

    public static final AbilityCore<ReworkedDonAbility> INSTANCE = new AbilityCore.Builder<ReworkedDonAbility>("Don", AbilityCategory.DEVIL_FRUITS, ReworkedDonAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN), DealDamageComponent.getTooltip(DAMAGE), RangeComponent.getTooltip(RANGE, RangeComponent.RangeType.AOE))
            .setSourceHakiNature(SourceHakiNature.SPECIAL)
            .setSourceElement(SourceElement.SHOCKWAVE)
            .build();

    private final RangeComponent rangeComponent = new RangeComponent(this);
    private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);

    public ReworkedDonAbility(AbilityCore<ReworkedDonAbility> core) {
        super(core);
        this.isNew = true;
        this.addComponents(this.rangeComponent, this.dealDamageComponent);
        this.addUseEvent(this::useEvent);
    }

    private void useEvent(LivingEntity entity, IAbility ability) {
        if (!entity.field_70170_p.field_72995_K) {
            // Targets are collected once per use on the server, so each one is hurt at most once
            // per beat.
            for (LivingEntity target : this.rangeComponent.getTargetsInArea(entity, RANGE)) {
                // Knockback depends on hurtTarget returning true, so a target that took no damage
                // is not pushed either.
                if (this.dealDamageComponent.hurtTarget(entity, target, DAMAGE)) {
                    // The push direction goes from the user to the target, normalized and scaled
                    // to length 1.5. A target 4 blocks east becomes (4,0,0) then (1.5,0,0). A
                    // target 4 east and 3 up gives (4,3,0)/5 × 1.5 = (1.2,0.9,0), so height
                    // difference takes some of the horizontal push away.
                    Vector3d push = target.func_213303_ch().func_178788_d(entity.func_213303_ch()).func_72432_b().func_186678_a(1.5D);
                    // The Y part of push is dropped and replaced with a fixed 0.4 lift, so every
                    // pushed target is raised by the same amount.
                    AbilityHelper.setDeltaMovement(target, push.field_72450_a, 0.4D, push.field_72449_c);
                }
            }
        }
        // Runs outside the server check, so the client and server both start the cooldown, even
        // when no target was in range.
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }
}
