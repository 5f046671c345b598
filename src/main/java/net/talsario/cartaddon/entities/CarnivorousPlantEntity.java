/*
 * Implements a stationary summoned plant that bites nearby creatures for its owner and removes
 * itself after a fixed lifetime. Each server tick cancels sideways motion, counts down life and
 * cooldown, and removes the plant once life runs out or the owner cannot be resolved; otherwise it
 * either advances a running chomp or picks the nearest valid target and starts one. The chomp
 * counter lives in a synced data parameter so getChompAnimationTime can animate it on either side,
 * while owner UUID and remaining life travel in save data and the spawn packet. The owner is held
 * as a UUID plus a cached reference that getOwner refills on demand.
 */
package net.talsario.cartaddon.entities;

import java.util.Comparator;
import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.IPacket;
import net.minecraft.network.PacketBuffer;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.common.registry.IEntityAdditionalSpawnData;
import net.minecraftforge.fml.network.NetworkHooks;
import net.talsario.cartaddon.init.CartEntities;

import xyz.pixelatedw.mineminenomi.entities.mobs.OPEntity;

/**
 * Implements IEntityAdditionalSpawnData so writeSpawnData and readSpawnData carry owner UUID and
 * life in the spawn packet built by func_213297_N.
 */
public class CarnivorousPlantEntity extends OPEntity implements IEntityAdditionalSpawnData {

    /**
     * Chomp counter, counted down from ATTACK_DURATION to 0 by the server tick; kept as a synced
     * data parameter so getAttackTicks reads the same value wherever animation runs.
     */
    private static final DataParameter<Integer> ATTACK_TICKS = EntityDataManager.func_187226_a(CarnivorousPlantEntity.class, DataSerializers.field_187192_b);

    /**
     * A chomp reads 12, 11, 10, 9, 8 over its first five ticks and deals damage on the one reading
     * 8; the 25-tick cooldown also counts down during the chomp, so about 13 ticks of it remain
     * after the counter reaches 0.
     */
    private static final int ATTACK_DURATION = 12;
    private static final int DAMAGE_TICK = 8;
    private static final int ATTACK_COOLDOWN = 25;
    /**
     * 600 ticks, i.e. 30 seconds at 20 ticks per second; replaced by save data or the spawn packet
     * when they carry a value.
     */
    private static final int DEFAULT_LIFE = 20 * 30;

    /**
     * Both ranges are compared with squared distances, so the checks use 49 and 25.
     */
    private static final double SEARCH_RANGE = 7.0D;
    private static final double ATTACK_RANGE = 5.0D;

    /**
     * The UUID is the lasting owner key; owner is only a cache that getOwner refills and loading
     * clears.
     */
    @Nullable
    private UUID ownerId;
    @Nullable
    private LivingEntity owner;
    @Nullable
    private LivingEntity currentTarget;

    private int lifeTicks = DEFAULT_LIFE;
    /**
     * Neither counter is synced, and attackCooldown is not saved, so a reloaded plant may chomp at
     * once.
     */
    private int attackCooldown = 0;

    /**
     * Takes no owner; unless save data supplies a UUID, the first server tick removes the plant
     * because getOwner returns null.
     */
    public CarnivorousPlantEntity(EntityType<?> type, World world) {
        super((EntityType<? extends OPEntity>) type, world);
        this.func_110163_bv();
    }

    public CarnivorousPlantEntity(World world, LivingEntity owner) {
        super((EntityType<? extends OPEntity>) CartEntities.CARNIVOROUS_PLANT.get(), world);
        this.func_110163_bv();
        // The owner is set only when field_72995_K is false; the other side gets the UUID through
        // readSpawnData.
        if (!world.field_72995_K) {
            this.setOwner(owner);
        }
    }

    @Override
    protected void func_70088_a() {
        super.func_70088_a();
        // Registered at 0 so isChomping stays false until startChomp runs.
        this.field_70180_af.func_187214_a(ATTACK_TICKS, 0);
    }

    @Override
    protected void func_184651_r() {
        // No AI goals. Custom logic is driven from tick().
    }

