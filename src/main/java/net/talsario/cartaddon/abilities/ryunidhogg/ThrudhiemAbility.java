/*
 * Runs a two-stage lightning attack that can only be used while a specific morph is active. The
 * first use starts a charge, and a second use can release it early. When the charge ends, two
 * overlapping beams are fired along a block ray trace, the hit point is stored, and a continuous
 * phase starts. When that phase starts, it clears terrain around the hit point, spawns a sphere,
 * damages nearby living entities once and spawns a burst of bolts. Each tick then grows the sphere
 * and adds more cosmetic bolts. The three fields impactPos, sphere and dealtDamage are shared by
 * these stages and are reset when the phase ends, which also starts the cooldown.
 */
package net.talsario.cartaddon.abilities.ryunidhogg;

import java.awt.Color;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.network.IPacket;
import net.minecraft.network.play.server.SAnimateHandPacket;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.server.ServerWorld;
import net.talsario.cartaddon.init.CartMorphs;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.abilities.goro.ElThorAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AbilityComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RequireMorphComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.math.VectorHelper;
import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.api.protection.BlockProtectionRule;
import xyz.pixelatedw.mineminenomi.api.protection.block.AirBlockProtectionRule;
import xyz.pixelatedw.mineminenomi.api.protection.block.CoreBlockProtectionRule;
import xyz.pixelatedw.mineminenomi.api.protection.block.FoliageBlockProtectionRule;
import xyz.pixelatedw.mineminenomi.api.protection.block.OreBlockProtectionRule;
import xyz.pixelatedw.mineminenomi.api.util.Interval;
import xyz.pixelatedw.mineminenomi.entities.SphereEntity;
import xyz.pixelatedw.mineminenomi.entities.projectiles.goro.LightningEntity;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;
import xyz.pixelatedw.mineminenomi.init.ModParticleEffects;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

/**
 * Channels a concentrated lightning beam, then erupts from the impact point as a
 * spherical electrical storm that grows continuously from an initial radius, hitting every
 * living entity nearby once with heavy damage and flooding the area with lightning.
 */
public class ThrudhiemAbility extends Ability {
    private static final ResourceLocation ICON = new ResourceLocation("cartaddon",
            "textures/abilities/thrudhiem.png");
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText(
            "cartaddon", "thrudhiem", new Pair[]{(Pair) ImmutablePair.of(
                    "Fires a concentrated lightning beam, then detonates the impact point in a massive electrical storm sphere that crackles with arcing bolts.", null)});

    /**
     * The charge length in ticks. onUseEvent compares the charge percentage with 0.2 against this
     * length before it allows an early release.
     */
    private static final int CHARGE_TIME = 40;
    private static final float COOLDOWN = 900.0f;

    private static final float BEAM_DAMAGE = 28.0f;
    private static final float BEAM_SIZE = 0.4f;
    private static final float BEAM_LENGTH = 95.0f;
    /**
     * Caps how far the impact point can be. The beam length is BEAM_LENGTH plus the measured
     * distance to the hit, so a hit 30 blocks away gives bolts 125 long.
     */
    private static final double RAYTRACE_DISTANCE = 96.0;

    /**
     * The length of the continuous phase. If the tick event fires on every one of these ticks, the
     * sphere radius grows from 22 to about 22 + 55 × 1.25 = 90.75.
     */
    private static final int EXPLOSION_DURATION = 55;
    private static final float SPHERE_START_RADIUS = 22.0f;
    private static final float SPHERE_GROW_PER_TICK = 1.25f;
    private static final float SPHERE_DAMAGE = 50.0f;
    /**
     * Used only once, at detonation, as a fixed radius. It does not follow the growing sphere.
     */
    private static final int SPHERE_DAMAGE_RADIUS = 55;
    // Destroy area is larger than the damage radius.
    private static final int SPHERE_DESTROY_RADIUS_XZ = 70;
    private static final int SPHERE_DESTROY_RADIUS_Y = 32;
    private static final int LIGHTNING_EFFECT_INTERVAL = 4;
    private static final int LIGHTNING_PER_BURST = 2;
    private static final int INITIAL_LIGHTNING_BURST = 7;

    /**
     * Passed to createSphere so that the terrain clearing only replaces blocks that these combined
     * rules allow.
     */
    private static final BlockProtectionRule GRIEF_RULE = new BlockProtectionRule.Builder(
            new BlockProtectionRule[]{AirBlockProtectionRule.INSTANCE, CoreBlockProtectionRule.INSTANCE,
                    FoliageBlockProtectionRule.INSTANCE, OreBlockProtectionRule.INSTANCE}).build();

