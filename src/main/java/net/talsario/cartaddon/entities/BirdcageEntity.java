/*
 * Keeps living entities on whichever side of a cage wall they were on, and damages those near it.
 * On the server, func_70071_h_ checks every 20 updates that the recorded spawner still resolves
 * and passes func_70089_S, then runs tickBirdcageCollision. That pass measures each nearby living
 * entity against the synced radius and close progress. An entity past its limit goes through
 * hardCorrect: a capped move, then limited block clearing and one retry, then a search for a free
 * spot, and finally velocity cancelling plus a separating impulse; an entity merely near the wall
 * gets a soft push. Two per-entity maps carry the last measure and the last clearing attempt
 * between passes.
 */
package net.talsario.cartaddon.entities;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.IPacket;
import net.minecraft.network.PacketBuffer;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.common.registry.IEntityAdditionalSpawnData;
import net.minecraftforge.fml.network.NetworkHooks;

/**
 * Radius and close progress reach clients both through the synced data parameters and through the
 * spawn data written in writeSpawnData.
 */
public class BirdcageEntity extends Entity implements IEntityAdditionalSpawnData {
    public static final ResourceLocation TEXTURE = new ResourceLocation("cartaddon", "textures/blocks/ito.png");

    /**
     * Wall radius in blocks; it is registered as 0 in func_70088_a, and any value of 1 or less
     * makes tickBirdcageCollision clear its maps and skip all checks.
     */
    private static final DataParameter<Float> RADIUS =
            EntityDataManager.func_187226_a(BirdcageEntity.class, DataSerializers.field_187193_c);

    // close progress: 0=open (upper hemisphere), 1=closed (full sphere)
    private static final DataParameter<Float> CLOSE_PROGRESS =
            EntityDataManager.func_187226_a(BirdcageEntity.class, DataSerializers.field_187193_c);

	/**
	 * Half-width of the damage band around the wall: with r = 10 and pad 0.32 the band spans
	 * measures 9.08 to 10.92.
	 */
	private static final double WALL_THICKNESS = 0.60;
    /**
     * Gap kept between an entity's padded edge and the wall when clamping; with r = 10 and pad
     * 0.32 the inside limit is 9.56 and the outside limit 10.44.
     */
    private static final double PUSH_EPS = 0.12;

    /**
     * Damage is dealt only on updates where field_70173_aa is a multiple of this, so an entity in
     * the band takes 2.0 every fourth update.
     */
    private static final int DAMAGE_INTERVAL = 4;

    /**
     * Soft push speed is SOFT_PUSH_BASE plus penetration times SOFT_PUSH_SCALE, capped at
     * SOFT_PUSH_MAX; the cap is reached once penetration is about 0.333.
     */
    private static final double SOFT_PUSH_BASE = 0.025;
    private static final double SOFT_PUSH_SCALE = 0.18;
    private static final double SOFT_PUSH_MAX  = 0.085;

    /**
     * Extra distance added to each hard correction so rounding does not leave the entity a hair
     * past its limit; CLAMP_MAX_STEP caps one correction, so a deeper overshoot makes tryMoveClamp
     * fail and falls through to block clearing.
     */
    private static final double CLAMP_SLOP = 0.002;
    private static final double CLAMP_MAX_STEP = 0.65;

    /**
     * Speed added after every hard correction, along the normal toward the allowed side.
     */
    private static final double SEPARATION_IMPULSE = 0.08;

    /**
     * findSafeClampPosition aims this far past the limit into the allowed side, then tries each
     * tangent offset at each height offset, 15 candidates in array order, with heights in the
     * outer loop.
     */
    private static final double SAFE_RADIAL_NUDGE = 0.03;
    private static final double[] SAFE_TANGENT_OFFSETS = {0.0, 0.35, -0.35, 0.75, -0.75};
    private static final double[] SAFE_Y_OFFSETS = {0.0, 0.4, 0.85};

    /**
     * Minimum gap in updates between one entity's block-clearing attempts; each attempt breaks at
     * most MAX_BLOCKS_CLEARED_PER_HIT blocks.
     */
    private static final int CLEAR_COOLDOWN_TICKS = 6;
    private static final int MAX_BLOCKS_CLEARED_PER_HIT = 18;