    public static AttributeModifierMap.MutableAttribute createAttributes() {
        return OPEntity.createAttributes()
                .func_233815_a_(Attributes.field_233818_a_, 50.0D)
                .func_233815_a_(Attributes.field_233823_f_, 14.0D)
                .func_233815_a_(Attributes.field_233819_b_, 7.0D)
                .func_233815_a_(Attributes.field_233821_d_, 0.0D)
                .func_233815_a_(Attributes.field_233820_c_, 1.0D);
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();

        // Runs before the side check, so every copy clears its path and zeroes the first and third
        // motion components while keeping the second.
        this.func_70661_as().func_75499_g();
        Vector3d motion = this.func_213322_ci();
        this.func_213293_j(0.0D, motion.field_72448_b, 0.0D);

        if (this.field_70170_p.field_72995_K) {
            return;
        }

        // The decrement stops at 0; a value of 0 or below from setLifeTicks removes the plant on
        // the next server tick.
        if (this.lifeTicks > 0) {
            --this.lifeTicks;
        }

        if (this.lifeTicks <= 0) {
            this.func_70106_y();
            return;
        }

        // An owner that is missing, unresolvable or fails func_70089_S removes the plant.
        LivingEntity plantOwner = this.getOwner();
        if (plantOwner == null || !plantOwner.func_70089_S()) {
            this.func_70106_y();
            return;
        }

        if (this.attackCooldown > 0) {
            --this.attackCooldown;
        }

        // During a chomp the target stays locked: the tick returns before any retargeting or new
        // chomp.
        int attackTicks = this.getAttackTicks();
        if (attackTicks > 0) {
            if (this.currentTarget != null && this.currentTarget.func_70089_S()) {
                this.faceTarget(this.currentTarget);
            }

            if (attackTicks == DAMAGE_TICK) {
                this.performChompDamage();
            }

            this.setAttackTicks(attackTicks - 1);
            return;
        }

        // Searches again when there is no target, it became invalid, it is beyond 7 blocks, or
        // every 10th value of field_70173_aa, so a closer entity can take over.
        if (this.currentTarget == null || !this.isValidTarget(this.currentTarget) || this.func_70068_e(this.currentTarget) > (SEARCH_RANGE * SEARCH_RANGE) || this.field_70173_aa % 10 == 0) {
            this.currentTarget = this.findTarget();
        }

        if (this.currentTarget == null) {
            return;
        }

        this.faceTarget(this.currentTarget);

        // Starts a chomp only within 5 blocks, with func_75522_a passing and the cooldown spent.
        if (this.func_70068_e(this.currentTarget) <= (ATTACK_RANGE * ATTACK_RANGE)
                && this.func_70635_at().func_75522_a(this.currentTarget)
                && this.attackCooldown <= 0) {
            this.startChomp();
        }
    }

    @Nullable
    private LivingEntity findTarget() {
        // The box grows by 7 on each side, so its corners reach past the squared-distance checks;
        // the nearest candidate wins and an empty list yields null.
        AxisAlignedBB area = this.func_174813_aQ().func_72314_b(SEARCH_RANGE, SEARCH_RANGE, SEARCH_RANGE);
        List<LivingEntity> targets = this.field_70170_p.func_175647_a(LivingEntity.class, area, this::isValidTarget);

        return targets.stream()
                .min(Comparator.comparingDouble(this::func_70068_e))
                .orElse(null);
    }

    /**
     * Excludes self, other plants, the owner, players passing func_184812_l_ or func_175149_v, and
     * anything func_184191_r links to the owner in either direction.
     */
    private boolean isValidTarget(LivingEntity target) {
        if (target == null || target == this || !target.func_70089_S()) {
            return false;
        }

        if (target instanceof CarnivorousPlantEntity) {
            return false;
        }

        // With no resolvable owner, nothing is a valid target.
        LivingEntity plantOwner = this.getOwner();
        if (plantOwner == null) {
            return false;
        }

        if (target == plantOwner) {
            return false;
        }

        // Rejects any entity carrying the owner's UUID even if it is not the same object as the
        // resolved owner.
        if (this.ownerId != null && this.ownerId.equals(target.func_110124_au())) {
            return false;
        }

        if (target instanceof PlayerEntity) {
            PlayerEntity player = (PlayerEntity) target;
            if (player.func_184812_l_() || player.func_175149_v()) {
                return false;
            }
        }

        if (plantOwner.func_184191_r(target)) {
            return false;
        }

        if (target.func_184191_r(plantOwner)) {
            return false;
        }

        return true;
    }

    private void startChomp() {
        this.setAttackTicks(ATTACK_DURATION);
        this.attackCooldown = ATTACK_COOLDOWN;
    }

    /**
     * Every start condition is checked again because the target may have died, moved or gone out
     * of sight during the first four chomp ticks; failing any means the bite misses.
     */
    private void performChompDamage() {
        if (this.currentTarget == null) {
            return;
        }

        if (!this.isValidTarget(this.currentTarget)) {
            return;
        }

        if (this.func_70068_e(this.currentTarget) > (ATTACK_RANGE * ATTACK_RANGE)) {
            return;
        }

        if (!this.func_70635_at().func_75522_a(this.currentTarget)) {
            return;
        }

        this.func_70652_k(this.currentTarget);
    }

    private void faceTarget(LivingEntity target) {
        double dx = target.func_226277_ct_() - this.func_226277_ct_();
        double dz = target.func_226281_cx_() - this.func_226281_cx_();

        // The angle is turned from radians to degrees and shifted by 90; for example dx = 0, dz =
        // 1 gives 90 - 90 = 0, and dx = 1, dz = 0 gives -90.
        float yaw = (float) (MathHelper.func_181159_b(dz, dx) * (180.0D / Math.PI)) - 90.0F;

        // The same yaw goes into all six fields so none keeps an older value.
        this.field_70177_z = yaw;
        this.field_70126_B = yaw;
        this.field_70761_aq = yaw;
        this.field_70760_ar = yaw;
        this.field_70759_as = yaw;
        this.field_70758_at = yaw;
    }

    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        LivingEntity plantOwner = this.getOwner();
        // Damage from the owner is refused; all other sources go to the superclass.
        if (plantOwner != null && source.func_76346_g() == plantOwner) {
            return false;
        }

