/*
 * Runs a server-side weather cloud entity that starts in a basic form and takes on one of five
 * weather forms depending on which kinds of balls it absorbs. Synced data holds the radius, the
 * remaining life and the form, so clients see the same size and look; the other counters live only
 * on the server and in saved NBT. Each server tick moves the cloud in a per-world chunk index,
 * spawns particles every few ticks, counts life down, applies its form's effect to living entities
 * under it once a second, and fires lightning volleys in the thunder form. A static helper uses
 * the index, plus a cache per entity per tick, to answer whether an entity stands under any cloud
 * of a given form.
 */
package net.talsario.cartaddon.abilities.aowrework.entities.projectiles;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntitySize;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.Pose;
import net.minecraft.entity.effect.LightningBoltEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.IPacket;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;
import net.minecraft.util.IndirectEntityDamageSource;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraft.world.gen.Heightmap;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.network.NetworkHooks;
import net.talsario.cartaddon.abilities.aowrework.AOWReworkHelper;

import xyz.pixelatedw.mineminenomi.init.ModParticleEffects;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

/**
 * Rework weather cloud.
 *
 * Coverage rules:
 * - x/z: inside a circle of radius r around the cloud
 * - y: at or below the cloud, at most 28 blocks down
 *
 * PERF GUARDS:
 * - isUnderCloud() checks Y first, then the horizontal distance.
 * - Cloud spatial index (chunk bucket).
 * - Per-tick cache for "under cloud by form" per entity.
 *
 * Special life cap is 6000 once transformed into a non-basic form.
 */
public class WeatherCloudReworkEntity extends Entity
{
    // ---------------------------------------------------------------------
    // CloudForm
    // ---------------------------------------------------------------------
    public enum CloudForm
    {
        /**
         * The order of these constants matters: ordinals are stored in synced data and NBT, and
         * they pick the bit in the under-cloud mask, so reordering changes saved forms and mask
         * bits.
         */
        BASIC,
        THUNDER_STORM,
        RAIN,
        HEATED,
        FOGGY,
        WINDY
    }

    // ---------------------------------------------------------------------
    // DataParameters
    // ---------------------------------------------------------------------
    private static final DataParameter<Float> RADIUS = EntityDataManager.func_187226_a(WeatherCloudReworkEntity.class, DataSerializers.field_187193_c);
    /**
     * Life is counted in ticks; setLife clamps it into 0..cap, where the cap depends on the
     * current form.
     */
    private static final DataParameter<Integer> LIFE = EntityDataManager.func_187226_a(WeatherCloudReworkEntity.class, DataSerializers.field_187192_b);
    private static final DataParameter<Integer> FORM = EntityDataManager.func_187226_a(WeatherCloudReworkEntity.class, DataSerializers.field_187192_b);

    // ---------------------------------------------------------------------
    // Constants
    // ---------------------------------------------------------------------
    public static final int BASE_LIFE_TICKS = 60 * 20;      // 1 min
    /**
     * Only BASIC clouds use this cap; non-basic forms use specialLifeCap instead.
     */
    public static final int MAX_LIFE_TICKS  = 6000;        // 5 min (BASIC cap)
    /**
     * Example: absorbing 2 cool balls at once adds 2 × 300 = 600 ticks, still clamped by the cap.
     */
    private static final int COOL_ADD_TICKS  = 15 * 20;    // +15s per cool ball consumed (stack)

    // default special life cap
    public static final int SPECIAL_LIFE_TICKS = 3000;    // 2.5 min

    // growth from 1m..5m
    private static final float SIZE_GAIN_PER_EXTRA_MINUTE = 0.90f;

    // upper body particle rate
    private static final int PARTICLE_RATE = 5;

    // ---------------------------------------------------------------------
    // Runtime fields
    // ---------------------------------------------------------------------
    private int particleTick = PARTICLE_RATE;
    /**
     * Starts at 20, so the first weather action runs on the 20th server tick, then once every 20
     * ticks.
     */
    private int actionTick = 20;
    /**
     * Starts at 0, so a volley fires on the first tick after the cloud becomes THUNDER_STORM;
     * after that it waits 60 to 100 ticks.
     */
    private int thunderCooldown = 0;

    /**
     * The tier only sets baseRadius1m in initFromTier, and its ordinal is saved so it survives
     * reloads.
     */
    private AOWReworkHelper.ClimaTier tier = AOWReworkHelper.ClimaTier.BASIC;

    // base radius at 1 minute (tier value)
    private float baseRadius1m = 4.0f;

    // growth allowed only for BASIC
    private boolean allowGrowth = true;

    // sequence tracking (last 4)
    private final ArrayDeque<AOWReworkHelper.BallKind> seq = new ArrayDeque<>();
    /**
     * The sequence keeps only the latest MAX_SEQ kinds; older ones are dropped from the front as
     * new ones arrive.
     */
    private static final int MAX_SEQ = 4;

    /**
     * These totals count every ball absorbed, across every call, and drive the count-based
     * transforms in absorbBall; they are never reset.
     */
    private int heatHits = 0;
    private int coolHits = 0;
    private int lightningHits = 0;

    /**
     * Sentinel that forces the next radius update to apply, since no real desired radius is within
     * 0.08 of it.
     */
    private float lastDesiredRadius = -999f;

    /**
     * Only the UUID is kept; the owner entity is looked up again among the world's players
     * whenever it is needed.
     */
    private UUID ownerUUID;

    // life cap for non-basic forms
    private int specialLifeCap = SPECIAL_LIFE_TICKS;

    // =====================================================================
    // PERF: per-world "cloud index" by chunk bucket
    // =====================================================================
    private static final class CloudIndex
    {
        /**
         * Weak keys let a world's index go away once nothing else holds that world.
         */
        private static final Map<ServerWorld, CloudIndex> BY_WORLD = new WeakHashMap<>();

        static CloudIndex get(ServerWorld sw)
        {
            CloudIndex idx = BY_WORLD.get(sw);
            if (idx == null) { idx = new CloudIndex(); BY_WORLD.put(sw, idx); }
            return idx;
        }

