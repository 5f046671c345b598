/*
 * A mob tied to an owner that keeps up to three randomly chosen companion mobs alive around itself
 * where field_72995_K is false. Each tick func_70071_h_ counts down spawnTimer; at zero it resets
 * the timer to 100 ticks and maintainMMA prunes dead entries from activeMMA and calls
 * spawnRandomMMA until the list reaches MAX_MMA. The hole removes itself when its owner cannot be
 * resolved, is not alive, or fails KirinHelper.hasKirin. The owner is held as a reference plus
 * UUID, which getOwner resolves on demand.
 */
package net.talsario.cartaddon.entities.mobs.ability;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.network.IPacket;
import net.minecraft.network.PacketBuffer;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.common.registry.IEntityAdditionalSpawnData;
import net.minecraftforge.fml.network.NetworkHooks;
import net.talsario.cartaddon.abilities.ryukirin.KirinHelper;
import net.talsario.cartaddon.entities.mobs.ability.kirin.AllosaurMMAEntity;
import net.talsario.cartaddon.entities.mobs.ability.kirin.AxolotlMMAEntity;
import net.talsario.cartaddon.entities.mobs.ability.kirin.BisonMMAEntity;
import net.talsario.cartaddon.entities.mobs.ability.kirin.BrachiosaurMMAEntity;
import net.talsario.cartaddon.entities.mobs.ability.kirin.VenomDemonMMAEntity;
import net.talsario.cartaddon.entities.mobs.ability.kirin.ZouMMAEntity;
import net.talsario.cartaddon.entities.projectiles.ryukirin.KirinProjectiles;

import xyz.pixelatedw.mineminenomi.entities.mobs.OPEntity;

public class NightmareHoleEntity extends OPEntity implements IEntityAdditionalSpawnData {

    private final Random random = new Random();
    /**
     * Tracks only mobs this instance spawned and is not saved, so mobs spawned before a reload no
     * longer count toward MAX_MMA.
     */
    private final List<LivingEntity> activeMMA = new ArrayList<>();
    private static final int MAX_MMA = 3;
    private static final int SPAWN_INTERVAL = 100; // 5 seconds

    private @Nullable UUID ownerId;
    private @Nullable LivingEntity owner;
    /**
     * Starts at 0, so the first countdown on the first tick already triggers maintainMMA.
     */
    private int spawnTimer = 0;

    public NightmareHoleEntity(EntityType<?> type, World world) {
        super((EntityType<? extends OPEntity>) type, world);
    }

    /**
     * The (type, world) constructor sets no owner and this class keeps no ownerId in NBT, so such
     * an instance gets one only from setOwner or readSpawnData; without it the tick removes the
     * hole.
     */
    public NightmareHoleEntity(World world, LivingEntity owner) {
        super((EntityType<? extends OPEntity>) KirinProjectiles.NIGHTMARE_HOLES.get(), world);
        this.owner = owner;
        this.ownerId = owner.func_110124_au();
    }

    public static AttributeModifierMap.MutableAttribute createAttributes() {
        return OPEntity.createAttributes()
                .func_233815_a_(Attributes.field_233818_a_, 350.0D)
                .func_233815_a_(Attributes.field_233820_c_, 3.0D);
    }

    @Override
    public void func_70071_h_() {
        // The superclass tick runs before any owner check, so the hole still updates on the tick
        // it is removed.
        super.func_70071_h_();

        if (!this.field_70170_p.field_72995_K) {
            if (this.getOwner() == null || !this.getOwner().func_70089_S()) {
                this.func_70106_y();
                return;
            }

            // Manage MMA spawning
            if (--this.spawnTimer <= 0) {
                this.spawnTimer = SPAWN_INTERVAL;
                this.maintainMMA();
            }

            // Kill nightmare hole if owner loses Kirin passive
            if (this.getOwner() == null || !KirinHelper.hasKirin(this.getOwner())) {
                // This check runs after maintainMMA, so a spawn can still happen on the same tick
                // the hole is removed.
                this.func_70106_y();
            }
        }
    }

    private void maintainMMA() {
        // Remove dead or invalid MMA entities
        this.activeMMA.removeIf(e -> e == null || !e.func_70089_S());

        // Spawn new MMA to keep total at MAX_MMA
        while (this.activeMMA.size() < MAX_MMA) {
            LivingEntity mma = this.spawnRandomMMA();
            // A null result stops the loop rather than retrying, leaving the list short until the
            // next interval.
            if (mma == null) break;
            this.activeMMA.add(mma);
        }
    }