    public static final AbilityCore<ThrudhiemAbility> INSTANCE = new AbilityCore.Builder("Thrudhiem",
            AbilityCategory.DEVIL_FRUITS, ThrudhiemAbility::new).addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(new AbilityDescriptionLine.IDescriptionLine[]{AbilityDescriptionLine.NEW_LINE,
                    CooldownComponent.getTooltip(COOLDOWN),
                    ChargeComponent.getTooltip(CHARGE_TIME),
                    ContinuousComponent.getTooltip(EXPLOSION_DURATION),
                    RequireMorphComponent.getTooltip()})
            .setSourceHakiNature(SourceHakiNature.SPECIAL).setSourceElement(SourceElement.LIGHTNING)
            .setIcon(ICON).build();

    /**
     * Charge and continuity are chained, because onChargeEnd starts the continuous phase. Their
     * event methods share the fields declared below.
     */
    private final ChargeComponent chargeComponent = new ChargeComponent(this)
            .addStartEvent(this::onChargeStart).addTickEvent(this::onChargeTick)
            .addEndEvent(this::onChargeEnd);
    private final ContinuousComponent continuousComponent = new ContinuousComponent(this, true)
            .addStartEvent(this::onContinuityStart).addTickEvent(this::onContinuityTick)
            .addEndEvent(this::onContinuityEnd);
    private final AnimationComponent animationComponent = new AnimationComponent(this);

    /**
     * Limits the particles during the charge. It is reset in onChargeStart so each charge begins
     * at the same point in the interval.
     */
    private final Interval particleInterval = new Interval(6);
    private final Interval lightningEffectInterval = new Interval(LIGHTNING_EFFECT_INTERVAL);
    private final RequireMorphComponent requireMorphComponent;

    /**
     * Set in onChargeEnd, read in every continuity event and cleared in onContinuityEnd.
     * Continuity events return early if it is null.
     */
    private Vector3d impactPos;
    private SphereEntity sphere;
    /**
     * Keeps the area damage to one application per use. It is reset only in onContinuityEnd.
     */
    private boolean dealtDamage;

    public ThrudhiemAbility(AbilityCore<ThrudhiemAbility> core) {
        super(core);
        super.isNew = true;
        // Requires the ability to be used only while the morph passed here is active.
        this.requireMorphComponent = new RequireMorphComponent(this,
                CartMorphs.NIDHOGG_FLY.get(), new MorphInfo[0]);
        this.setDisplayIcon(ICON);
        // Registers the components with the base ability so their events fire for this ability.
        super.addComponents(new AbilityComponent[]{this.requireMorphComponent,
                this.chargeComponent, this.continuousComponent, this.animationComponent});
        super.addUseEvent(this::onUseEvent);
    }

    /**
     * Uses are ignored while the storm is running. The first use starts the charge. Later uses end
     * it early only once the charge percentage reaches 0.2; before that they have no effect.
     */
    private void onUseEvent(LivingEntity entity, IAbility ability) {
        if (this.continuousComponent.isContinuous()) return;
        if (!this.chargeComponent.isCharging()) {
            this.chargeComponent.startCharging(entity, CHARGE_TIME);
        } else if (this.chargeComponent.getChargePercentage() >= 0.2f) {
            this.chargeComponent.stopCharging(entity);
        }
    }

    private void onChargeStart(LivingEntity entity, IAbility ability) {
        // Charge effects run on the server only.
        if (entity.field_70170_p.field_72995_K) return;
        this.particleInterval.restartIntervalToZero();
        this.animationComponent.start(entity, ModAnimations.POINT_RIGHT_ARM);
    }

    private void onChargeTick(LivingEntity entity, IAbility ability) {
        if (entity.field_70170_p.field_72995_K) return;
        if (this.particleInterval.canTick()) {
            Vector3d look = entity.func_70040_Z();
            // Places the particle two look-lengths ahead on the horizontal axes and one block up.
            // The vertical look component is ignored.
            Vector3d pos = entity.func_213303_ch().func_72441_c(look.field_72450_a * 2.0, 1.0, look.field_72449_c * 2.0);
            WyHelper.spawnParticleEffect((ParticleEffect) ModParticleEffects.SANGO.get(), (Entity) entity, pos.field_72450_a, pos.field_72448_b, pos.field_72449_c);
        }
    }

