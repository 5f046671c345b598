/*
 * Instant line attack run from one use event. A pointing animation starts first. On the server, a
 * smoke trail is drawn along the look direction, and each target the range component finds in the
 * line is hurt. Only targets that were actually damaged get SMOKE and a pull toward the user. The
 * cooldown is started outside the server-only branch.
 */
package net.talsario.cartaddon.abilities.mokuextra;

import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.server.ServerWorld;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModParticleTypes;
import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

/**
 * Sends snakes of smoke down a LINE_LENGTH line: every enemy caught is hurt, wrapped in smoke for
 * SMOKE_TICKS and dragged toward the user.
 */
public class ReworkedWhiteSnakeAbility extends Ability
{
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "reworked_white_snake",
            ImmutablePair.of("The user sends snakes of smoke that coil around the enemy and drag them back.", null));

    /**
     * DAMAGE and LINE_LENGTH feed both the tooltip and useEvent. LINE_WIDTH is used only for
     * target selection and does not appear in the tooltip.
     */
    private static final float COOLDOWN = 200.0F;
    private static final float DAMAGE = 12.0F;
    private static final float LINE_LENGTH = 20.0F;
    private static final float LINE_WIDTH = 2.0F;
    private static final int SMOKE_TICKS = 60;
    private static final double PULL_STRENGTH = 0.3D;

    /**
     * The ability is tagged with SPECIAL haki nature and the SMOKE element. The tooltip shows the
     * damage, the cooldown and the line length.
     */
    public static final AbilityCore<ReworkedWhiteSnakeAbility> INSTANCE = new AbilityCore.Builder<ReworkedWhiteSnakeAbility>("White Snake", AbilityCategory.DEVIL_FRUITS, ReworkedWhiteSnakeAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, DealDamageComponent.getTooltip(DAMAGE), CooldownComponent.getTooltip(COOLDOWN), RangeComponent.getTooltip(LINE_LENGTH, RangeComponent.RangeType.LINE))
            .setSourceHakiNature(SourceHakiNature.SPECIAL)
            .setSourceElement(SourceElement.SMOKE)
            .build();

    private final AnimationComponent animationComponent = new AnimationComponent(this);
    private final RangeComponent rangeComponent = new RangeComponent(this);
    private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);

    public ReworkedWhiteSnakeAbility(AbilityCore<ReworkedWhiteSnakeAbility> core)
    {
        super(core);
        this.isNew = true;
        this.addComponents(this.animationComponent, this.rangeComponent, this.dealDamageComponent);
        this.addCanUseCheck(AbilityHelper::requiresDryUser);
        this.addUseEvent(this::useEvent);
    }

    private void useEvent(LivingEntity entity, IAbility ability)
    {
        // The animation starts on either side, before the side check.
        this.animationComponent.start(entity, ModAnimations.POINT_ARMS, 10);

        // The particle cast to ServerWorld and the damage both need the server, so everything in
        // this block is skipped on the client.
        if (!entity.field_70170_p.field_72995_K)
        {
            // The smoke trail along the line.
            Vector3d look = entity.func_70040_Z();
            // With LINE_LENGTH 20, d runs from 1 to 19, giving 19 particles one block apart.
            // Starting at 1 keeps the first puff off the user.
            for (double d = 1.0D; d < LINE_LENGTH; d += 1.0D)
            {
                SimpleParticleData data = new SimpleParticleData(ModParticleTypes.MOKU.get());
                data.setLife(15);
                data.setSize(3.0F);
                // The trail follows the full look vector, including its vertical part, so aiming
                // up or down tilts the trail.
                WyHelper.spawnParticles(data, (ServerWorld) entity.field_70170_p, entity.func_226277_ct_() + look.field_72450_a * d, entity.func_226280_cw_() - 0.3D + look.field_72448_b * d, entity.func_226281_cx_() + look.field_72449_c * d);
            }

            List<LivingEntity> targets = this.rangeComponent.getTargetsInLine(entity, LINE_LENGTH, LINE_WIDTH);
            for (LivingEntity target : targets)
            {
                // Targets that did not take damage get no smoke and no pull.
                if (!this.dealDamageComponent.hurtTarget(entity, target, DAMAGE))
                    continue;

                // SMOKE lasts SMOKE_TICKS (60) with ambient and particles off.
                target.func_195064_c(new EffectInstance(ModEffects.SMOKE.get(), SMOKE_TICKS, 0, false, false));
                // Pull is the user's position minus the target's, scaled by 0.3, so it grows with
                // distance. A target 10 blocks east gets x = -3.0, and one 20 blocks east gets
                // -6.0. The vertical part is always set to 0.2.
                Vector3d pull = entity.func_213303_ch().func_178788_d(target.func_213303_ch()).func_186678_a(PULL_STRENGTH);
                AbilityHelper.setDeltaMovement(target, pull.field_72450_a, 0.2D, pull.field_72449_c);
            }
        }

        // The cooldown starts on every use, even when the line held no targets.
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }
}
