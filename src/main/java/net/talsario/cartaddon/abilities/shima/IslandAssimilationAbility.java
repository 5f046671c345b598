/*
 * Lets the user leave a PhysicalBodyEntity standing where they began and move about as a separate
 * form that must stay near solid, fluid-free terrain and within 1000 blocks horizontally of the
 * pivot point. The inherited continuous component runs three handlers. The start handler spawns
 * the body, forces chunks around it and records the first lastValidPosition. The tick handler
 * checks fluid, horizontal range and nearby terrain, and snaps the user back on the first failed
 * check. The end handler releases the chunks and starts a cooldown of 200. While the ability is
 * active, onDamageTaken cancels most incoming attack damage.
 */
package net.talsario.cartaddon.abilities.shima;

import net.minecraft.block.BlockState;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.talsario.cartaddon.util.EntityChunkLoader;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.OutOfBodyAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DamageTakenComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.entities.PhysicalBodyEntity;

public class IslandAssimilationAbility extends OutOfBodyAbility<PhysicalBodyEntity> {

    private static final double MAX_HORIZONTAL_RANGE = 1000.0D;
    /**
     * The three probe limits are inclusive and start at distance 0, so the downward probe tests 49
     * block positions and each sideways probe tests 17.
     */
    private static final int MAX_DISTANCE_BELOW = 48;
    private static final int MAX_DISTANCE_ABOVE = 8;
    private static final int MAX_DISTANCE_SIDE = 16;
    private static final float COOLDOWN = 200.0F;

    /**
     * Holds the last position that passed every tick check, or the start position. It is null
     * between activations, and returnToLastValidPosition does nothing while it is null.
     */
    private Vector3d lastValidPosition;
    public static final AbilityCore<IslandAssimilationAbility> INSTANCE = new AbilityCore.Builder("Island Assimilation", AbilityCategory.DEVIL_FRUITS, IslandAssimilationAbility::new).build();
    private final DamageTakenComponent damageTakenComponent;

    /**
     * The damage component is registered in the ATTACK state. The three handlers hang off the
     * inherited continuousComponent. Activation is refused unless AbilityHelper.requiresOnGround
     * passes.
     */
    public IslandAssimilationAbility(AbilityCore<IslandAssimilationAbility> core) {
        super(core);
        this.damageTakenComponent = new DamageTakenComponent(this, this::onDamageTaken, DamageTakenComponent.DamageState.ATTACK);
        this.addComponents(this.damageTakenComponent);
        this.continuousComponent.addStartEvent(this::startAssimilation);
        this.continuousComponent.addTickEvent(this::duringAssimilation);
        this.continuousComponent.addEndEvent(this::endAssimilation);
        this.addCanUseCheck(AbilityHelper::requiresOnGround);
    }

    @Override
    public float getMaxRange() {
        return Float.MAX_VALUE;
    }

    @Override
    public boolean isPhysical() {
        return false;
    }

    @Override
    public int getHoldTime() {
        return -1;
    }

    /**
     * The body is placed at the user's coordinates and angles, owned by the user and added to the
     * world before it is linked back to this ability. setOriginalBody is what lets endAssimilation
     * find the body again to release its chunks. lastValidPosition is seeded here so that a
     * failure on the very first tick has a place to return to.
     */
    private void startAssimilation(LivingEntity entity, IAbility ability) {
        if (entity.field_70170_p.field_72995_K) return;
        PhysicalBodyEntity body = new PhysicalBodyEntity(entity.field_70170_p);
        body.func_70012_b(entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_(), entity.field_70177_z, entity.field_70125_A);
        body.setOwner(entity);
        entity.field_70170_p.func_217376_c(body);
        body.setParentAbility(this);
        this.setOriginalBody(body);
        EntityChunkLoader.forceAround(body);
        this.lastValidPosition = entity.func_213303_ch();
        entity.func_82142_c(true);
        entity.func_213317_d(Vector3d.field_186680_a);
    }

    /**
     * The checks run in a fixed order: fluid, then horizontal range, then terrain. The first
     * failure teleports the user and returns without updating lastValidPosition, so
     * lastValidPosition only ever moves to a position that passed all three checks.
     * func_82142_c(true) is reapplied on every tick, not only at start.
     */
    private void duringAssimilation(LivingEntity entity, IAbility ability) {
        if (entity.field_70170_p.field_72995_K) return;
        entity.func_82142_c(true);

        if (this.isInsideFluid(entity)) {
            this.returnToLastValidPosition(entity);
            return;
        }

        if (!this.isWithinHorizontalRange(entity)) {
            this.returnToLastValidPosition(entity);
            return;
        }

        if (!this.isNearIslandTerrain(entity)) {
            this.returnToLastValidPosition(entity);
            return;
        }

        this.lastValidPosition = entity.func_213303_ch();
    }