        /**
         * Bucket key is the packed chunk coordinate of the cloud's block x/z; each list holds the
         * clouds whose position is in that chunk.
         */
        private final Map<Long, ArrayList<WeatherCloudReworkEntity>> buckets = new HashMap<>();
        /**
         * Maps entity int id to its current bucket key, so moving or removing a cloud finds the
         * old bucket without scanning every list.
         */
        private final Map<Integer, Long> entityToBucket = new HashMap<>();

        void track(WeatherCloudReworkEntity cloud)
        {
            // Client-side clouds are never indexed, and a cloud found dead here is dropped from
            // the index instead of being placed in a bucket.
            if (cloud == null) return;
            if (cloud.field_70170_p == null || cloud.field_70170_p.field_72995_K) return;
            if (!cloud.func_70089_S()) { unregister(cloud); return; }

            // Floor then shift by 4 gives the chunk coordinate, also for negative positions: x =
            // -1.0 floors to -1, and -1 >> 4 is -1, the chunk left of zero.
            int cx = MathHelper.func_76128_c(cloud.func_226277_ct_()) >> 4;
            int cz = MathHelper.func_76128_c(cloud.func_226281_cx_()) >> 4;
            long key = ChunkPos.func_77272_a(cx, cz);

            Long prev = entityToBucket.get(cloud.func_145782_y());
            // Fast path for the usual tick when the cloud has not crossed a chunk border, so
            // nothing is allocated or moved.
            if (prev != null && prev == key) return;

            // Removes the cloud from its old bucket and deletes the bucket once it is empty, so
            // getBucket returns null for chunks with no clouds.
            if (prev != null)
            {
                ArrayList<WeatherCloudReworkEntity> old = buckets.get(prev);
                if (old != null) { old.remove(cloud); if (old.isEmpty()) buckets.remove(prev); }
            }

            // Records the new bucket before adding, keeping both maps in step; the cloud is in at
            // most one bucket at a time.
            entityToBucket.put(cloud.func_145782_y(), key);
            buckets.computeIfAbsent(key, k -> new ArrayList<>()).add(cloud);
        }

        /**
         * Safe to call repeatedly or for clouds never tracked: a missing id returns at once.
         */
        void unregister(WeatherCloudReworkEntity cloud)
        {
            if (cloud == null) return;
            Long key = entityToBucket.remove(cloud.func_145782_y());
            if (key == null) return;
            ArrayList<WeatherCloudReworkEntity> list = buckets.get(key);
            if (list != null) { list.remove(cloud); if (list.isEmpty()) buckets.remove(key); }
        }

        /**
         * Returns the live list or null; callers must not change it and must handle null.
         */
        ArrayList<WeatherCloudReworkEntity> getBucket(int cx, int cz)
        {
            return buckets.get(ChunkPos.func_77272_a(cx, cz));
        }
    }

    /**
     * Holds one entity's result for one game tick: the tick it was computed on and a bit set of
     * the forms covering it.
     */
    private static final class UnderCloudCache
    {
        /**
         * MIN_VALUE never equals a real game time, so a new cache entry always counts as stale.
         */
        long time = Long.MIN_VALUE;
        /**
         * Bit n is set when a live cloud whose form has ordinal n covers the entity; for example
         * RAIN (ordinal 2) sets bit 4.
         */
        int mask = 0; // bits for CloudForm ordinals
    }

    /**
     * Weak keys drop entries for entities that are no longer held elsewhere; the map is shared by
     * every cloud and every world.
     */
    private static final Map<LivingEntity, UnderCloudCache> UNDER_CLOUD_CACHE = new WeakHashMap<>();

    // =====================================================================
    // Constructor
    // =====================================================================
    public WeatherCloudReworkEntity(EntityType<? extends WeatherCloudReworkEntity> type, World world)
    {
        super(type, world);
        this.field_70145_X = true;
        this.func_189654_d(true);
    }

    /**
     * Registers the cloud in its world's index as soon as it enters a server world, so lookups can
     * find it before its first tick.
     */
    @Override
    public void onAddedToWorld()
    {
        super.onAddedToWorld();
        if (!this.field_70170_p.field_72995_K && this.field_70170_p instanceof ServerWorld)
            CloudIndex.get((ServerWorld)this.field_70170_p).track(this);
    }

    @Override
    public void onRemovedFromWorld()
    {
        // Leaving the world by chunk unload or world close also takes the cloud out of the index.
        if (!this.field_70170_p.field_72995_K && this.field_70170_p instanceof ServerWorld)
            CloudIndex.get((ServerWorld)this.field_70170_p).unregister(this);
        super.onRemovedFromWorld();
    }

    /**
     * Unregisters before running the base removal; tick calls this when life reaches 0, so dead
     * clouds leave the index at once.
     */
    @Override
    public void func_70106_y()
    {
        if (this.field_70170_p != null && !this.field_70170_p.field_72995_K && this.field_70170_p instanceof ServerWorld)
            CloudIndex.get((ServerWorld)this.field_70170_p).unregister(this);
        super.func_70106_y();
    }

    // =====================================================================
    // Synced data
    // =====================================================================
    @Override
    protected void func_70088_a()
    {
        // Defaults match a fresh BASIC cloud: radius 4, one minute of life and form BASIC.
        this.field_70180_af.func_187214_a(RADIUS, 4.0f);
        this.field_70180_af.func_187214_a(LIFE, BASE_LIFE_TICKS);
        this.field_70180_af.func_187214_a(FORM, CloudForm.BASIC.ordinal());
    }

    @Override
    public void func_184206_a(DataParameter<?> key)
    {
        super.func_184206_a(key);

        // Runs whenever synced data changes; for the radius it recomputes the size and rebuilds
        // the box around the saved position, so the hit box follows the synced radius.
        if (RADIUS.equals(key))
        {
            Vector3d pos = this.func_213303_ch();

            // The position is captured first and written back after the size is recomputed, so the
            // cloud stays centred where it was.
            this.func_213323_x_();
            this.func_70107_b(pos.field_72450_a, pos.field_72448_b, pos.field_72449_c);

            AxisAlignedBB bb = this.func_213305_a(this.func_213283_Z())
                .func_242286_a(pos);
            this.func_174826_a(bb);
        }
    }