        return super.func_70097_a(source, amount);
    }

    public void setOwner(LivingEntity owner) {
        this.owner = owner;
        this.ownerId = owner.func_110124_au();
    }

    public void setOwnerUUID(UUID ownerUUID) {
        this.ownerId = ownerUUID;
        // Clears the cached reference so getOwner looks up the new UUID.
        this.owner = null;
    }

    @Nullable
    public LivingEntity getOwner() {
        // Resolution order: live cached reference, then a UUID lookup on a ServerWorld, then a
        // player lookup; each hit is cached.
        if (this.owner != null && this.owner.func_70089_S()) {
            return this.owner;
        }

        if (this.ownerId == null) {
            return null;
        }

        if (this.field_70170_p instanceof ServerWorld) {
            ServerWorld serverWorld = (ServerWorld) this.field_70170_p;
            Entity entity = serverWorld.func_217461_a(this.ownerId);

            if (entity instanceof LivingEntity) {
                this.owner = (LivingEntity) entity;
                return this.owner;
            }
        }

        PlayerEntity player = this.field_70170_p.func_217371_b(this.ownerId);
        if (player != null) {
            this.owner = player;
            return player;
        }

        return null;
    }

    @Nullable
    public UUID getOwnerUUID() {
        return this.ownerId;
    }

    public int getAttackTicks() {
        return this.field_70180_af.func_187225_a(ATTACK_TICKS);
    }

    private void setAttackTicks(int ticks) {
        // Negative values are stored as 0.
        this.field_70180_af.func_187227_b(ATTACK_TICKS, Math.max(0, ticks));
    }

    public boolean isChomping() {
        return this.getAttackTicks() > 0;
    }

    public float getChompAnimationTime(float partialTicks) {
        int ticks = this.getAttackTicks();

        if (ticks <= 0) {
            return 0.0F;
        }

        // Example: counter 8 with partialTicks 0.5 gives (12 - 8 + 0.5) / 20 = 0.225; counter 1
        // with partialTicks 1 gives 0.6, clamped to 0.5833.
        float elapsed = (ATTACK_DURATION - ticks + partialTicks) / 20.0F;
        return MathHelper.func_76131_a(elapsed, 0.0F, 0.5833F);
    }

    public void setLifeTicks(int ticks) {
        this.lifeTicks = ticks;
    }

    public int getLifeTicks() {
        return this.lifeTicks;
    }

    @Override
    public boolean func_70104_M() {
        return false;
    }

    public boolean func_225503_b_(float fallDistance, float damageMultiplier) {
        return false;
    }

    @Override
    public void func_70024_g(double x, double y, double z) {
        // Ignores external velocity so the plant stays rooted.
    }

    @Override
    public void func_70108_f(Entity entity) {
        // No natural entity collision. This prevents pushing the player.
    }

    @Override
    public void func_213281_b(CompoundNBT nbt) {
        super.func_213281_b(nbt);

        // The owner key is written only when a UUID exists; life is always written.
        if (this.ownerId != null) {
            nbt.func_186854_a("MosaOwner", this.ownerId);
        }

        nbt.func_74768_a("MosaLife", this.lifeTicks);
    }

    @Override
    public void func_70037_a(CompoundNBT nbt) {
        super.func_70037_a(nbt);

        // Missing keys keep the current values, so a save without "MosaLife" keeps the default
        // 600.
        if (nbt.func_74764_b("MosaOwner")) {
            this.ownerId = nbt.func_186857_a("MosaOwner");
        }

        if (nbt.func_74764_b("MosaLife")) {
            this.lifeTicks = nbt.func_74762_e("MosaLife");
        }

        // Dropping the cache makes getOwner resolve the loaded UUID afresh.
        this.owner = null;
    }

    @Override
    public void writeSpawnData(PacketBuffer buffer) {
        // Field order must match readSpawnData: UUID first, then the int life.
        buffer.func_179252_a(this.ownerId != null ? this.ownerId : new UUID(0L, 0L));
        buffer.writeInt(this.lifeTicks);
    }

    @Override
    public void readSpawnData(PacketBuffer buffer) {
        UUID uuid = buffer.func_179253_g();

        // An all-zero UUID marks a plant without owner.
        if (uuid.getMostSignificantBits() == 0L && uuid.getLeastSignificantBits() == 0L) {
            this.ownerId = null;
        } else {
            this.ownerId = uuid;
        }

        this.lifeTicks = buffer.readInt();
    }

    @Override
    public IPacket<?> func_213297_N() {
        // Forge's spawn packet is what makes writeSpawnData and readSpawnData run.
        return NetworkHooks.getEntitySpawningPacket(this);
    }
}