    /**
     * The entity's box is stretched this far in the push direction, then grown by CLEAR_INFLATE on
     * every side, to choose the blocks to clear.
     */
    private static final double CLEAR_AHEAD  = 0.35;
    private static final double CLEAR_INFLATE = 0.25;

    // ---- server-only entity-local state ----
    private final Map<UUID, Double> lastMeasure = new HashMap<>();
    /**
     * Stays -1 until the first pass; any non-positive value makes prevR fall back to the current
     * radius.
     */
    private double lastRadiusTick = -1.0; // 前ティックの半径（拡張検知に使う）
    /**
     * Update count of each entity's last block-clearing attempt, read by canClearNow; lastMeasure
     * above holds each entity's measure from the previous pass. Entries of entities no longer in
     * range are pruned every 40 updates.
     */
    private final Map<UUID, Integer> lastClearTick = new HashMap<>();

    /**
     * The spawner reference is never saved; after loading, only spawnerUUID and hasSpawner come
     * back, and func_70071_h_ looks the entity up again by UUID.
     */
    @Nullable private LivingEntity spawner;
    @Nullable private UUID spawnerUUID;
    private boolean hasSpawner;

    public BirdcageEntity(EntityType<? extends Entity> type, World world) {
        super(type, world);
        this.field_70145_X = true;
        this.func_189654_d(true);
        this.field_70158_ak = true;
    }

    /**
     * Records the entity that the periodic check requires; a cage that never gets a spawner is not
     * removed by that check.
     */
    public void setSpawner(LivingEntity spawner) {
        this.spawner = spawner;
        this.spawnerUUID = spawner.func_110124_au();
        this.hasSpawner = true;
    }

    public void setRadius(float r) { this.func_184212_Q().func_187227_b(RADIUS, r); }
    public float getRadius() { return this.func_184212_Q().func_187225_a(RADIUS); }

    public void setCloseProgress(float p) { this.func_184212_Q().func_187227_b(CLOSE_PROGRESS, p); }
    public float getCloseProgress() { return this.func_184212_Q().func_187225_a(CLOSE_PROGRESS); }

    /**
     * Registers both synced values as 0, so a fresh cage has no active wall until setRadius is
     * given more than 1.
     */
    @Override
    protected void func_70088_a() {
        this.func_184212_Q().func_187214_a(RADIUS, 0.0F);
        this.func_184212_Q().func_187214_a(CLOSE_PROGRESS, 0.0F);
    }

    /**
     * The spawner check runs only on server updates where field_70173_aa is a multiple of 20. A
     * missing reference is re-resolved from spawnerUUID, and if it is still missing or fails
     * func_70089_S the cage calls func_70106_y and returns before the collision pass.
     */
    @Override
    public void func_70071_h_() {
        super.func_70071_h_();

        if (!this.field_70170_p.field_72995_K && this.field_70173_aa % 20 == 0 && this.hasSpawner) {
            if (this.spawner == null && this.spawnerUUID != null && this.field_70170_p instanceof ServerWorld) {
                Entity e = ((ServerWorld) this.field_70170_p).func_217461_a(this.spawnerUUID);
                if (e instanceof LivingEntity) this.spawner = (LivingEntity) e;
            }
            if (this.spawner == null || !this.spawner.func_70089_S()) {
                this.func_70106_y();
                return;
            }
        }

        if (!this.field_70170_p.field_72995_K) {
            this.tickBirdcageCollision();
        }
    }