    // =====================================================================
    // NBT Save and Read Methods
    // =====================================================================
    @Override
    protected void func_70037_a(CompoundNBT tag)
    {
        // Life is written straight to synced data here, unclamped; the setLife call near the end
        // clamps it once form and cap are known.
        if (tag.func_74764_b("Radius")) this.field_70180_af.func_187227_b(RADIUS, tag.func_74760_g("Radius"));
        if (tag.func_74764_b("Life")) this.field_70180_af.func_187227_b(LIFE, tag.func_74762_e("Life"));

        // Out-of-range tier ordinals are ignored and the current tier is kept.
        if (tag.func_74764_b("Tier"))
        {
            int ord = tag.func_74762_e("Tier");
            AOWReworkHelper.ClimaTier[] vals = AOWReworkHelper.ClimaTier.values();
            if (ord >= 0 && ord < vals.length) tier = vals[ord];
        }

        // Tags saved without this key fall back to the default cap rather than keeping a value
        // from before.
        if (tag.func_74764_b("SpecialLifeCap")) specialLifeCap = tag.func_74762_e("SpecialLifeCap");
        else specialLifeCap = SPECIAL_LIFE_TICKS;

        if (tag.func_74764_b("Form"))
        {
            int formOrdinal = tag.func_74762_e("Form");
            // setForm maps unknown ordinals to BASIC and resets lastDesiredRadius.
            setForm(fromOrdinal(formOrdinal), tag.func_74767_n("AllowGrowth"));
        }

        if (tag.func_74764_b("BaseRadius1m")) baseRadius1m = tag.func_74760_g("BaseRadius1m");

        // Read after setForm, so the stored flag is the final value even though setForm also sets
        // it.
        this.allowGrowth = tag.func_74767_n("AllowGrowth");

        this.heatHits = tag.func_74762_e("HeatHits");
        this.coolHits = tag.func_74762_e("CoolHits");
        this.lightningHits = tag.func_74762_e("LightningHits");

        // The sequence is stored as one letter per ball, oldest first; characters other than H, C
        // and L are skipped.
        if (tag.func_74764_b("Seq"))
        {
            String s = tag.func_74779_i("Seq");
            seq.clear();
            for (int i = 0; i < s.length(); i++)
            {
                char c = s.charAt(i);
                if (c == 'H') seq.addLast(AOWReworkHelper.BallKind.HEAT);
                if (c == 'C') seq.addLast(AOWReworkHelper.BallKind.COOL);
                if (c == 'L') seq.addLast(AOWReworkHelper.BallKind.LIGHTNING);
            }
        }

        if (tag.func_186855_b("OwnerUUID"))
            this.ownerUUID = tag.func_186857_a("OwnerUUID");

        // Forces the radius recompute below to apply even if the saved radius is close to the
        // computed one.
        lastDesiredRadius = -999f;

        // Reclamps the loaded life against the cap of the loaded form; for BASIC with growth this
        // also recomputes the radius from the life.
        setLife(getLife());

        // baseRadius1m must be loaded before this point, because the radius here is derived from
        // it and from the life.
        if (getForm() == CloudForm.BASIC && allowGrowth)
            updateRadiusFromLifeSmooth(this.field_70180_af.func_187225_a(LIFE));
    }

    @Override
    protected void func_213281_b(CompoundNBT tag)
    {
        tag.func_74776_a("Radius", getRadius());
        tag.func_74768_a("Life", getLife());
        tag.func_74768_a("Tier", tier.ordinal());
        tag.func_74768_a("Form", getForm().ordinal());
        tag.func_74757_a("AllowGrowth", allowGrowth);
        tag.func_74776_a("BaseRadius1m", baseRadius1m);

        tag.func_74768_a("HeatHits", heatHits);
        tag.func_74768_a("CoolHits", coolHits);
        tag.func_74768_a("LightningHits", lightningHits);

        tag.func_74768_a("SpecialLifeCap", specialLifeCap);

        // Any kind that is not HEAT or COOL is written as 'L', which reads back as LIGHTNING.
        StringBuilder sb = new StringBuilder();
        for (AOWReworkHelper.BallKind k : seq)
            if (k == AOWReworkHelper.BallKind.HEAT) sb.append('H');
            else if (k == AOWReworkHelper.BallKind.COOL) sb.append('C');
            else sb.append('L');
        tag.func_74778_a("Seq", sb.toString());

        if (ownerUUID != null)
            tag.func_186854_a("OwnerUUID", ownerUUID);
    }

