/*
 * Toggling the ability raises a fire wall in front of the user for up to HOLD_TIME ticks, and a
 * second use takes it down early. The start event fixes the wall's centre and horizontal facing
 * once. The tick event reads them to draw particles each tick and, on every tenth continue tick,
 * to hurt enemies near the wall plane. The end event clears both fields and starts a cooldown.
 * Both fields are null outside a continuity, and the tick event returns early while the centre is
 * null.
 */
package net.talsario.cartaddon.abilities.meraextra;

import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.server.ServerWorld;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.abilities.mera.MeraHelper;
import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModEntityPredicates;
import xyz.pixelatedw.mineminenomi.init.ModParticleTypes;
import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

/**
 * Raises a wall of fire WALL_DISTANCE blocks in front of the user, WALL_HALF_WIDTH blocks to each
 * side. While continuous, enemies touching it are hurt, burned and pushed back every HIT_INTERVAL
 * ticks.
 */
public class ReworkedKyokaenAbility extends Ability {
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "reworked_kyokaen",
            ImmutablePair.of("The user creates a wall of fire in front of them that keeps enemies away.", null));

    private static final float HOLD_TIME = 100.0F;
    /**
     * Base of the cooldown. The held ticks are added at the end, so the tooltip range is 160 to
     * 260.
     */
    private static final float MIN_COOLDOWN = 160.0F;
    private static final float DAMAGE = 8.0F;
    private static final double WALL_DISTANCE = 3.0D;
    private static final int WALL_HALF_WIDTH = 5;
    private static final double WALL_HEIGHT = 4.0D;
    private static final int HIT_INTERVAL = 10;
    private static final int FIRE_SECONDS = 5;

    public static final AbilityCore<ReworkedKyokaenAbility> INSTANCE = new AbilityCore.Builder<ReworkedKyokaenAbility>("Kyokaen", AbilityCategory.DEVIL_FRUITS, ReworkedKyokaenAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, ContinuousComponent.getTooltip(HOLD_TIME), DealDamageComponent.getTooltip(DAMAGE), CooldownComponent.getTooltip(MIN_COOLDOWN, MIN_COOLDOWN + HOLD_TIME))
            .setSourceHakiNature(SourceHakiNature.SPECIAL)
            .setSourceElement(SourceElement.FIRE)
            .build();

    private final ContinuousComponent continuousComponent = new ContinuousComponent(this)
            .addStartEvent(this::startContinuityEvent)
            .addTickEvent(this::tickContinuityEvent)
            .addEndEvent(this::endContinuityEvent);
    private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);

    /**
     * Fixed when the wall is raised: its centre and the horizontal direction it faces.
     */
    private Vector3d wallCenter;
    private Vector3d wallFacing;

    public ReworkedKyokaenAbility(AbilityCore<ReworkedKyokaenAbility> core) {
        super(core);
        this.isNew = true;
        this.addComponents(this.continuousComponent, this.dealDamageComponent);
        this.addCanUseCheck(MeraHelper::canUseMeraAbilities);
        this.addUseEvent(this::useEvent);
    }

    private void useEvent(LivingEntity entity, IAbility ability) {
        // The same use either starts the wall or stops it. Stopping early still runs the end
        // event, which gives a shorter cooldown.
        if (!this.continuousComponent.isContinuous())
            this.continuousComponent.triggerContinuity(entity, HOLD_TIME);
        else
            this.continuousComponent.stopContinuity(entity);
    }

    private void startContinuityEvent(LivingEntity entity, IAbility ability) {
        Vector3d look = entity.func_70040_Z();
        Vector3d facing = new Vector3d(look.field_72450_a, 0, look.field_72449_c);
        // A user looking straight up or down has no horizontal look part. The facing then falls
        // back to +Z instead of normalizing a zero vector.
        this.wallFacing = facing.func_189985_c() > 0 ? facing.func_72432_b() : new Vector3d(0, 0, 1);
        // The centre sits at the user's position height, so particles rise from there up to
        // WALL_HEIGHT above it.
        this.wallCenter = entity.func_213303_ch().func_178787_e(this.wallFacing.func_186678_a(WALL_DISTANCE));
    }

    private void tickContinuityEvent(LivingEntity entity, IAbility ability) {
        // Particles and hits are server-side only. The null check skips ticks after the end event
        // has cleared the wall.
        if (entity.field_70170_p.field_72995_K || this.wallCenter == null)
            return;

        // Horizontal vector along the wall, at right angles to the direction it faces.
        Vector3d side = new Vector3d(-this.wallFacing.field_72449_c, 0, this.wallFacing.field_72450_a);

        // With i from -5 to 5, eleven particle columns are spaced one block apart, so the wall
        // spans ten blocks.
        for (int i = -WALL_HALF_WIDTH; i <= WALL_HALF_WIDTH; i++) {
            Vector3d pos = this.wallCenter.func_178787_e(side.func_186678_a(i));
            SimpleParticleData data = new SimpleParticleData(ModParticleTypes.MERA.get());
            data.setLife(10);
            data.setSize(3.0F);
            WyHelper.spawnParticles(data, (ServerWorld) entity.field_70170_p, pos.field_72450_a, pos.field_72448_b + WyHelper.randomDouble() * WALL_HEIGHT, pos.field_72449_c);
        }

        // Particles run every tick, but damage runs only when the continue time is a multiple of
        // 10, e.g. at 0, 10 and 20.
        if (this.continuousComponent.getContinueTime() % HIT_INTERVAL != 0)
            return;

        List<LivingEntity> targets = WyHelper.getNearbyLiving(this.wallCenter, entity.field_70170_p, WALL_HALF_WIDTH, WALL_HEIGHT, WALL_HALF_WIDTH, ModEntityPredicates.getEnemyFactions(entity));
        // Drops the user in case the area search returns them.
        targets.remove(entity);
        for (LivingEntity target : targets) {
            // Only entities within about a block and a half of the wall plane are touched.
            double offset = target.func_213303_ch().func_178788_d(this.wallCenter).func_72430_b(this.wallFacing);
            // The offset is a signed distance along the facing. A target 1 block on the user's
            // side gives -1 and is hit, while one 2 blocks away is skipped.
            if (Math.abs(offset) > 1.5D)
                continue;

            // Burning and knockback follow only a hit that hurtTarget reports as landed.
            if (this.dealDamageComponent.hurtTarget(entity, target, DAMAGE)) {
                AbilityHelper.setSecondsOnFireBy(target, FIRE_SECONDS, entity);
                // The push always follows the wall's facing, whichever side of the plane the
                // target stands on.
                AbilityHelper.setDeltaMovement(target, this.wallFacing.field_72450_a * 1.5D, 0.3D, this.wallFacing.field_72449_c * 1.5D);
            }
        }
    }

    private void endContinuityEvent(LivingEntity entity, IAbility ability) {
        this.wallCenter = null;
        this.wallFacing = null;
        // For example, ending after 40 held ticks gives a 200-tick cooldown.
        this.cooldownComponent.startCooldown(entity, MIN_COOLDOWN + this.continuousComponent.getContinueTime());
    }
}