    private void onChargeEnd(LivingEntity entity, IAbility ability) {
        if (entity.field_70170_p.field_72995_K) return;
        // beamDistance is the square root of the squared distance to the hit vector, so it is in
        // blocks. A hit 30 blocks away gives 30.
        RayTraceResult mop = WyHelper.rayTraceBlocks((Entity) entity, RAYTRACE_DISTANCE);
        double beamDistance = Math.sqrt(entity.func_70092_e(mop.func_216347_e().field_72450_a, mop.func_216347_e().field_72448_b, mop.func_216347_e().field_72449_c));

        ((ServerWorld) entity.field_70170_p).func_72863_F().func_217216_a((Entity) entity, (IPacket) new SAnimateHandPacket(entity, 0));

        // The beam origin is offset from the body rotation rather than the head, so it lines up
        // with the pointing arm.
        Vector3d startPos = VectorHelper.calculateRotationBasedOffsetPosition(entity.func_213303_ch(),
                (float) entity.field_70761_aq, 0.5, 1.15, 0.8);
        float length = BEAM_LENGTH + (float) beamDistance;
        LightningEntity boltInner = new LightningEntity(entity, startPos.field_72450_a,
                startPos.field_72448_b, startPos.field_72449_c, entity.field_70177_z, entity.field_70125_A, length, 20.0f, this.getCore());
        LightningEntity boltOuter = new LightningEntity(entity, startPos.field_72450_a,
                startPos.field_72448_b, startPos.field_72449_c, entity.field_70177_z, entity.field_70125_A, length, 20.0f, this.getCore());

        // The inner bolt is thinner (0.36), white, deals no damage and lives 25 ticks. The outer
        // bolt carries the damage and the explosion for 40 ticks. Copying the seed makes both
        // bolts take the same path, giving a white core inside a blue shell.
        this.setBoltPropieties(boltInner, 0.4f * 0.9f, beamDistance, 0.0f, 25, false, Color.WHITE, 1.0f);
        this.setBoltPropieties(boltOuter, BEAM_SIZE, beamDistance, BEAM_DAMAGE, 40, true, ElThorAbility.BLUE_THUNDER, 1.0f);
        boltOuter.seed = boltInner.seed;

        entity.field_70170_p.func_217376_c((Entity) boltInner);
        entity.field_70170_p.func_217376_c((Entity) boltOuter);

        // the beam hits the impact point, where the sphere detonates
        this.impactPos = mop.func_216347_e();
        this.animationComponent.stop(entity);
        // impactPos must already be set at this point, because starting continuity runs
        // onContinuityStart, which reads it.
        this.continuousComponent.startContinuity(entity, EXPLOSION_DURATION);
    }

    private void onContinuityStart(LivingEntity entity, IAbility ability) {
        if (entity.field_70170_p.field_72995_K) return;
        // Without an impact point no sphere is created, so every later tick also returns early at
        // its sphere null check.
        if (this.impactPos == null) return;

        BlockPos center = new BlockPos(this.impactPos.field_72450_a, this.impactPos.field_72448_b, this.impactPos.field_72449_c);
        // Clears a region 70 blocks out horizontally and 32 vertically around the block containing
        // the hit. Nothing is removed that GRIEF_RULE protects.
        AbilityHelper.createSphere(entity.field_70170_p, center, SPHERE_DESTROY_RADIUS_XZ, SPHERE_DESTROY_RADIUS_Y, false,
                Blocks.field_150350_a, 2, GRIEF_RULE);

        this.sphere = new SphereEntity(entity.field_70170_p, (Entity) entity);
        this.sphere.func_184195_f(true);
        this.sphere.setColor(new Color(35, 175, 255, 200));
        this.sphere.setRadius(SPHERE_START_RADIUS);
        this.sphere.setDetailLevel(32);
        this.sphere.setAnimationSpeed(1);
        // The sphere is placed at the exact hit vector, not at the block position used for the
        // clearing.
        this.sphere.func_70107_b(this.impactPos.field_72450_a, this.impactPos.field_72448_b, this.impactPos.field_72449_c);
        entity.field_70170_p.func_217376_c((Entity) this.sphere);

        // damage the whole area once, right when the sphere detonates
        if (!this.dealtDamage) {
            // Collects living entities within 55 blocks of the impact point. The caster and
            // entities that fail the func_70089_S check are excluded.
            List<LivingEntity> targets = WyHelper.getNearbyLiving(this.impactPos, entity.field_70170_p,
                    (double) SPHERE_DAMAGE_RADIUS, e -> e != entity && e.func_70089_S());
            DamageSource damageSource = ModDamageSource.causeAbilityDamage(entity, this);
            for (LivingEntity target : targets) {
                // Both per-target timers are zeroed right before each hit, so all targets are
                // reset the same way before the 50 damage is applied.
                target.field_70172_ad = 0;
                target.field_70737_aN = 0;
                target.func_70097_a(damageSource, SPHERE_DAMAGE);
            }
            this.dealtDamage = true;
        }

        // The first burst of seven bolts uses the starting radius, because the sphere has not
        // grown yet.
        for (int i = 0; i < INITIAL_LIGHTNING_BURST; ++i) {
            this.spawnSphereLightning(entity, this.impactPos, SPHERE_START_RADIUS);
        }
        // Restarting the interval means the tick bursts are timed from detonation, not from an
        // earlier use.
        this.lightningEffectInterval.restartIntervalToZero();
    }