    // =====================================================================
    // Collision / bounds / hit
    // =====================================================================
    @Override
    public IPacket<?> func_213297_N()
    {
        // Uses Forge's spawn packet so the client can build this modded entity type.
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    @Override
    public boolean func_70067_L() { return true; }

    @Override
    public boolean func_241845_aY() { return true; }

    @Override
    public EntitySize func_213305_a(Pose pose)
    {
        // Width is the full diameter (2r) and height is fixed at 3, so the box spans the whole
        // covered disc horizontally.
        float r = getRadius();
        return EntitySize.func_220314_b(r * 2f, 3f);
    }

    // =====================================================================
    // Tick
    // =====================================================================
    @Override
    public void func_70071_h_()
    {
        super.func_70071_h_();

        // Everything below runs only on the server; clients just render synced data and particles.
        if (this.field_70170_p.field_72995_K) return;

        // track every tick (cheap-ish, mostly O(1) unless chunk bucket changes)
        if (this.field_70170_p instanceof ServerWorld)
            CloudIndex.get((ServerWorld)this.field_70170_p).track(this);

        // particleTick starts at PARTICLE_RATE, so particles appear on every 5th tick, starting
        // with the 5th.
        if (--particleTick <= 0)
        {
            spawnParticles();
            particleTick = PARTICLE_RATE;
        }

        // Life goes through setLife, so a BASIC cloud with growth shrinks smoothly as its life
        // drops.
        int life = getLife() - 1;
        setLife(life);

        // Returns right after removal so a dead cloud runs no actions or volleys in the same tick.
        if (life <= 0)
        {
            this.func_70106_y();
            return;
        }

        // Weather effects run once every 20 ticks; the effect durations below are longer than
        // that, so covered entities keep them between passes.
        if (--actionTick <= 0)
        {
            actionTick = 20;
            doWeatherActions();
        }

        // The thunder cooldown only counts down while in THUNDER_STORM form.
        if (getForm() == CloudForm.THUNDER_STORM)
        {
            if (--thunderCooldown <= 0)
            {
                // Cooldown is 60 plus 0..40, so volleys come every 60 to 100 ticks.
                thunderCooldown = 60 + field_70146_Z.nextInt(41);
                doThunderVolley();
            }
        }
    }

    // =====================================================================
    // Tier init
    // =====================================================================
    public void initFromTier(AOWReworkHelper.ClimaTier tier)
    {
        // A null tier falls back to BASIC, so baseRadius1m is always read from a real tier.
        this.tier = (tier == null) ? AOWReworkHelper.ClimaTier.BASIC : tier;

        // base radius at 1 minute
        this.baseRadius1m = this.tier.baseCloudRadius;

        // Resets the non-basic cap for a fresh cloud; transformTo raises it later.
        this.specialLifeCap = SPECIAL_LIFE_TICKS;

        // Form is set before life so setLife clamps with the BASIC cap and grows the radius from
        // the tier base; with base 4 and 1200 ticks the radius starts at 4.
        setForm(CloudForm.BASIC, true);
        setLife(BASE_LIFE_TICKS);
    }

    // =====================================================================
    // Form / radius / life
    // =====================================================================
    public CloudForm getForm()
    {
        // Invalid stored ordinals read as BASIC.
        return fromOrdinal(this.field_70180_af.func_187225_a(FORM));
    }

    /**
     * Resetting lastDesiredRadius makes the next growth update apply even if the desired radius
     * barely changed.
     */
    public void setForm(CloudForm form, boolean allowGrowth)
    {
        if (form == null) form = CloudForm.BASIC;
        this.field_70180_af.func_187227_b(FORM, form.ordinal());
        this.allowGrowth = allowGrowth;
        lastDesiredRadius = -999f;
    }

    private static CloudForm fromOrdinal(int ord)
    {
        CloudForm[] vals = CloudForm.values();
        // Guards against out-of-range ordinals from NBT or synced data by returning BASIC.
        if (ord < 0 || ord >= vals.length) return CloudForm.BASIC;
        return vals[ord];
    }

    public float getRadius()
    {
        return this.field_70180_af.func_187225_a(RADIUS);
    }

    public void setRadius(float radius)
    {
        // Radius never drops below 1 block.
        float clamped = Math.max(1.0f, radius);

        // Position is saved before the synced write so the box can be rebuilt around the same
        // point.
        Vector3d pos = this.func_213303_ch();
        this.field_70180_af.func_187227_b(RADIUS, clamped);

        // Same rebuild as in the data-change callback, so the box is correct on the side that set
        // the radius.
        this.func_213323_x_();
        this.func_70107_b(pos.field_72450_a, pos.field_72448_b, pos.field_72449_c);

        AxisAlignedBB bb = this.func_213305_a(this.func_213283_Z())
            .func_242286_a(pos);
        this.func_174826_a(bb);
    }

    public int getLife()
    {
        return this.field_70180_af.func_187225_a(LIFE);
    }

    public void setLife(int ticks)
    {
        // Example: a BASIC cloud asking for 7000 ticks gets 6000; a transformed cloud is clamped
        // to specialLifeCap, and negatives become 0.
        int max = (getForm() == CloudForm.BASIC) ? MAX_LIFE_TICKS : specialLifeCap;
        int clamped = Math.max(0, Math.min(max, ticks));

        this.field_70180_af.func_187227_b(LIFE, clamped);

        // Radius follows life only for BASIC clouds with growth on; other forms keep their radius
        // fixed.
        if (allowGrowth && getForm() == CloudForm.BASIC)
            updateRadiusFromLifeSmooth(clamped);
    }

    private void updateRadiusFromLifeSmooth(int lifeTicks)
    {
        // Life is turned into minutes and clamped to 1..5, so lives under 1200 ticks still give
        // the one-minute radius.
        float minutes = lifeTicks / (float) BASE_LIFE_TICKS;
        if (minutes < 1.0f) minutes = 1.0f;
        if (minutes > 5.0f) minutes = 5.0f;

        // Example: base 4 at 3600 ticks gives 3 minutes, factor 1 + 2 × 0.9 = 2.8, radius 11.2; at
        // 6000 ticks factor 4.6 gives 18.4.
        float factor = 1.0f + (minutes - 1.0f) * SIZE_GAIN_PER_EXTRA_MINUTE;
        float desired = baseRadius1m * factor;

        // Skips changes under 0.08 blocks, so the per-tick life decrease does not rebuild the box
        // every tick; one tick of life changes radius by only 0.003 per base block.
        if (Math.abs(desired - lastDesiredRadius) < 0.08f) return;
        lastDesiredRadius = desired;

        setRadius(desired);
    }

    // =====================================================================
    // Owner / absorb / transforms
    // =====================================================================
    public void setOwner(LivingEntity owner)
    {
        // Passing null clears the owner, so isOwner then matches nobody.
        this.ownerUUID = (owner == null) ? null : owner.func_110124_au();
    }

    private LivingEntity getOwnerEntitySafe()
    {
        if (ownerUUID == null) return null;
        if (field_70170_p == null || field_70170_p.field_72995_K) return null;

        // Only players are searched; an owner that is not a player, or is offline, yields null.
        for (PlayerEntity p : field_70170_p.func_217369_A())
            if (p.func_110124_au().equals(ownerUUID)) return p;

        return null;
    }

    /**
     * Coverage rule:
     * - the entity is at or below the cloud, at most 28 blocks down
     * - x/z inside the cloud radius (r)
     */
    private boolean isUnderCloud(LivingEntity e)
    {
        // Dead or null entities are never covered.
        if (e == null || !e.func_70089_S()) return false;

        // must not be above the cloud
        if (e.func_226278_cu_() > this.func_226278_cu_()) return false;

        // Y bounds: at most 28 blocks below the cloud
        double dy = this.func_226278_cu_() - e.func_226278_cu_();
        if (dy < 0.0) return false;
        if (dy > 28.0) return false;

        double dx = e.func_226277_ct_() - this.func_226277_ct_();
        double dz = e.func_226281_cx_() - this.func_226281_cx_();

        // Compares squared distances, so no square root is needed; an entity exactly on the rim
        // counts as covered.
        double r = getRadius();
        return (dx * dx + dz * dz) <= (r * r);
    }

    /**
     * Absorb a ball into this cloud sequence.
     */
    public void absorbBall(AOWReworkHelper.BallKind kind, int ballsAbsorbed)
    {
        // Once transformed, a cloud ignores further balls, so it changes form at most once.
        if (kind == null) return;
        if (getForm() != CloudForm.BASIC) return; // current patterns only transform from BASIC

        // A count under 1 still counts as one ball.
        int balls = Math.max(1, ballsAbsorbed);

        // push into sequence
        for (int i = 0; i < balls; i++)
        {
            // Each ball is pushed separately, so one call with 5 balls of one kind fills the whole
            // 4-slot sequence with that kind.
            seq.addLast(kind);
            while (seq.size() > MAX_SEQ) seq.removeFirst();
        }

        // track counts
        if (kind == AOWReworkHelper.BallKind.HEAT) heatHits += balls;
        // These counters add up over calls, so the count-based rules below can fire from balls
        // absorbed at different times.
        if (kind == AOWReworkHelper.BallKind.COOL) coolHits += balls;
        if (kind == AOWReworkHelper.BallKind.LIGHTNING) lightningHits += balls;

        // cool stack adds time, but capped by whatever current cap is (6000 for BASIC)
        if (kind == AOWReworkHelper.BallKind.COOL)
            setLife(getLife() + (COOL_ADD_TICKS * balls));

        // transforms
        if (lightningHits >= 3)
        {
            transformTo(CloudForm.THUNDER_STORM);
            return;
        }

        // Checked after the three-lightning rule, so 3 lightning plus any heat and cool gives
        // THUNDER_STORM, not WINDY.
        if (lightningHits >= 2 && heatHits >= 1 && coolHits >= 1)
        {
            transformTo(CloudForm.WINDY);
            return;
        }

        // FOGGY is checked before RAIN because H,H,C,C also ends in H,C,C; without this order
        // FOGGY could never be reached.
        if (matchesLast4(AOWReworkHelper.BallKind.HEAT,
                         AOWReworkHelper.BallKind.HEAT,
                         AOWReworkHelper.BallKind.COOL,
                         AOWReworkHelper.BallKind.COOL))
        {
            transformTo(CloudForm.FOGGY);
            return;
        }

        // Example: absorbing HEAT, then COOL, then COOL with no lightning leaves the sequence
        // ending H,C,C and gives RAIN.
        if (matchesLast3(AOWReworkHelper.BallKind.HEAT,
                         AOWReworkHelper.BallKind.COOL,
                         AOWReworkHelper.BallKind.COOL))
        {
            transformTo(CloudForm.RAIN);
            return;
        }

        // Last rule: three heat balls give HEATED only if no lightning count or sequence rule
        // matched first.
        if (heatHits >= 3)
        {
            transformTo(CloudForm.HEATED);
            return;
        }
    }

    private boolean matchesLast3(AOWReworkHelper.BallKind a, AOWReworkHelper.BallKind b, AOWReworkHelper.BallKind c)
    {
        // Returns false until at least three balls have been absorbed.
        if (seq.size() < 3) return false;
        // The array is oldest first, so the last index is the newest ball.
        AOWReworkHelper.BallKind[] arr = seq.toArray(new AOWReworkHelper.BallKind[0]);
        int n = arr.length;
        return arr[n - 3] == a && arr[n - 2] == b && arr[n - 1] == c;
    }

    private boolean matchesLast4(AOWReworkHelper.BallKind a, AOWReworkHelper.BallKind b, AOWReworkHelper.BallKind c, AOWReworkHelper.BallKind d)
    {
        // Needs a full four-ball sequence, which is also the most MAX_SEQ keeps.
        if (seq.size() < 4) return false;
        AOWReworkHelper.BallKind[] arr = seq.toArray(new AOWReworkHelper.BallKind[0]);
        int n = arr.length;
        return arr[n - 4] == a && arr[n - 3] == b && arr[n - 2] == c && arr[n - 1] == d;
    }

    /**
     * Switches form with growth off, raises the cap, reclamps life and plays a burst of particles
     * at the cloud's centre.
     */
    private void transformTo(CloudForm newForm)
    {
        // life cap for non-basic forms
        this.specialLifeCap = 6000;

        // Growth is turned off, so the radius stays at its value at the moment of transforming.
        setForm(newForm, false);

        // refresh clamp with new cap
        setLife(getLife());

        // The particle burst is sent only when running in a server world.
        if (field_70170_p instanceof ServerWorld)
        {
            ServerWorld sw = (ServerWorld)field_70170_p;
            sw.func_195598_a(ParticleTypes.field_197613_f, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(),
                    35, 0.8, 0.2, 0.8, 0.02);
        }
    }

    // ---------------------------------------------------------------------
    // Visuals / particles
    // ---------------------------------------------------------------------
    private void spawnParticles()
    {
        // Radius is read once per spawn, so the puffs match the current cloud size.
        float r = getRadius();

        WyHelper.spawnParticleEffect(ModParticleEffects.WEATHER_CLOUD.get(), this,
                this.func_226277_ct_(),
                this.func_226278_cu_(),
                this.func_226281_cx_());

        // The first WyHelper puff is spawned before this check; the spread puffs and form visuals
        // below need a server world.
        if (!(field_70170_p instanceof ServerWorld)) return;

        ServerWorld sw = (ServerWorld) field_70170_p;

        // Puff count grows with radius and is capped at 14: r = 4 gives 3 + 3 = 6, and r = 13 or
        // more gives 14.
        int puffs = Math.min(14, 3 + (int) (r * 0.9f));
        for (int i = 0; i < puffs; i++)
        {
            // Offsets are uniform in the square of side 2r around the centre, with height jitter
            // of ±0.6.
            double ox = (field_70146_Z.nextDouble() * 2.0 - 1.0) * r;
            double oz = (field_70146_Z.nextDouble() * 2.0 - 1.0) * r;
            double oy = field_70146_Z.nextDouble() * 1.2 - 0.6;

            WyHelper.spawnParticleEffect(ModParticleEffects.WEATHER_CLOUD.get(), this,
                    this.func_226277_ct_() + ox,
                    this.func_226278_cu_() + oy,
                    this.func_226281_cx_() + oz
            );
        }

        // special form visuals
        CloudForm f = getForm();
        // BASIC clouds show only the puffs above.
        if (f == CloudForm.BASIC) return;

        spawnSpecialParticles(sw, f);
    }

    private void spawnSpecialParticles(ServerWorld sw, CloudForm f)
    {
        float r = getRadius();

        // Special visuals reach 6 blocks past the radius, so the effect area reads wider than the
        // covered disc.
        final float EXTRA_SPREAD = 6.0f;
        final float spreadR = r + EXTRA_SPREAD;

        final double UNDER_RAISE_IN_SPECIAL = 1.0;
        final double THUNDER_RAISE = 1.0;

        // Top particles sit 1 block above the cloud, or 2 for the thunder form.
        double cloudY = this.func_226278_cu_() + UNDER_RAISE_IN_SPECIAL;
        if (f == CloudForm.THUNDER_STORM) cloudY += THUNDER_RAISE;

        // The ground layer is 9 blocks below the cloud, but never below y = 1.
        double fieldY = this.func_226278_cu_() - 9.0;
        if (fieldY < 1.0) fieldY = 1.0;

        // Counts below scale with the square of the spread radius and are clamped; for example r =
        // 4 gives spreadR 10 and area 100.
        double area = (double) spreadR * spreadR;

        if (f == CloudForm.THUNDER_STORM)
        {
            // Example: spreadR 10 gives (int) 9 charged points, within 4..24.
            int chargedPoints = clampInt((int)(spreadR * 0.9f), 4, 24);
            for (int i = 0; i < chargedPoints; i++)
            {
                double[] p = randomPointInDisc(this.func_226277_ct_(), this.func_226281_cx_(), spreadR);
                WyHelper.spawnParticleEffect(ModParticleEffects.CHARGED_WEATHER_CLOUD.get(), this, p[0], cloudY + 0.5, p[1]);
            }

            // Example: area 100 gives 10, raised to the minimum of 18.
            int critCount = clampInt((int)(area * 0.10), 18, 140);
            sw.func_195598_a(ParticleTypes.field_197614_g, this.func_226277_ct_(), cloudY, this.func_226281_cx_(),
                    critCount, spreadR, 0.35, spreadR, 0.02);
            return;
        }

        if (f == CloudForm.RAIN)
        {
            // Example: area 100 gives 14 drops, raised to 26; a spreadR of 30 gives 126.
            int dropCount = clampInt((int)(area * 0.14), 26, 180);
            sw.func_195598_a(ParticleTypes.field_218425_n, this.func_226277_ct_(), cloudY, this.func_226281_cx_(),
                    dropCount, spreadR, 0.30, spreadR, 0.01);
            return;
        }

        if (f == CloudForm.HEATED)
        {
            // HEATED sends smoke at the top and at ground level, with flames added at random: 55%
            // of passes on top, 75% at ground.
            int topSmoke = clampInt((int)(area * 0.060), 12, 90);
            sw.func_195598_a(ParticleTypes.field_197594_E, this.func_226277_ct_(), cloudY, this.func_226281_cx_(),
                    topSmoke, spreadR, 0.30, spreadR, 0.01);

            if (field_70146_Z.nextFloat() < 0.55f)
            {
                int topFlame = clampInt((int)(area * 0.020), 4, 35);
                sw.func_195598_a(ParticleTypes.field_197631_x, this.func_226277_ct_(), cloudY, this.func_226281_cx_(),
                        topFlame, spreadR * 0.85, 0.22, spreadR * 0.85, 0.005);
            }

            // Ground layer uses a taller vertical spread (1.10) than the top layer, so it fills a
            // band near the ground.
            int fieldSmoke = clampInt((int)(area * 0.120), 30, 170);
            sw.func_195598_a(ParticleTypes.field_197594_E, this.func_226277_ct_(), fieldY, this.func_226281_cx_(),
                    fieldSmoke, spreadR, 1.10, spreadR, 0.01);

            if (field_70146_Z.nextFloat() < 0.75f)
            {
                int fieldFlame = clampInt((int)(area * 0.040), 10, 80);
                sw.func_195598_a(ParticleTypes.field_197631_x, this.func_226277_ct_(), fieldY + 0.15, this.func_226281_cx_(),
                        fieldFlame, spreadR * 0.90, 0.70, spreadR * 0.90, 0.01);
            }
            return;
        }

        if (f == CloudForm.FOGGY)
        {
            int topCloud = clampInt((int)(area * 0.070), 14, 100);
            sw.func_195598_a(ParticleTypes.field_197613_f, this.func_226277_ct_(), cloudY, this.func_226281_cx_(),
                    topCloud, spreadR, 0.35, spreadR, 0.01);

            int topSmoke = clampInt((int)(area * 0.050), 10, 80);
            sw.func_195598_a(ParticleTypes.field_197601_L, this.func_226277_ct_(), cloudY, this.func_226281_cx_(),
                    topSmoke, spreadR, 0.35, spreadR, 0.01);

            // FOGGY uses both layers at once with no random skipping, giving the densest ground
            // cover of the forms.
            int fieldCloud = clampInt((int)(area * 0.130), 34, 190);
            sw.func_195598_a(ParticleTypes.field_197613_f, this.func_226277_ct_(), fieldY, this.func_226281_cx_(),
                    fieldCloud, spreadR, 1.10, spreadR, 0.01);

            int fieldSmoke = clampInt((int)(area * 0.100), 26, 160);
            sw.func_195598_a(ParticleTypes.field_197601_L, this.func_226277_ct_(), fieldY, this.func_226281_cx_(),
                    fieldSmoke, spreadR, 1.10, spreadR, 0.01);
            return;
        }

        if (f == CloudForm.WINDY)
        {
            // The last argument (0.12) is larger than in the other forms, giving these ground
            // clouds a faster spread.
            int fieldCloud = clampInt((int)(area * 0.100), 24, 160);
            sw.func_195598_a(ParticleTypes.field_197613_f, this.func_226277_ct_(), fieldY, this.func_226281_cx_(),
                    fieldCloud, spreadR, 1.00, spreadR, 0.12);

            // Example: spreadR 10 gives 12 ground puffs (10..34); the top layer adds 8 more
            // (6..20) on 65% of passes.
            int modPuffs = clampInt((int)(spreadR * 1.2f), 10, 34);
            spawnWindModPuffs(spreadR, fieldY + 0.35, modPuffs);

            if (field_70146_Z.nextFloat() < 0.65f)
            {
                int topPuffs = clampInt((int)(spreadR * 0.80f), 6, 20);
                spawnWindModPuffs(spreadR, cloudY + 0.35, topPuffs);
            }
        }
    }

    private void spawnWindModPuffs(float spreadR, double y, int count)
    {
        // Each puff picks one of these two effects at random with equal odds.
        ParticleEffect a = ModParticleEffects.MOKU_LOGIA.get();
        ParticleEffect b = ModParticleEffects.MOKU_FLY.get();

        for (int i = 0; i < count; i++)
        {
            double[] p = randomPointInDisc(this.func_226277_ct_(), this.func_226281_cx_(), spreadR);
            double py = y + (field_70146_Z.nextDouble() * 0.60 - 0.20);
            // Height varies from 0.2 below to 0.4 above the given y.
            ParticleEffect chosen = field_70146_Z.nextBoolean() ? a : b;
            WyHelper.spawnParticleEffect(chosen, this, p[0], py, p[1]);
        }
    }

    private double[] randomPointInDisc(double cx, double cz, float r)
    {
        // Angle is uniform around the circle; taking sqrt(u) for the distance spreads points
        // evenly over the disc's area instead of crowding the centre.
        double t = field_70146_Z.nextDouble() * Math.PI * 2.0;
        double u = field_70146_Z.nextDouble();
        double dist = Math.sqrt(u) * r;
        return new double[] { cx + Math.cos(t) * dist, cz + Math.sin(t) * dist };
    }

    private static int clampInt(int v, int min, int max)
    {
        // Assumes min is not above max; every call here passes ordered constants.
        if (v < min) return min;
        if (v > max) return max;
        return v;
    }

    // ---------------------------------------------------------------------
    // Behaviors
    // ---------------------------------------------------------------------
    public UUID getOwnerUUID()
    {
        return ownerUUID;
    }

    private boolean isOwner(Entity e)
    {
        // Compares UUIDs, so any entity, player or not, with the owner's UUID is skipped by the
        // effects.
        return ownerUUID != null && e != null && ownerUUID.equals(e.func_110124_au());
    }

    private void doWeatherActions()
    {
        CloudForm f = getForm();
        // Form is read before this check, but nothing runs outside a server world.
        if (!(field_70170_p instanceof ServerWorld)) return;
        ServerWorld sw = (ServerWorld) field_70170_p;

        float r = getRadius();

        // Query box spans the disc's square, 28 blocks down and 4 up; the isUnderCloud filter then
        // drops the corners and anything above the cloud.
        AxisAlignedBB box = new AxisAlignedBB(
                this.func_226277_ct_() - r, this.func_226278_cu_() - 28.0, this.func_226281_cx_() - r,
                this.func_226277_ct_() + r, this.func_226278_cu_() + 4.0, this.func_226281_cx_() + r
        );

        // Every form gets this list, but BASIC and THUNDER_STORM take no action on it here.
        List<LivingEntity> hits = sw.func_175647_a(LivingEntity.class, box, this::isUnderCloud);

        if (f == CloudForm.RAIN)
        {
            for (LivingEntity e : hits)
            {
                if (isOwner(e)) continue;
                // 40 ticks lasts past the next 20-tick pass, so the effect stays on while the
                // entity is covered and ends soon after it leaves.
                e.func_195064_c(new EffectInstance(Effects.field_76421_d, 40, 0, false, false, true));
            }
        }
        else if (f == CloudForm.HEATED)
        {
            for (LivingEntity e : hits)
            {
                if (isOwner(e)) continue;
                // Each pass re-applies fire and a 60-tick effect, keeping both active for as long
                // as the entity is covered.
                e.func_70015_d(2);
                e.func_195064_c(new EffectInstance(Effects.field_76431_k, 60, 0, false, false, true));
            }
        }
        else if (f == CloudForm.FOGGY)
        {
            for (LivingEntity e : hits)
            {
                if (isOwner(e)) continue;
                // Same refresh pattern: 60 ticks outlasts the 20-tick pass interval.
                e.func_195064_c(new EffectInstance(Effects.field_76440_q, 60, 0, false, false, true));
            }
        }
        else if (f == CloudForm.WINDY)
        {
            for (LivingEntity e : hits)
            {
                if (isOwner(e)) continue;
                // The push is added once per 20-tick pass, not every tick.
                pushOutwardFromCenter(e, r);
            }
        }
    }

    private void pushOutwardFromCenter(LivingEntity e, float radius)
    {
        if (e == null) return;

        // Only the horizontal offset from the centre sets the push direction.
        double dx = e.func_226277_ct_() - this.func_226277_ct_();
        double dz = e.func_226281_cx_() - this.func_226281_cx_();
        double dist = Math.sqrt(dx * dx + dz * dz);
        // An entity almost exactly at the centre gets a random direction with unit length,
        // avoiding division by zero.
        if (dist < 0.001) { double ang = field_70146_Z.nextDouble() * Math.PI * 2.0; dx = Math.cos(ang); dz = Math.sin(ang); dist = 1.0; }

        double nx = dx / dist;
        double nz = dz / dist;

        // t is 1 at the centre and 0 at the rim; for example dist 2 with radius 4 gives t 0.5 and
        // strength 2.475, and the push ranges from 2.25 at the rim to 2.7 at the centre.
        double t = 1.0 - Math.min(1.0, dist / Math.max(0.001, radius));
        double strength = 2.25 + 0.45 * t;

        Vector3d cur = e.func_213322_ci();
        // Adds to the current velocity with a small upward part and marks the entity's velocity as
        // changed, so the push is sent out.
        e.func_213293_j(cur.field_72450_a + nx * strength, cur.field_72448_b + 0.02, cur.field_72449_c + nz * strength);
        e.field_70160_al = true;
    }

    private void doThunderVolley()
    {
        if (!(field_70170_p instanceof ServerWorld)) return;
        ServerWorld sw = (ServerWorld) field_70170_p;

        // Each volley fires 3 to 5 bolts.
        int bolts = 3 + field_70146_Z.nextInt(3);
        float r = getRadius();

        // Looked up once per volley; when the owner is not an online player, damage uses a source
        // without an attacker.
        LivingEntity owner = getOwnerEntitySafe();

        for (int i = 0; i < bolts; i++)
        {
            // Strike points are uniform in the square around the cloud, so corner strikes can land
            // outside the disc; the isUnderCloud check then keeps them from hurting anyone.
            double rx = this.func_226277_ct_() + (field_70146_Z.nextDouble() * 2.0 - 1.0) * r;
            double rz = this.func_226281_cx_() + (field_70146_Z.nextDouble() * 2.0 - 1.0) * r;

            // Bolts land on the highest motion-blocking block that is not leaves at that column.
            int y = sw.func_201676_a(Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, MathHelper.func_76128_c(rx), MathHelper.func_76128_c(rz));
            LightningBoltEntity bolt = EntityType.field_200728_aG.func_200721_a(sw);

            if (bolt != null)
            {
                bolt.func_225653_b_(rx, y, rz);
                bolt.func_233623_a_(true);
                sw.func_217376_c(bolt);
            }

            // Damage box is 3 blocks wide and runs from 1 below to 3 above the strike height.
            AxisAlignedBB hitBox = new AxisAlignedBB(rx - 1.5, y - 1.0, rz - 1.5, rx + 1.5, y + 3.0, rz + 1.5);
            List<LivingEntity> victims = sw.func_217357_a(LivingEntity.class, hitBox);
            for (LivingEntity v : victims)
            {
                // Victims must also be under the cloud, so entities outside the disc or more than
                // 28 blocks down take no damage.
                if (!isUnderCloud(v)) continue;
                if (isOwner(v)) continue;

                DamageSource src;
                // With an owner, the damage is credited to the owner with the cloud as the direct
                // source.
                if (owner != null)
                    src = new IndirectEntityDamageSource("aow_thunder_storm", this, owner).func_76348_h();
                else
                    src = new DamageSource("aow_thunder_storm").func_76348_h();

                // Each bolt deals 10 damage separately, so an entity caught by overlapping strikes
                // is hit more than once in one volley.
                v.func_70097_a(src, 10f);
            }

            // Particles mark every strike point, including ones where no bolt entity was created.
            sw.func_195598_a(ParticleTypes.field_197614_g, rx, y + 1.0, rz, 12, 0.6, 0.3, 0.6, 0.03);
        }
    }

    // ---------------------------------------------------------------------
    // ACCESSOR
    // ---------------------------------------------------------------------
    public boolean isEntityUnderThisCloud(LivingEntity e)
    {
        // Public wrapper so the static mask scan can use the same coverage rule as the cloud
        // itself.
        return isUnderCloud(e);
    }

    // =====================================================================
    // PERF: static helper with per-tick cache
    // =====================================================================
    public static boolean isUnderCloudForm(LivingEntity e, CloudForm form)
    {
        // Client-side or worldless entities always get false; the index exists only on the server.
        if (e == null || form == null) return false;
        if (e.field_70170_p == null || e.field_70170_p.field_72995_K) return false;

        // World game time is the cache key, so every query for one entity in the same tick after
        // the first reuses one scan.
        long time = e.field_70170_p.func_82737_E();
        UnderCloudCache cache = UNDER_CLOUD_CACHE.get(e);

        // A cache hit tests one bit, so asking about several forms in one tick costs a single
        // scan.
        if (cache != null && cache.time == time)
            return (cache.mask & (1 << form.ordinal())) != 0;

        // compute once per tick per entity (but only for nearby cloud entities)
        int mask = computeUnderCloudMask(e);

        // The cache object is reused across ticks; only its time and mask change.
        if (cache == null) cache = new UnderCloudCache();
        cache.time = time;
        cache.mask = mask;
        UNDER_CLOUD_CACHE.put(e, cache);

        return (mask & (1 << form.ordinal())) != 0;
    }

    private static int computeUnderCloudMask(LivingEntity e)
    {
        // Only server worlds have an index; elsewhere no form covers the entity.
        if (!(e.field_70170_p instanceof ServerWorld)) return 0;
        ServerWorld sw = (ServerWorld) e.field_70170_p;

        // Only consider clouds within a loose horizontal radius of the entity
        double searchR = 96.0;

        // Example: an entity at x = 0 gives chunk columns -6..6, so the scan covers 13 × 13 = 169
        // buckets, most of them empty.
        int minCX = MathHelper.func_76128_c((e.func_226277_ct_() - searchR) / 16.0);
        int maxCX = MathHelper.func_76128_c((e.func_226277_ct_() + searchR) / 16.0);
        int minCZ = MathHelper.func_76128_c((e.func_226281_cx_() - searchR) / 16.0);
        int maxCZ = MathHelper.func_76128_c((e.func_226281_cx_() + searchR) / 16.0);

        // get creates an empty index for a world with no clouds yet, so the scan then finds no
        // buckets.
        CloudIndex idx = CloudIndex.get(sw);

        int mask = 0;

        double ex = e.func_226277_ct_();
        double ez = e.func_226281_cx_();

        for (int cx = minCX; cx <= maxCX; cx++)
        {
            for (int cz = minCZ; cz <= maxCZ; cz++)
            {
                ArrayList<WeatherCloudReworkEntity> bucket = idx.getBucket(cx, cz);
                // Chunks with no clouds have no bucket, so most buckets are skipped here.
                if (bucket == null || bucket.isEmpty()) continue;

                // quick area check before calling isEntityUnderThisCloud
                for (int i = 0; i < bucket.size(); i++)
                {
                    WeatherCloudReworkEntity c = bucket.get(i);
                    // Dead clouds may still sit in a bucket until their next tick or removal call,
                    // so they are skipped here.
                    if (c == null || !c.func_70089_S()) continue;

                    // A cloud's chunk can still be up to 96 blocks away per axis; this cheap
                    // per-axis test runs before the full coverage check.
                    if (Math.abs(c.func_226277_ct_() - ex) > searchR) continue;
                    if (Math.abs(c.func_226281_cx_() - ez) > searchR) continue;

                    // Several clouds can set bits at once, so the mask can report more than one
                    // form.
                    if (c.isEntityUnderThisCloud(e))
                        mask |= 1 << c.getForm().ordinal();
                }
            }
        }

        return mask;
    }
}