    /**
     * Each entity's side comes from its previous measure against the previous radius, so an entity
     * that crossed the wall within one update is still treated by the side it came from and
     * clamped back.
     */
    private void tickBirdcageCollision() {
        final float rF = this.getRadius();
        // Radius 1 or less means no active wall: the history is dropped so that a later, larger
        // radius starts from current measures.
        if (rF <= 1.0F) {
            this.lastMeasure.clear();
            this.lastClearTick.clear();
            this.lastRadiusTick = rF;
            return;
        }

        final double r = rF;
        final double prevR = (this.lastRadiusTick > 0.0) ? this.lastRadiusTick : r;
        final Vector3d c = this.func_213303_ch();

        final float close = MathHelper.func_76131_a(this.getCloseProgress(), 0.0F, 1.0F);
        // The spherical wall spans polar angles from the top down to thetaMax, so yMin is the
        // lowest height of that part: close 0 gives about 0 (upper hemisphere), close 0.5 with r =
        // 10 gives 10·cos(135°) ≈ -7.07, and close 1 gives -10 (full sphere).
        final double thetaMax = (Math.PI / 2.0) + (Math.PI / 2.0) * close;
        final double yMin = Math.cos(thetaMax) * r;

        // The search cube reaches 3 blocks beyond the radius on every axis.
        final AxisAlignedBB box = new AxisAlignedBB(
                c.field_72450_a - (r + 3.0), c.field_72448_b - (r + 3.0), c.field_72449_c - (r + 3.0),
                c.field_72450_a + (r + 3.0), c.field_72448_b + (r + 3.0), c.field_72449_c + (r + 3.0)
        );

        final List<Entity> list = this.field_70170_p.func_175674_a(this, box, e -> e.func_70089_S() && e instanceof LivingEntity);

        // Every 40 updates, map entries for UUIDs not in the current list are dropped, so entities
        // that left the range or died do not stay in the maps.
        if (this.field_70173_aa % 40 == 0) {
            Set<UUID> alive = new HashSet<>();
            for (Entity e : list) alive.add(e.func_110124_au());
            this.lastMeasure.keySet().removeIf(uuid -> !alive.contains(uuid));
            this.lastClearTick.keySet().removeIf(uuid -> !alive.contains(uuid));
        }

        for (Entity e : list) {
            // The spawner is never pushed or damaged, and its history is removed so it never
            // carries a side.
            if (this.hasSpawner && this.spawnerUUID != null && e.func_110124_au().equals(this.spawnerUUID)) {
                this.lastMeasure.remove(e.func_110124_au());
                this.lastClearTick.remove(e.func_110124_au());
                continue;
            }

            // Half the entity width plus 0.02: a width of 0.6 gives 0.32, and this pad shrinks the
            // inside limit and grows the outside one.
            final double pad = e.func_213311_cf() * 0.5 + 0.02;

            // position
            Vector3d p = e.func_213303_ch();
            double dx = p.field_72450_a - c.field_72450_a;
            double dy = p.field_72448_b - c.field_72448_b;
            double dz = p.field_72449_c - c.field_72449_c;

            // At or above yMin the wall is the sphere, measured by full 3D distance; below it the
            // wall acts as a vertical cylinder of radius r, measured by horizontal distance. The
            // measure is kept positive.
            boolean sphereMode = dy >= yMin;
            double measure = sphereMode ? Math.sqrt(dx * dx + dy * dy + dz * dz)
                                        : Math.sqrt(dx * dx + dz * dz);
            if (measure < 1e-6) measure = 1e-6;

            // A first-seen entity has no history, so its current measure decides its side.
            double prev = this.lastMeasure.getOrDefault(e.func_110124_au(), measure);
            boolean wasInside = prev <= (prevR - pad);

            boolean isNearWall = Math.abs(measure - r) <= (WALL_THICKNESS + pad);
            if (isNearWall && this.field_70173_aa % DAMAGE_INTERVAL == 0) {
                e.func_70097_a(DamageSource.field_76367_g, 2.0F);
            }

            double insideLimit = r - PUSH_EPS - pad;
            double outsideLimit = r + PUSH_EPS + pad;

            // Crossing the padded limit triggers hardCorrect, and the stored measure is set to
            // that limit so the entity keeps its side next update; inside the limit but within the
            // damage band, it only gets a soft push. With r = 10 and pad 0.32, an inside entity at
            // 9.8 is clamped toward 9.56, while one at 9.3 is soft-pushed.
            if (wasInside) {
                if (measure > insideLimit) {
                    Vector3d n = wallNormal(dx, dy, dz, sphereMode);
                    hardCorrect(e, c, yMin, true, insideLimit, n);
                    measure = insideLimit;
                } else if (isNearWall) {
                    applySoftPush(e, dx, dy, dz, sphereMode, true, r, measure);
                }
            } else {
                if (measure < outsideLimit) {
                    Vector3d n = wallNormal(dx, dy, dz, sphereMode);
                    hardCorrect(e, c, yMin, false, outsideLimit, n);
                    measure = outsideLimit;
                } else if (isNearWall) {
                    applySoftPush(e, dx, dy, dz, sphereMode, false, r, measure);
                }
            }

            this.lastMeasure.put(e.func_110124_au(), measure);
        }

        // Saved for the next pass, where it becomes prevR.
        this.lastRadiusTick = r;
    }