    private LivingEntity spawnRandomMMA() {
        EntityType<? extends LivingEntity>[] pool = new EntityType[]{
                (EntityType) KirinProjectiles.ALLOSAUR_MMA.get(),
                (EntityType) KirinProjectiles.AXOLOTL_MMA.get(),
                (EntityType) KirinProjectiles.BISON_MMA.get(),
                (EntityType) KirinProjectiles.BRACHIOSAUR_MMA.get(),
                (EntityType) KirinProjectiles.VENOM_DEMON_MMA.get(),
                (EntityType) KirinProjectiles.ZOU_MMA.get()
        };

        // Each of the six types has a 1 in 6 chance per spawn; the array is rebuilt on every call.
        EntityType<? extends LivingEntity> chosen = pool[this.random.nextInt(pool.length)];
        LivingEntity mma = chosen.func_200721_a(this.field_70170_p);
        if (mma == null) return null;

        // Random spawn position near this hole
        double offsetX = (this.random.nextDouble() - 0.5) * 4.0;
        double offsetZ = (this.random.nextDouble() - 0.5) * 4.0;
        double spawnX = this.func_226277_ct_() + offsetX;
        double spawnY = this.func_226278_cu_() + 1.0;
        double spawnZ = this.func_226281_cx_() + offsetZ;

        mma.func_70012_b(spawnX, spawnY, spawnZ, this.field_70177_z, 0.0F);

        // Only MobEntity instances get func_213386_a with SpawnReason.MOB_SUMMONED and the two
        // calls after it.
        if (mma instanceof MobEntity) {
            ((MobEntity) mma).func_213386_a((ServerWorld)this.field_70170_p, 
                    this.field_70170_p.func_175649_E(mma.func_233580_cy_()), 
                    SpawnReason.MOB_SUMMONED, null, null);
            ((MobEntity) mma).func_110163_bv();
            ((MobEntity) mma).func_94061_f(false);
        }

        // Set owner if supported
        if (this.getOwner() != null) {
            // setOwner(LivingEntity) is looked up by reflection on the runtime class; a type
            // without that public method, or any exception from the call, leaves the mob without
            // an owner and is ignored.
            try {
                mma.getClass().getMethod("setOwner", LivingEntity.class).invoke(mma, this.getOwner());
            } catch (Exception ignored) {
            }
        } else {
            if (mma instanceof VenomDemonMMAEntity) ((VenomDemonMMAEntity) mma).setOwner(this.getOwner());
            if (mma instanceof AllosaurMMAEntity) ((AllosaurMMAEntity) mma).setOwner(this.getOwner());
            if (mma instanceof AxolotlMMAEntity) ((AxolotlMMAEntity) mma).setOwner(this.getOwner());
            if (mma instanceof BisonMMAEntity) ((BisonMMAEntity) mma).setOwner(this.getOwner());
            if (mma instanceof BrachiosaurMMAEntity) ((BrachiosaurMMAEntity) mma).setOwner(this.getOwner());
            if (mma instanceof ZouMMAEntity) ((ZouMMAEntity) mma).setOwner(this.getOwner());
        }

        // The mob is added to the world only after its position and owner are set.
        this.field_70170_p.func_217376_c(mma);
        return mma;
    }

    @Nullable
    public LivingEntity getOwner() {
        if (this.owner == null && this.ownerId != null) {
            this.owner = this.field_70170_p.func_217371_b(this.ownerId);
        }
        return this.owner;
    }

    public void setOwner(LivingEntity owner) {
        this.owner = owner;
        this.ownerId = owner.func_110124_au();
    }

    @Override
    public IPacket<?> func_213297_N() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }
    
    @Override
    public void writeSpawnData(PacketBuffer buf) {
        // A missing ownerId is sent as a fresh random UUID, which readSpawnData stores, so the
        // receiving side always has a non-null ownerId.
        buf.func_179252_a(this.ownerId == null ? UUID.randomUUID() : this.ownerId);
    }
    
    @Override
    public void readSpawnData(PacketBuffer buf) {
        this.ownerId = buf.func_179253_g();
    }

}
