/*
 * Pulls each target the range component finds within 20 blocks toward the user in a single use. On
 * the server it shows the attract effect. It then gives each target a horizontal velocity of 0.4
 * times that target's offset to the user, plus a fixed upward 0.3. The cooldown starts at the end
 * of the event, outside the server check.
 */
package net.talsario.cartaddon.abilities.jikiextra;

import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.abilities.jiki.JikiHelper;
import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;

/**
 * Magnetic attraction: every enemy within RANGE blocks is pulled toward the user.
 */
public class ReworkedAttractAbility extends Ability
{
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "reworked_attract",
            ImmutablePair.of("The user magnetizes nearby enemies and pulls them towards themselves.", null));

    private static final float COOLDOWN = 200.0F;
    private static final float RANGE = 20.0F;
    /**
     * Fraction of the distance covered by the pull, so a target 10 blocks away is thrown about 4
     * blocks worth of speed toward the user.
     */
    private static final double PULL_STRENGTH = 0.4D;

    public static final AbilityCore<ReworkedAttractAbility> INSTANCE = new AbilityCore.Builder<ReworkedAttractAbility>("Attract", AbilityCategory.DEVIL_FRUITS, ReworkedAttractAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN), RangeComponent.getTooltip(RANGE, RangeComponent.RangeType.AOE))
            .setSourceHakiNature(SourceHakiNature.SPECIAL)
            .setSourceElement(SourceElement.METAL)
            .build();

    private final RangeComponent rangeComponent = new RangeComponent(this);

    public ReworkedAttractAbility(AbilityCore<ReworkedAttractAbility> core)
    {
        super(core);
        this.isNew = true;
        this.addComponents(this.rangeComponent);
        this.addUseEvent(this::useEvent);
    }

    private void useEvent(LivingEntity entity, IAbility ability)
    {
        // Targets are queried and moved only on the server, and the client goes straight to the
        // cooldown.
        if (!entity.field_70170_p.field_72995_K)
        {
            JikiHelper.spawnAttractEffect(entity);

            List<LivingEntity> targets = this.rangeComponent.getTargetsInArea(entity, RANGE);
            for (LivingEntity target : targets)
            {
                // The offset is the user's position minus the target's, so it points at the user
                // and grows with distance. Example: a user at x 0, z 0 and a target at x 5, z -10
                // give a velocity of x -2, z 4.
                Vector3d pull = entity.func_213303_ch().func_178788_d(target.func_213303_ch()).func_186678_a(PULL_STRENGTH);
                // The vertical part of the pull is discarded and replaced by a fixed 0.3, so
                // targets get the same lift whether they stand above or below the user.
                AbilityHelper.setDeltaMovement(target, pull.field_72450_a, 0.3D, pull.field_72449_c);
            }
        }

        // Runs on both sides, since it sits outside the server check.
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }
}