    // ---- clamp + fail safety ----------------------------------------------------

    private void hardCorrect(Entity e, Vector3d center, double yMin, boolean inside, double boundary, Vector3d outwardNormal) {
        // 1) まず必要量を計算
        double currentMeasure = measureAt(e.func_213303_ch(), center, yMin);
        // Penetration is the distance past the limit plus CLAMP_SLOP, capped at CLAMP_MAX_STEP and
        // never negative: an inside entity at 9.8 against 9.56 gives 0.242. The steps run in
        // order: a capped move; if it fails and the cooldown allows, block clearing and one more
        // move if anything broke; then a safe-position search; and in every case, velocity toward
        // the wall is removed and a separation impulse added.
        double penetration = inside
                ? Math.min(CLAMP_MAX_STEP, (currentMeasure - boundary) + CLAMP_SLOP)
                : Math.min(CLAMP_MAX_STEP, (boundary - currentMeasure) + CLAMP_SLOP);
        if (penetration < 0.0) penetration = 0.0;

        // 2) 破壊より先に clampで押し返して抜ける
        boolean ok = tryMoveClamp(e, center, yMin, inside, boundary, outwardNormal, penetration);

        // 3) 抜けられないなら、塞いでいるブロックを壊してもう一回だけ clamp
        if (!ok && canClearNow(e)) {
            // The cooldown stamp is written even when nothing breaks, so a stuck entity waits
            // CLEAR_COOLDOWN_TICKS before the next attempt.
            int cleared = clearBlockingBlocks(e, outwardNormal, inside);
            this.lastClearTick.put(e.func_110124_au(), this.field_70173_aa);
            if (cleared > 0) {
                ok = tryMoveClamp(e, center, yMin, inside, boundary, outwardNormal, penetration);
            }
        }

        // 4) まだダメ → 壁に沿う“脱出候補”をサーチして移送
        if (!ok) {
            // If no candidate passes, the position is left as it is and only the velocity steps
            // below act.
            Vector3d safe = findSafeClampPosition(e, center, yMin, inside, boundary, outwardNormal);
            if (safe != null) teleportEntity(e, safe);
        }

        // 5) 最終セーフ：壁方向の速度は必ずキル
        cancelIntoWallVelocity(e, outwardNormal, inside);

        // 6) 重なり解消インパルス（もう一段だけ外へ/内へ）
        addSeparationImpulse(e, outwardNormal, inside);
    }


    /**
     * Moves the entity along the normal by penetration (inward when inside) through func_213315_a,
     * which may stop short. It fails if the position changed by less than 1e-4 (squared distance
     * 1e-8); otherwise it succeeds only when the new measure is on the allowed side of the
     * boundary, within 0.001. Zero penetration counts as success without moving.
     */
    private boolean tryMoveClamp(Entity e, Vector3d center, double yMin,
                                 boolean inside, double boundary, Vector3d outwardNormal, double penetration) {
        if (penetration <= 0.0) return true;

        Vector3d before = e.func_213303_ch();
        Vector3d delta = outwardNormal.func_186678_a(inside ? -penetration : penetration);
        e.func_213315_a(MoverType.SELF, delta);
        e.field_70160_al = true;

        Vector3d after = e.func_213303_ch();
        if (after.func_72436_e(before) < 1.0e-8) return false;

        double m = measureAt(after, center, yMin);
        return inside ? (m <= boundary + 0.001) : (m >= boundary - 0.001);
    }

    // ---- block clearing -----------------------------------------------------------