    private void onContinuityTick(LivingEntity entity, IAbility ability) {
        if (entity.field_70170_p.field_72995_K) return;
        if (this.sphere == null) return;

        // sphere grows every tick
        this.sphere.setRadius(this.sphere.getRadius() + SPHERE_GROW_PER_TICK);

        if (this.lightningEffectInterval.canTick() && this.impactPos != null) {
            for (int i = 0; i < LIGHTNING_PER_BURST; ++i) {
                // Each burst uses the current radius, so later bolts spread wider and are longer.
                this.spawnSphereLightning(entity, this.impactPos, this.sphere.getRadius());
            }
        }
    }

    private void onContinuityEnd(LivingEntity entity, IAbility ability) {
        if (entity.field_70170_p.field_72995_K) return;
        if (this.sphere != null) {
            this.sphere.func_70106_y();
            // Clearing the reference makes any later tick stop at its null check.
            this.sphere = null;
        }
        this.impactPos = null;
        this.dealtDamage = false;
        // The cooldown starts only after the storm ends, not when the beam fires.
        super.cooldownComponent.startCooldown(entity, COOLDOWN);
    }

    /**
     * Spawns a cosmetic, harmless lightning bolt at a random point inside the sphere,
     * pointing downward.
     */
    private void spawnSphereLightning(LivingEntity entity, Vector3d center, float radius) {
        // Picks a random point in spherical coordinates. The angle spans a full circle, the pitch
        // spans -π/2 to π/2, and the distance is 30% to 100% of the radius. With radius 22 the
        // distance falls between 6.6 and 22. An angle and pitch of 0 put the point at center + (r,
        // 0, 0).
        double angle = entity.field_70170_p.field_73012_v.nextDouble() * Math.PI * 2.0;
        double pitch = (entity.field_70170_p.field_73012_v.nextDouble() - 0.5) * Math.PI;
        double r = radius * (0.3 + entity.field_70170_p.field_73012_v.nextDouble() * 0.7);
        double cosP = Math.cos(pitch);
        Vector3d pos = new Vector3d(center.field_72450_a + Math.cos(angle) * cosP * r,
                center.field_72448_b + Math.sin(pitch) * r, center.field_72449_c + Math.sin(angle) * cosP * r);

        // The bolt length scales with the radius: 8 + 0.15 × 22 = 11.3 at detonation, and about
        // 21.6 at radius 90.75.
        LightningEntity bolt = new LightningEntity(entity, pos.field_72450_a, pos.field_72448_b,
                pos.field_72449_c, 0.0f, 90.0f,
                8.0f + (float) (radius * 0.15), 12.0f, this.getCore());
        bolt.setSize(0.3f);
        bolt.setBoxSizeDivision(0.225);
        bolt.setMaxLife(15);
        bolt.setBlocksAffectedLimit(200);
        bolt.setBranches(3);
        bolt.setSegments(8);
        bolt.setAngle(140);
        // With zero damage and no explosion, these bolts are only visual.
        bolt.setDamage(0.0f);
        bolt.setExplosion(0, false);
        bolt.setColor(ElThorAbility.BLUE_THUNDER);
        bolt.setLightningMovement(false);
        bolt.setTargetTimeToReset(30);

        entity.field_70170_p.func_217376_c((Entity) bolt);
    }

    public void setBoltPropieties(LightningEntity bolt, float size, double distance, float damage,
            int timeAlive, boolean explodes, @Nullable Color color, float multiplier) {
        // The segment count is half the beam distance, then shifted randomly by up to a quarter of
        // that either way. For a distance of 40 this gives 20, and the shift range is -5 to 5, so
        // the result is 15 to 25. Integer division truncates the quarter, so for 6 segments the
        // bounds are -1 and 1.
        int segments = (int) (distance * 0.5);
        bolt.setBlocksAffectedLimit(1508);
        bolt.setMaxLife(timeAlive);
        // multiplier scales damage, explosion power and size together. Both call sites pass 1.0,
        // so the explosion power is 3.
        bolt.setDamage(damage * multiplier);
        if (explodes) {
            bolt.setExplosion((int) (3.0f * multiplier), true, 0.3f);
        } else {
            bolt.setExplosion(0, false);
        }
        bolt.setSize(size * multiplier);
        bolt.setBoxSizeDivision(0.225);
        bolt.setColor(color);
        bolt.setAngle(100);
        bolt.setTargetTimeToReset(60);
        bolt.disableExplosionKnockback();
        // The branch count is 5 plus a hundredth of the distance, truncated. A 40-block hit gives
        // 5, and a 96-block hit gives 5.96, which truncates to 5.
        bolt.setBranches((int) (5.0 + distance / 100.0));
        bolt.setSegments((int) (segments + WyHelper.randomWithRange(-segments / 4, segments / 4)));
    }
}
