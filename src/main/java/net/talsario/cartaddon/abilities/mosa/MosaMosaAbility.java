/*
 * Implements a charged vine attack. Using the ability starts a CHARGE_TIME charge, during which
 * the server plays an arm-pointing animation and throttled particles. When the charge ends, the
 * server starts the cooldown and measures the distance to the block the user faces. It then fires
 * STRANDS vine projectiles from a small circle beside the user, each aimed slightly differently so
 * together they form a spiral. applyBoltSettings sets each projectile's length-dependent segment
 * count, lifetime, block limit and look, and only the first strand deals damage.
 */
package net.talsario.cartaddon.abilities.mosa;

import java.awt.Color;

import net.minecraft.entity.LivingEntity;
import net.minecraft.network.play.server.SAnimateHandPacket;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.EntityRayTraceResult;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.server.ServerWorld;
import net.talsario.cartaddon.entities.projectiles.mosa.MosaVineEntity;
import net.talsario.cartaddon.init.CartParticleEffects;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.math.VectorHelper;
import xyz.pixelatedw.mineminenomi.api.util.Interval;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class MosaMosaAbility extends Ability {

    private static final ResourceLocation DEFAULT_ICON =
        new ResourceLocation("cartaddon", "textures/abilities/mosa_mosa.png");

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText(
        "cartaddon",
        "mosa_mosa",
        ImmutablePair.of("Launches twisting vines forward in a spiraling drill.", null)
    );

    private static final int COOLDOWN = 300;

    /**
     * STRAND_RADIUS sets how far strand origins sit from the circle's centre, and STRAND_SPREAD
     * sets the degrees each strand's aim is offset by.
     */
    private static final int CHARGE_TIME = 20;
    private static final int STRANDS = 3;
    private static final double STRAND_RADIUS = 0.24;
    private static final float STRAND_SPREAD = 1.8F;

    private static final float DAMAGE = 35.0F;

    private static final float BOLT_SIZE = 0.05F;
    private static final float EXTRA_LENGTH = 42.0F;
    private static final float TRAVEL_SPEED = 2.5F;
    /**
     * Segments grow with bolt length at two per block, but never fall below MIN_SEGMENTS, so short
     * bolts keep a smooth spiral.
     */
    private static final float SEGMENTS_PER_BLOCK = 2.0F;
    private static final int MIN_SEGMENTS = 24;

    private static final int BRANCHES = 3;
    private static final int ANGLE = 10;
    private static final double BOX_SIZE_DIVISION = 0.22499999403953552;

    private static final int LIFE = 45;
    private static final int TARGET_RESET = 60;
    private static final int BLOCK_LIMIT = 1508;

    private static final Color COLOR = new Color(47, 129, 31, 255);

    public static final AbilityCore<MosaMosaAbility> INSTANCE = new AbilityCore.Builder(
            "Mosa Mosa",
            AbilityCategory.DEVIL_FRUITS,
            MosaMosaAbility::new
        )
        .addDescriptionLine(DESCRIPTION)
        .addAdvancedDescriptionLine(
            AbilityDescriptionLine.NEW_LINE,
            CooldownComponent.getTooltip((float) COOLDOWN),
            ChargeComponent.getTooltip((float) CHARGE_TIME)
        )
        .setSourceHakiNature(SourceHakiNature.SPECIAL)
        .setIcon(DEFAULT_ICON)
        .build();

    private final ChargeComponent chargeComponent = new ChargeComponent(this)
        .addStartEvent(this::onChargeStart)
        .addTickEvent(this::onChargeTick)
        .addEndEvent(this::onChargeEnd);

    private final AnimationComponent animationComponent = new AnimationComponent(this);

    /**
     * Throttles charge particles to the interval's 10-tick period; it is restarted at each charge
     * start so the first burst is timed from the start of the charge.
     */
    private final Interval particleInterval = new Interval(10);

    public MosaMosaAbility(AbilityCore<MosaMosaAbility> core) {
        super(core);

        this.setDisplayIcon(DEFAULT_ICON);
        this.isNew = true;

        this.addComponents(this.chargeComponent, this.animationComponent);
        this.addUseEvent(this::onUseEvent);
    }

    private void onUseEvent(LivingEntity entity, IAbility ability) {
        // A use while charging is ignored, so the charge cannot be restarted partway.
        if (!this.chargeComponent.isCharging()) {
            this.chargeComponent.startCharging(entity, CHARGE_TIME);
        }
    }

    private void onChargeStart(LivingEntity entity, IAbility ability) {
        if (entity.field_70170_p.field_72995_K) {
            return;
        }

        this.particleInterval.restartIntervalToZero();
        this.animationComponent.start(entity, ModAnimations.POINT_RIGHT_ARM);
    }

    private void onChargeTick(LivingEntity entity, IAbility ability) {
        if (entity.field_70170_p.field_72995_K || !this.particleInterval.canTick()) {
            return;
        }

        EntityRayTraceResult entityRay = WyHelper.rayTraceEntities(entity, 0.0);

        WyHelper.spawnParticleEffect(
            CartParticleEffects.CHARGE_MORI_SKEWER.get(),
            entity,
            entityRay.func_216347_e().func_82615_a(),
            entity.func_226278_cu_() + 1.0,
            entityRay.func_216347_e().func_82616_c()
        );
    }

    private void onChargeEnd(LivingEntity entity, IAbility ability) {
        // Stopped before the client-side return, so the animation ends on both sides.
        this.animationComponent.stop(entity);

        if (entity.field_70170_p.field_72995_K) {
            return;
        }

        this.cooldownComponent.startCooldown(entity, COOLDOWN);

        // Looks up to 32 blocks ahead; the hit vector is used even on a miss, so the measured
        // distance is at most about 32.
        RayTraceResult blockRay = WyHelper.rayTraceBlocks(entity, 32.0);

        double beamDistance = Math.sqrt(entity.func_70092_e(
            blockRay.func_216347_e().field_72450_a,
            blockRay.func_216347_e().field_72448_b,
            blockRay.func_216347_e().field_72449_c
        ));

        // The measured distance is added to EXTRA_LENGTH; for example, a wall 10 blocks away gives
        // a bolt length of 52.
        float boltLength = EXTRA_LENGTH + (float) beamDistance;

        // Strands are spread evenly around a small circle to form the spiral
        for (int i = 0; i < STRANDS; i++) {
            // Phases are 0, 2π/3 and 4π/3, placing the three strands 120 degrees apart.
            double phase = Math.PI * 2.0 * i / STRANDS;

            // For strand 0, cos is 1 and sin is 0, giving offsets 0.74 and 1.15 with a yaw change
            // of +1.8 and no pitch change; strand 1 gets 0.38, about 1.36, -0.9 and about +1.56.
            double offsetX = 0.5 + Math.cos(phase) * STRAND_RADIUS;
            double offsetY = 1.15 + Math.sin(phase) * STRAND_RADIUS;

            float yawOffset = (float) Math.cos(phase) * STRAND_SPREAD;
            float pitchOffset = (float) Math.sin(phase) * STRAND_SPREAD;

            // The offset is rotated by body yaw rather than head yaw, so strands start from the
            // same side of the body whichever way the head turns.
            Vector3d pos = VectorHelper.calculateRotationBasedOffsetPosition(
                entity.func_213303_ch(),
                entity.field_70761_aq,
                offsetX,
                offsetY,
                0.8
            );

            MosaVineEntity bolt = new MosaVineEntity(
                entity,
                pos.field_72450_a,
                pos.field_72448_b,
                pos.field_72449_c,
                entity.field_70177_z + yawOffset,
                entity.field_70125_A + pitchOffset,
                boltLength,
                TRAVEL_SPEED,
                this.getCore()
            );

            // The bolt is in the world before its settings are applied; both steps happen in the
            // same call.
            entity.field_70170_p.func_217376_c(bolt);

            // Only the first strand deals damage
            applyBoltSettings(bolt, boltLength, i == 0 ? DAMAGE : 0.0F);
        }

        ((ServerWorld) entity.field_70170_p).func_72863_F().func_217216_a(
            entity,
            new SAnimateHandPacket(entity, 0)
        );
    }

    private void applyBoltSettings(MosaVineEntity bolt, float length, float damage) {
        // For example, a 52-block bolt gives max(24, 104), so 104 segments.
        int segments = Math.max(MIN_SEGMENTS, (int) (length * SEGMENTS_PER_BLOCK));

        bolt.setBlocksAffectedLimit(BLOCK_LIMIT);
        bolt.setMaxLife(LIFE);

        bolt.setDamage(damage);
        // Turns off direct entity collision for the bolt and sets an explosion of size zero with
        // knockback disabled.
        bolt.setCollideWithEntities(false);
        bolt.setExplosion(0, false);

        bolt.setBoxSizeDivision(BOX_SIZE_DIVISION);
        bolt.setTargetTimeToReset(TARGET_RESET);
        bolt.disableExplosionKnockback();

        // Passes the shared green colour and its alpha to every strand, together with size,
        // segment count and the bend angle.
        bolt.setLightningProperties(
            2.0F,
            BOLT_SIZE,
            3,
            segments,
            COLOR.getRGB(),
            COLOR.getAlpha(),
            ANGLE,
            false,
            false,
            false
        );
    }
}
