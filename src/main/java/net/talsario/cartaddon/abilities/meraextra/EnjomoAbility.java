/*
 * Implements a two-phase fire ability: a charge phase aims a cylindrical cage at the block the
 * user looks at, then a continuous phase holds enemies inside it and burns them. The use event
 * starts the charge, and each server charge tick re-aims pillarCenter and shows preview rings. The
 * charge's end starts the continuous phase, whose server ticks draw the cage, pin caught enemies
 * and damage them when the damage interval fires. pillarCenter and trappedTargets carry state
 * between the phases, and the cooldown starts only when the continuous phase ends.
 */
package net.talsario.cartaddon.abilities.meraextra;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import net.minecraft.entity.LivingEntity;
import net.minecraft.particles.ParticleType;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.server.ServerWorld;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.util.Interval;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModEntityPredicates;
import xyz.pixelatedw.mineminenomi.init.ModParticleTypes;
import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class EnjomoAbility extends Ability {
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("mineminenomi", "enjomo",
            ImmutablePair.of("The user marks an area, then creates a flaming cage pillar that traps and burns enemies.", null));

    private static final float CHARGE_TIME = 60.0F;
    private static final float ACTIVE_TIME = 100.0F;
    private static final float COOLDOWN = 400.0F;

    private static final double RANGE = 45.0D;
    private static final double RADIUS = 6.0D;
    private static final double HEIGHT = 14.0D;
    private static final double DOWNWARD_DEPTH = 4.0D;
    /**
     * The cage reaches DOWNWARD_DEPTH below the center and HEIGHT above it, 18 blocks in all with
     * these values.
     */
    private static final double TOTAL_HEIGHT = HEIGHT + DOWNWARD_DEPTH;
    private static final float DAMAGE = 10.0F;

    public static final AbilityCore<EnjomoAbility> INSTANCE = new AbilityCore.Builder<EnjomoAbility>(
            "Enjomo", AbilityCategory.DEVIL_FRUITS, EnjomoAbility::new)
            .addAdvancedDescriptionLine((entity, ability) -> new StringTextComponent(
                    "The user marks an area, then creates a flaming cage pillar that traps and burns enemies."),
                    AbilityDescriptionLine.NEW_LINE,
                    ChargeComponent.getTooltip(CHARGE_TIME),
                    ContinuousComponent.getTooltip(ACTIVE_TIME),
                    DealDamageComponent.getTooltip(DAMAGE),
                    CooldownComponent.getTooltip(COOLDOWN),
                    RangeComponent.getTooltip((float) RADIUS, RangeComponent.RangeType.AOE))
            .setSourceHakiNature(SourceHakiNature.SPECIAL)
            .setSourceElement(SourceElement.FIRE)
            .build();

    /**
     * The component events form the call chain: the charge's end event starts the continuous
     * component, whose start, tick and end events drive the cage.
     */
    private final ChargeComponent chargeComponent = new ChargeComponent(this)
            .addTickEvent(this::onChargeTick)
            .addEndEvent(this::onChargeEnd);
    private final ContinuousComponent continuousComponent = new ContinuousComponent(this)
            .addStartEvent(this::onContinuityStart)
            .addTickEvent(this::onContinuityTick)
            .addEndEvent(this::onContinuityEnd);
    private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);

    /**
     * These intervals throttle work inside ticks: preview rings every 3 ticks, cage particles
     * every 2 and damage every 20, while pinning runs on every tick.
     */
    private final Interval previewParticleInterval = new Interval(3);
    private final Interval cageParticleInterval = new Interval(2);
    private final Interval damageInterval = new Interval(20);
    /**
     * UUIDs of enemies caught during this activation. Once listed, a target is pulled back every
     * tick even after leaving the cylinder. The set is cleared when continuity starts and when it
     * ends.
     */
    private final Set<UUID> trappedTargets = new HashSet<>();

    /**
     * Starts as the shared zero vector; onChargeEnd compares against it by identity to tell
     * whether any charge tick set a real center.
     */
    private Vector3d pillarCenter = Vector3d.field_186680_a;

    public EnjomoAbility(AbilityCore<EnjomoAbility> core) {
        super(core);
        this.isNew = true;
        this.addComponents(chargeComponent, continuousComponent, dealDamageComponent);
        this.addUseEvent(this::onUseEvent);
    }

    private void onUseEvent(LivingEntity entity, IAbility ability) {
        // Ignoring use while charging or active stops a second press from restarting the charge or
        // overlapping the cage.
        if (chargeComponent.isCharging() || continuousComponent.isContinuous()) {
            return;
        }

        previewParticleInterval.restartIntervalToZero();
        chargeComponent.startCharging(entity, CHARGE_TIME);
    }

    private void onChargeTick(LivingEntity entity, IAbility ability) {
        // Aiming and preview run only on the server. The center follows the look direction on
        // every charge tick until the charge ends.
        if (entity.field_70170_p.field_72995_K) {
            return;
        }

        this.pillarCenter = getLookedAtPosition(entity);

        if (previewParticleInterval.canTick()) {
            spawnPreviewParticles(entity, this.pillarCenter);
        }
    }

    private void onChargeEnd(LivingEntity entity, IAbility ability) {
        // Fallback when no charge tick replaced the zero vector. getLookedAtPosition always
        // returns a new instance, so a real hit at the world origin does not match this identity
        // check.
        if (this.pillarCenter == null || this.pillarCenter == Vector3d.field_186680_a) {
            this.pillarCenter = getLookedAtPosition(entity);
        }

        cageParticleInterval.restartIntervalToZero();
        damageInterval.restartIntervalToZero();

        continuousComponent.startContinuity(entity, ACTIVE_TIME);
    }

    private void onContinuityStart(LivingEntity entity, IAbility ability) {
        // The damage source is made unavoidable for the whole active phase.
        trappedTargets.clear();
        ((ModDamageSource) dealDamageComponent.getDamageSource(entity)).setUnavoidable();
    }

    private void onContinuityTick(LivingEntity entity, IAbility ability) {
        if (entity.field_70170_p.field_72995_K) {
            return;
        }

        if (cageParticleInterval.canTick()) {
            spawnFlamingCage(entity, this.pillarCenter);
        }

        boolean canDamage = damageInterval.canTick();
        // Candidates come from a box query around the center, filtered to the user's enemy
        // factions; the cylinder test below decides who is actually caught.
        List<LivingEntity> targets = WyHelper.getNearbyLiving(
                this.pillarCenter,
                entity.field_70170_p,
                HEIGHT,
                26.0D,
                HEIGHT,
                ModEntityPredicates.getEnemyFactions(entity));

        for (LivingEntity target : targets) {
            boolean alreadyTrapped = trappedTargets.contains(target.func_110124_au());
            boolean insidePillar = isInsidePillar(target);

            // A target counts if it was trapped earlier or is inside the cylinder now; everything
            // else in the query box is skipped.
            if (!alreadyTrapped && !insidePillar) {
                continue;
            }

            trappedTargets.add(target.func_110124_au());
            trapTarget(target);

            // Damage lands only on interval ticks and only when hurtTarget succeeds. The target is
            // then set on fire for 5 seconds and gets slowness for 40 ticks at amplifier 3 and
            // dizziness for 10 ticks.
            if (canDamage && dealDamageComponent.hurtTarget(entity, target, DAMAGE)) {
                target.func_70015_d(5);
                target.func_195064_c(new EffectInstance(Effects.field_76421_d, 40, 3, false, false));
                target.func_195064_c(new EffectInstance(ModEffects.DIZZY.get(), 10, 0, false, false));
            }
        }
    }

    private void onContinuityEnd(LivingEntity entity, IAbility ability) {
        trappedTargets.clear();
        // The cooldown starts only here, so it runs after the full active time rather than from
        // the moment of use.
        cooldownComponent.startCooldown(entity, COOLDOWN);
    }

    /**
     * Copies the block ray-trace hit point, up to RANGE blocks away, into a new vector.
     */
    private Vector3d getLookedAtPosition(LivingEntity entity) {
        BlockRayTraceResult ray = WyHelper.rayTraceBlocks(entity, RANGE);
        Vector3d hit = ray.func_216347_e();
        return new Vector3d(hit.field_72450_a, hit.field_72448_b, hit.field_72449_c);
    }

    /**
     * Cylinder test: the squared horizontal distance is compared with RADIUS squared, and height
     * must lie from DOWNWARD_DEPTH below to HEIGHT above the center. For example, dx 3 and dz 4
     * give 25, inside 36; dx 5 and dz 5 give 50, outside.
     */
    private boolean isInsidePillar(LivingEntity target) {
        double dx = target.func_226277_ct_() - this.pillarCenter.field_72450_a;
        double dz = target.func_226281_cx_() - this.pillarCenter.field_72449_c;
        double dy = target.func_226278_cu_() - this.pillarCenter.field_72448_b;

        return (dx * dx + dz * dz) <= (RADIUS * RADIUS) && dy >= -DOWNWARD_DEPTH && dy <= HEIGHT;
    }

    // Pulls the target back inside the cage walls and pins it there
    private void trapTarget(LivingEntity target) {
        double dx = target.func_226277_ct_() - this.pillarCenter.field_72450_a;
        double dz = target.func_226281_cx_() - this.pillarCenter.field_72449_c;
        double distance = Math.sqrt(dx * dx + dz * dz);

        double newX = target.func_226277_ct_();
        double newY = target.func_226278_cu_();
        double newZ = target.func_226281_cx_();
        // Clamping to 0.65 inside the wall keeps the target off the edge. A target at dx 6, dz 8
        // (distance 10) is scaled by 5.35/10 = 0.535 to dx 3.21, dz 4.28, in the same direction.
        double safeRadius = RADIUS - 0.65D;

        if (distance > safeRadius) {
            double scale = safeRadius / Math.max(distance, 0.001D);
            newX = this.pillarCenter.field_72450_a + dx * scale;
            newZ = this.pillarCenter.field_72449_c + dz * scale;
        }

        // The vertical bounds sit 0.1 above the floor and 1 below the top, so center y minus 3.9
        // and center y plus 13.
        double bottomY = this.pillarCenter.field_72448_b - DOWNWARD_DEPTH + 0.1D;
        double topY = this.pillarCenter.field_72448_b + HEIGHT - 1.0D;
        if (newY < bottomY) {
            newY = bottomY;
        }
        if (newY > topY) {
            newY = topY;
        }

        // Teleports only when a coordinate changed, so a target already within bounds is not moved
        // every tick.
        if (newX != target.func_226277_ct_() || newY != target.func_226278_cu_() || newZ != target.func_226281_cx_()) {
            target.func_70634_a(newX, newY, newZ);
        }

        // Horizontal motion is cut to 5% and upward motion is removed while falling is kept.
        // Together with the short movement-blocked and slowness effects reapplied every tick, this
        // holds the target in place.
        target.func_213293_j(target.func_213322_ci().field_72450_a * 0.05D, Math.min(target.func_213322_ci().field_72448_b, 0.0D), target.func_213322_ci().field_72449_c * 0.05D);
        target.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 5, 1, false, false));
        target.func_195064_c(new EffectInstance(Effects.field_76421_d, 5, 5, false, false));
    }

    /**
     * Four preview rings: at the floor, just above the center, at mid-height and at the top.
     */
    private void spawnPreviewParticles(LivingEntity entity, Vector3d center) {
        spawnRing(entity, center, -DOWNWARD_DEPTH, RADIUS, 24, 2.5F);
        spawnRing(entity, center, 0.2D, RADIUS, 24, 2.5F);
        spawnRing(entity, center, HEIGHT / 2.0D, RADIUS, 24, 2.5F);
        spawnRing(entity, center, HEIGHT, RADIUS, 24, 2.5F);
    }

    /**
     * Cage visuals: 24 vertical columns of 18 particles each, spaced TOTAL_HEIGHT/17 apart so the
     * first sits at the floor and the last at the top. Eight horizontal rings and 54 randomly
     * scattered particles follow.
     */
    private void spawnFlamingCage(LivingEntity entity, Vector3d center) {
        int vertical = 18;
        double visualRadius = RADIUS;

        for (int i = 0; i < 24; i++) {
            double angle = (Math.PI * 2.0D / 24.0D) * i;
            double x = center.field_72450_a + MathHelper.func_76134_b((float) angle) * visualRadius;
            double z = center.field_72449_c + MathHelper.func_76126_a((float) angle) * visualRadius;

            for (int y = 0; y < vertical; y++) {
                double py = center.field_72448_b - DOWNWARD_DEPTH + (TOTAL_HEIGHT / (vertical - 1)) * y;
                spawnMeraParticle(entity, x, py, z, 6.0F);
            }
        }

        spawnRing(entity, center, -DOWNWARD_DEPTH, visualRadius, 48, 5.5F);
        spawnRing(entity, center, -2.0D, visualRadius, 48, 5.5F);
        spawnRing(entity, center, 0.25D, visualRadius, 48, 5.5F);
        // Five rings evenly spaced up to HEIGHT, at 2.8, 5.6, 8.4, 11.2 and 14 above the center.
        for (int ring = 1; ring <= 5; ring++) {
            spawnRing(entity, center, (HEIGHT / 5.0D) * ring, visualRadius, 48, 5.5F);
        }

        for (int i = 0; i < 54; i++) {
            double px = WyHelper.randomDouble() * visualRadius * 1.45D;
            // Math.abs keeps the random vertical term non-negative, so scattered particles start
            // no lower than the cage floor.
            double py = -DOWNWARD_DEPTH + Math.abs(WyHelper.randomDouble()) * TOTAL_HEIGHT;
            double pz = WyHelper.randomDouble() * visualRadius * 1.45D;

            spawnMeraParticle(entity, center.field_72450_a + px, center.field_72448_b + py, center.field_72449_c + pz, 4.8F);
        }
    }

    /**
     * Places points evenly around a horizontal circle, 360/points degrees apart, for example 15
     * degrees for 24 points.
     */
    private void spawnRing(LivingEntity entity, Vector3d center, double yOffset, double radius, int points, float size) {
        for (int i = 0; i < points; i++) {
            double angle = (Math.PI * 2.0D / points) * i;
            double x = center.field_72450_a + MathHelper.func_76134_b((float) angle) * radius;
            double y = center.field_72448_b + yOffset;
            double z = center.field_72449_c + MathHelper.func_76126_a((float) angle) * radius;

            spawnMeraParticle(entity, x, y, z, size);
        }
    }

    private void spawnMeraParticle(LivingEntity entity, double x, double y, double z, float size) {
        // Particles are sent only from a server world; elsewhere this does nothing.
        if (!(entity.field_70170_p instanceof ServerWorld)) {
            return;
        }

        ParticleType<?> particleType = ModParticleTypes.MERA.get();
        SimpleParticleData particle = new SimpleParticleData((ParticleType) particleType);
        particle.setLife(10);
        particle.setSize(size);
        particle.setMotion(0.0D, 0.045D, 0.0D);
        particle.setHasScaleDecay(true);

        ((ServerWorld) entity.field_70170_p).func_195598_a(
                particle,
                x,
                y,
                z,
                2,
                0.06D,
                0.06D,
                0.06D,
                0.0D);
    }
}