    /**
     * Unlike the start and tick handlers, this one has no field_72995_K guard. Chunk release is
     * skipped when no original body is recorded, but func_82142_c is still cleared and the
     * cooldown still starts.
     */
    private void endAssimilation(LivingEntity entity, IAbility ability) {
        PhysicalBodyEntity body = (PhysicalBodyEntity) this.getOriginalBody();
        if (body != null) {
            EntityChunkLoader.unforceAround(body);
        }
        entity.func_82142_c(false);
        entity.func_213317_d(Vector3d.field_186680_a);
        this.lastValidPosition = null;
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }

    /**
     * Damage passes through unchanged when the ability is inactive, when the source is
     * DamageSource.field_76380_i, or when func_76363_c is true. Every other source arriving in the
     * ATTACK state is reduced to 0.
     */
    private float onDamageTaken(LivingEntity user, IAbility ability, DamageSource source, float damage) {
        if (!this.isActive()) return damage;
        if (source == DamageSource.field_76380_i) return damage;
        if (source.func_76363_c()) return damage;
        return 0.0F;
    }

    /**
     * Compares squared distances so no square root is needed. For example, with the pivot at (10,
     * y, 20) the centre is (10.5, 20.5). An entity at (610.5, 820.5) gives dx = 600 and dz = 800,
     * a squared distance of 1,000,000, which equals 1000² and still passes. A missing pivot counts
     * as out of range, which makes the tick handler send the user back.
     */
    private boolean isWithinHorizontalRange(LivingEntity entity) {
        BlockPos pivot = this.getPivotPoint();
        if (pivot == null) return false;
        double pivotX = pivot.func_177958_n() + 0.5D;
        double pivotZ = pivot.func_177952_p() + 0.5D;
        double dx = entity.func_226277_ct_() - pivotX;
        double dz = entity.func_226281_cx_() - pivotZ;
        double horizontalDistanceSq = dx * dx + dz * dz;
        return horizontalDistanceSq <= MAX_HORIZONTAL_RANGE * MAX_HORIZONTAL_RANGE;
    }

    /**
     * Probes the six axis directions from the entity's block position and stops at the first
     * direction that finds terrain.
     */
    private boolean isNearIslandTerrain(LivingEntity entity) {
        BlockPos center = entity.func_233580_cy_();
        if (this.hasTerrainInDirection(entity, center, 0, -1, 0, MAX_DISTANCE_BELOW)) return true;
        if (this.hasTerrainInDirection(entity, center, 0, 1, 0, MAX_DISTANCE_ABOVE)) return true;
        if (this.hasTerrainInDirection(entity, center, 0, 0, -1, MAX_DISTANCE_SIDE)) return true;
        if (this.hasTerrainInDirection(entity, center, 0, 0, 1, MAX_DISTANCE_SIDE)) return true;
        if (this.hasTerrainInDirection(entity, center, -1, 0, 0, MAX_DISTANCE_SIDE)) return true;
        if (this.hasTerrainInDirection(entity, center, 1, 0, 0, MAX_DISTANCE_SIDE)) return true;
        return false;
    }

    /**
     * Walks outward one block at a time. A fluid block met before any terrain ends that probe with
     * false, so terrain that lies beyond water in that direction does not count.
     */
    private boolean hasTerrainInDirection(LivingEntity entity, BlockPos origin, int dx, int dy, int dz, int maxDistance) {
        for (int distance = 0; distance <= maxDistance; distance++) {
            BlockPos pos = origin.func_177982_a(dx * distance, dy * distance, dz * distance);
            BlockState state = entity.field_70170_p.func_180495_p(pos);
            // This fluid test runs before the terrain test, so a solid block that also holds fluid
            // fails the probe instead of counting as terrain.
            if (!state.func_204520_s().func_206888_e()) return false;
            if (this.isValidIslandBlock(entity, pos)) return true;
        }
        return false;
    }

    /**
     * A block counts as terrain only if it is not air, holds no fluid, and its material returns
     * true from func_76220_a.
     */
    private boolean isValidIslandBlock(LivingEntity entity, BlockPos pos) {
        BlockState state = entity.field_70170_p.func_180495_p(pos);
        if (state.isAir(entity.field_70170_p, pos)) return false;
        if (!state.func_204520_s().func_206888_e()) return false;
        return state.func_185904_a().func_76220_a();
    }

    /**
     * Tests two positions, the entity's block position and the one derived from it by
     * func_177984_a. Fluid in either position counts.
     */
    private boolean isInsideFluid(LivingEntity entity) {
        BlockPos feet = entity.func_233580_cy_();
        BlockPos body = feet.func_177984_a();
        BlockState feetState = entity.field_70170_p.func_180495_p(feet);
        BlockState bodyState = entity.field_70170_p.func_180495_p(body);
        return !feetState.func_204520_s().func_206888_e() || !bodyState.func_204520_s().func_206888_e();
    }

    /**
     * After the teleport, motion is set to Vector3d.field_186680_a through func_213317_d, the same
     * call the start and end handlers make.
     */
    private void returnToLastValidPosition(LivingEntity entity) {
        if (this.lastValidPosition == null) return;
        entity.func_70634_a(this.lastValidPosition.field_72450_a, this.lastValidPosition.field_72448_b, this.lastValidPosition.field_72449_c);
        entity.func_213317_d(Vector3d.field_186680_a);
    }
}
