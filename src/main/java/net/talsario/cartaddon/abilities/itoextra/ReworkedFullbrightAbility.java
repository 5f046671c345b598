/*
 * Drops damaging pillar projectiles from above onto a spot the user picks. Use toggles the
 * ability. The first use ray-traces up to RANGE blocks for a block, stores it in center and starts
 * a HOLD_TIME continuity. Each server tick of that continuity whose user tick count is a multiple
 * of DROP_INTERVAL spawns one OffWhitePillarEntity at a random point of the circle and fires it
 * downward. A second use, or the hold running out, ends the continuity; the end event then stops
 * the animation, clears center and starts the COOLDOWN.
 */
package net.talsario.cartaddon.abilities.itoextra;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.entities.projectiles.itoextra.OffWhitePillarEntity;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

/**
 * Marks the block the user looks at and, while continuous, drops string pillars from the sky onto
 * a circle of RADIUS blocks around it.
 */
public class ReworkedFullbrightAbility extends Ability {
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "reworked_fullbright",
            ImmutablePair.of("The user rains down strings from the sky, piercing everything in the marked area.", null));

    private static final float HOLD_TIME = 60.0F;
    private static final float COOLDOWN = 300.0F;
    /**
     * Reach of the block ray-trace done at use. It is separate from RADIUS, which sizes the circle
     * around the block that was hit.
     */
    private static final float RANGE = 40.0F;
    private static final float RADIUS = 8.0F;
    /**
     * One pillar every DROP_INTERVAL ticks, so a full run drops 20 pillars.
     */
    private static final int DROP_INTERVAL = 3;
    /**
     * Added to the marked block's Y, so pillars start this far above the target block however high
     * the user stands.
     */
    private static final double DROP_HEIGHT = 20.0D;

    /**
     * The tooltip shows HOLD_TIME, COOLDOWN and RADIUS as an area size; RANGE is not shown.
     */
    public static final AbilityCore<ReworkedFullbrightAbility> INSTANCE = new AbilityCore.Builder<ReworkedFullbrightAbility>("Fullbright", AbilityCategory.DEVIL_FRUITS, ReworkedFullbrightAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, ContinuousComponent.getTooltip(HOLD_TIME), CooldownComponent.getTooltip(COOLDOWN), RangeComponent.getTooltip(RADIUS, RangeComponent.RangeType.AOE))
            .setSourceHakiNature(SourceHakiNature.SPECIAL)
            .build();

    private final ContinuousComponent continuousComponent = new ContinuousComponent(this, true)
            .addStartEvent(this::startContinuityEvent)
            .addTickEvent(this::tickContinuityEvent)
            .addEndEvent(this::endContinuityEvent);
    private final AnimationComponent animationComponent = new AnimationComponent(this);

    private BlockPos center;

    public ReworkedFullbrightAbility(AbilityCore<ReworkedFullbrightAbility> core) {
        super(core);
        this.isNew = true;
        this.addComponents(this.continuousComponent, this.animationComponent);
        this.addUseEvent(this::useEvent);
    }

    /**
     * A use while the continuity runs ends it early, and the end event still starts the cooldown.
     */
    private void useEvent(LivingEntity entity, IAbility ability) {
        if (this.continuousComponent.isContinuous()) {
            this.continuousComponent.stopContinuity(entity);
            return;
        }

        // The center is fixed here, at use, so turning away afterwards does not move where the
        // pillars fall.
        this.center = WyHelper.rayTraceBlockSafe(entity, RANGE);
        this.continuousComponent.triggerContinuity(entity, HOLD_TIME);
    }

    private void startContinuityEvent(LivingEntity entity, IAbility ability) {
        this.animationComponent.start(entity, ModAnimations.RAISE_ARMS);
    }

    private void tickContinuityEvent(LivingEntity entity, IAbility ability) {
        // Only the server spawns pillars. A null center, which the end event leaves behind, drops
        // nothing.
        if (entity.field_70170_p.field_72995_K || this.center == null)
            return;

        if (entity.field_70173_aa % DROP_INTERVAL != 0)
            return;

        // A random point of the circle, DROP_HEIGHT blocks above the marked block.
        double angle = Math.random() * Math.PI * 2;
        // The distance is uniform in [0, RADIUS), so pillars land more densely near the middle
        // than at the rim. For a marked block at (10, 64, -5) with angle 0 and dist 4, the pillar
        // starts at x = 14.5, y = 84, z = -4.5.
        double dist = Math.random() * RADIUS;
        double x = this.center.func_177958_n() + 0.5 + Math.cos(angle) * dist;
        double z = this.center.func_177952_p() + 0.5 + Math.sin(angle) * dist;
        double y = this.center.func_177956_o() + DROP_HEIGHT;

        OffWhitePillarEntity pillar = new OffWhitePillarEntity(entity.field_70170_p, entity);
        // Yaw 0 and pitch 90 turn the pillar to face straight down before it is launched.
        pillar.func_70012_b(x, y, z, 0f, 90f);
        pillar.setDamage(12.0F);
        pillar.setMaxLife(40);
        // Launched along (0, -1, 0) at 2.5 with no spread, so before any drag or gravity the
        // 20-block fall takes about 8 ticks.
        pillar.func_70186_c(0, -1, 0, 2.5F, 0);
        entity.field_70170_p.func_217376_c(pillar);
    }

    /**
     * Runs whether the hold timed out or a second use stopped it, so the full fixed COOLDOWN
     * applies in both cases.
     */
    private void endContinuityEvent(LivingEntity entity, IAbility ability) {
        this.animationComponent.stop(entity);
        this.center = null;
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }
}