    private boolean canClearNow(Entity e) {
        // Both world checks guard the ServerWorld cast in clearBlockingBlocks. The -999999 default
        // lets an entity's first attempt pass at once; later attempts need at least
        // CLEAR_COOLDOWN_TICKS updates between them.
        if (this.field_70170_p.func_201670_d()) return false;      // server only
		if (!(this.field_70170_p instanceof ServerWorld)) return false;
        int last = this.lastClearTick.getOrDefault(e.func_110124_au(), -999999);
        return (this.field_70173_aa - last) >= CLEAR_COOLDOWN_TICKS;
    }

    /**
     * Scans every block cell overlapped by the stretched and grown box. It skips air, blocks whose
     * func_185887_b is negative and positions where func_175625_s returns something, and breaks
     * the rest with func_175655_b(pos, false). Every loop stops once MAX_BLOCKS_CLEARED_PER_HIT
     * breaks have succeeded, and only breaks that report success are counted.
     */
    private int clearBlockingBlocks(Entity e, Vector3d outwardNormal, boolean inside) {
        ServerWorld world = (ServerWorld) this.field_70170_p;

        // Points from the entity toward its allowed side, which is inward for inside entities.
        Vector3d pushDir = inside ? outwardNormal.func_186678_a(-1.0) : outwardNormal;
        AxisAlignedBB bb = e.func_174813_aQ()
                .func_191194_a(pushDir.func_186678_a(CLEAR_AHEAD))
                .func_186662_g(CLEAR_INFLATE);

        int minX = MathHelper.func_76128_c(bb.field_72340_a);
        int maxX = MathHelper.func_76128_c(bb.field_72336_d);
        int minY = MathHelper.func_76128_c(bb.field_72338_b);
        int maxY = MathHelper.func_76128_c(bb.field_72337_e);
        int minZ = MathHelper.func_76128_c(bb.field_72339_c);
        int maxZ = MathHelper.func_76128_c(bb.field_72334_f);

        int cleared = 0;
        BlockPos.Mutable pos = new BlockPos.Mutable();

        for (int x = minX; x <= maxX && cleared < MAX_BLOCKS_CLEARED_PER_HIT; x++) {
            for (int y = minY; y <= maxY && cleared < MAX_BLOCKS_CLEARED_PER_HIT; y++) {
                for (int z = minZ; z <= maxZ && cleared < MAX_BLOCKS_CLEARED_PER_HIT; z++) {
                    pos.func_181079_c(x, y, z);
                    BlockState state = world.func_180495_p(pos);
                    if (state.isAir(world, pos)) continue;
                    if (state.func_185887_b(world, pos) < 0.0F) continue;
                    if (world.func_175625_s(pos) != null) continue;

                    if (world.func_175655_b(pos, false)) {
                        cleared++;
                    }
                }
            }
        }
        return cleared;
    }

    // ---- safety fallback ----------------------------------------------------------

    @Nullable
    private Vector3d findSafeClampPosition(Entity e, Vector3d center, double yMin,
                                           boolean inside, double boundary, Vector3d outwardNormal) {

        // Horizontal vector perpendicular to the normal, (-nz, 0, nx); when the normal is
        // vertical, as at the sphere's top or bottom, this is zero and the x axis is used instead.
        Vector3d tangent = new Vector3d(-outwardNormal.field_72449_c, 0.0, outwardNormal.field_72450_a);
        if (tangent.func_189985_c() < 1.0e-8) tangent = new Vector3d(1.0, 0.0, 0.0);
        else tangent = tangent.func_72432_b();

        Vector3d up = new Vector3d(0.0, 1.0, 0.0);
        double targetRadius = boundary + (inside ? -SAFE_RADIAL_NUDGE : SAFE_RADIAL_NUDGE);

        // The mode is recomputed from the current position, which the clamp may have moved; in
        // cylinder mode the base keeps the entity's own height and sets only its horizontal
        // distance.
        boolean sphereModeNow = (e.func_226278_cu_() - center.field_72448_b) >= yMin;

        Vector3d base;
        if (sphereModeNow) {
            base = center.func_178787_e(outwardNormal.func_186678_a(targetRadius));
        } else {
            base = new Vector3d(
                    center.field_72450_a + outwardNormal.field_72450_a * targetRadius,
                    e.func_226278_cu_(),
                    center.field_72449_c + outwardNormal.field_72449_c * targetRadius
            );
        }

        AxisAlignedBB bb = e.func_174813_aQ();

        // A candidate counts only if its measure is on the allowed side (equality allowed) and the
        // entity's box, shifted to it, has no collisions; the first in loop order wins, and null
        // means none passed. Tangent offsets are perpendicular to the normal, so in sphere mode
        // they only raise the distance from the center, and for inside entities large offsets can
        // pass the boundary and be skipped.
        for (double yo : SAFE_Y_OFFSETS) {
            for (double to : SAFE_TANGENT_OFFSETS) {
                Vector3d cand = base.func_178787_e(tangent.func_186678_a(to)).func_178787_e(up.func_186678_a(yo));

                double cm = measureAt(cand, center, yMin);
                boolean measureOk = inside ? !(cm > boundary) : !(cm < boundary);
                if (!measureOk) continue;

                AxisAlignedBB candBB = bb.func_72317_d(
                        cand.field_72450_a - e.func_226277_ct_(),
                        cand.field_72448_b - e.func_226278_cu_(),
                        cand.field_72449_c - e.func_226281_cx_()
                );
                // candidate is usable only if it has no collisions
                if (this.field_70170_p.func_226665_a__(e, candBB)) {
                    return cand;
                }
            }
        }
        return null;
    }

    /**
     * Zeroes motion before moving. ServerPlayerEntity instances go through field_71135_a with
     * their own field_70177_z and field_70125_A passed on; other entities go through func_70634_a.
     */
    private void teleportEntity(Entity e, Vector3d target) {
        e.func_213317_d(Vector3d.field_186680_a);
        e.field_70160_al = true;

        if (e instanceof ServerPlayerEntity) {
            ServerPlayerEntity sp = (ServerPlayerEntity) e;
            sp.field_71135_a.func_147364_a(
                    target.field_72450_a, target.field_72448_b, target.field_72449_c,
                    sp.field_70177_z, sp.field_70125_A
            );
        } else {
            e.func_70634_a(target.field_72450_a, target.field_72448_b, target.field_72449_c);
        }
    }

    // ---- geometry / velocity ------------------------------------------------------

    private Vector3d wallNormal(double dx, double dy, double dz, boolean sphereMode) {
        // Unit vector from the center toward the entity, horizontal only in cylinder mode; a
        // near-zero vector falls back to +x, so the result is always unit length.
        if (sphereMode) {
            Vector3d v = new Vector3d(dx, dy, dz);
            if (v.func_189985_c() < 1.0e-8) return new Vector3d(1.0, 0.0, 0.0);
            return v.func_72432_b();
        } else {
            Vector3d v = new Vector3d(dx, 0.0, dz);
            if (v.func_189985_c() < 1.0e-8) return new Vector3d(1.0, 0.0, 0.0);
            return v.func_72432_b();
        }
    }

    /**
     * Same measure as tickBirdcageCollision, recomputed for any position: 3D distance at or above
     * yMin, horizontal distance below it, floored at 1e-6.
     */
    private double measureAt(Vector3d pos, Vector3d center, double yMin) {
        double dx = pos.field_72450_a - center.field_72450_a;
        double dy = pos.field_72448_b - center.field_72448_b;
        double dz = pos.field_72449_c - center.field_72449_c;

        boolean sphereMode = dy >= yMin;
        double m = sphereMode
                ? Math.sqrt(dx * dx + dy * dy + dz * dz)
                : Math.sqrt(dx * dx + dz * dz);

        if (m < 1e-6) m = 1e-6;
        return m;
    }

    /**
     * Removes only the part of motion that heads into the wall from the allowed side. Inside
     * example: with normal (1,0,0), motion (0.3,0.1,0) has radial 0.3 and becomes (0,0.1,0);
     * motion already heading inward is kept.
     */
    private void cancelIntoWallVelocity(Entity e, Vector3d outwardNormal, boolean inside) {
        Vector3d v = e.func_213322_ci();

        // radial velocity component (dot with outwardNormal)
        double radial = v.field_72450_a * outwardNormal.field_72450_a
                + v.field_72448_b * outwardNormal.field_72448_b
                + v.field_72449_c * outwardNormal.field_72449_c;

        if (inside) {
            if (radial > 0.0) v = v.func_178788_d(outwardNormal.func_186678_a(radial));
        } else {
            if (radial < 0.0) v = v.func_178788_d(outwardNormal.func_186678_a(radial));
        }

        e.func_213317_d(v);
        e.field_70160_al = true;
    }

    /**
     * Adds 0.08 along the normal toward the allowed side on top of whatever motion remains, after
     * every hard correction.
     */
    private void addSeparationImpulse(Entity e, Vector3d outwardNormal, boolean inside) {
        Vector3d v = e.func_213322_ci();
        Vector3d impulse = outwardNormal.func_186678_a(inside ? -SEPARATION_IMPULSE : SEPARATION_IMPULSE);
        e.func_213317_d(v.func_178787_e(impulse));
        e.field_70160_al = true;
    }

    /**
     * Cancels motion pressing into the wall, then adds a push toward the allowed side. Penetration
     * here is measured against r ± PUSH_EPS without the entity pad: 0.2 past it gives 0.025 +
     * 0.2·0.18 = 0.061, while 0.5 would give 0.115, capped to 0.085.
     */
    private void applySoftPush(Entity e, double dx, double dy, double dz,
                               boolean sphereMode, boolean inside, double r, double measure) {
        Vector3d n = wallNormal(dx, dy, dz, sphereMode); // outward normal
        Vector3d v = e.func_213322_ci();

        double radial = v.field_72450_a * n.field_72450_a
                + v.field_72448_b * n.field_72448_b
                + v.field_72449_c * n.field_72449_c;

        double penetration;
        if (inside) {
            double boundary = r - PUSH_EPS;
            penetration = Math.max(0.0, measure - boundary);
        } else {
            double boundary = r + PUSH_EPS;
            penetration = Math.max(0.0, boundary - measure);
        }

        boolean pressing = inside ? (radial > 0.0) : (radial < 0.0);
        if (pressing) {
            v = v.func_178788_d(n.func_186678_a(radial)); // 壁方向成分消す
        }

        double push = SOFT_PUSH_BASE + penetration * SOFT_PUSH_SCALE;
        if (push > SOFT_PUSH_MAX) push = SOFT_PUSH_MAX;

        Vector3d pushDir = inside ? n.func_186678_a(-push) : n.func_186678_a(push);
        v = v.func_178787_e(pushDir);

        e.func_213317_d(v);
        e.field_70160_al = true;
    }

    // ---- save/sync ----------------------------------------------------------------

    @Override
    protected void func_213281_b(CompoundNBT tag) {
        // Saves the synced radius and close progress plus the spawner link; spawnerUUID is written
        // only when known.
        tag.func_74776_a("radius", this.getRadius());
        tag.func_74776_a("closeProgress", this.getCloseProgress());
        tag.func_74757_a("hasSpawner", this.hasSpawner);
        if (this.spawnerUUID != null) tag.func_186854_a("spawnerUUID", this.spawnerUUID);
    }

    @Override
    protected void func_70037_a(CompoundNBT tag) {
        // Restores the same keys. The spawner stays null, so the next 20-update check in
        // func_70071_h_ resolves it from spawnerUUID; if hasSpawner is set with no UUID saved,
        // that check calls func_70106_y.
        this.setRadius(tag.func_74760_g("radius"));
        this.setCloseProgress(tag.func_74760_g("closeProgress"));
        this.hasSpawner = tag.func_74767_n("hasSpawner");
        if (tag.func_186855_b("spawnerUUID")) this.spawnerUUID = tag.func_186857_a("spawnerUUID");
    }

    @Override
    public void writeSpawnData(PacketBuffer buffer) {
        // Written in the same order that readSpawnData reads them, so a change to one must be
        // matched in the other.
        buffer.writeFloat(this.getRadius());
        buffer.writeFloat(this.getCloseProgress());
    }

    @Override
    public void readSpawnData(PacketBuffer buffer) {
        this.setRadius(buffer.readFloat());
        this.setCloseProgress(buffer.readFloat());
    }

    @Override
    public IPacket<?> func_213297_N() {
        // Uses the Forge spawning packet so that the data from writeSpawnData reaches the client.
        return NetworkHooks.getEntitySpawningPacket(this);
    }
}
