/*
 * A gravity-free, no-clip entity that moves onto its owning player every server tick and lives
 * only while that player is alive and something keeps calling refreshPassive. The owner UUID and a
 * ghost count from 0 to 6 are held in synced entity data so clients see them, and both are saved
 * to and restored from NBT. On the server the tick checks the owner, counts down the refresh
 * timer, then moves to the owner. Clients run only the base tick.
 */
package net.talsario.cartaddon.entities.projectiles.horoextra;

import java.util.Optional;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.IPacket;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.network.NetworkHooks;

public class HollowOrbitEntity extends Entity {

    /**
     * Synced owner UUID. It stays empty until setOwner or an NBT load fills it, and an empty value
     * makes the server tick remove the entity.
     */
    private static final DataParameter<Optional<UUID>> OWNER 
            = EntityDataManager.func_187226_a(HollowOrbitEntity.class, DataSerializers.field_187203_m);
    /**
     * Synced number of ghosts; it starts at 6 and setGhostCount keeps it between 0 and 6.
     */
    private static final DataParameter<Integer> GHOST_COUNT 
            = EntityDataManager.func_187226_a(HollowOrbitEntity.class, DataSerializers.field_187192_b);

    /** Ticks left before this entity expires unless it is refreshed again. */
    private int passiveRefreshTimer = 30;

    /**
     * Factory constructor for the entity type. Both constructors turn off gravity and set no-clip,
     * so the entity ignores collisions while it follows its owner.
     */
    public HollowOrbitEntity(EntityType<?> type, World worldIn) {
        super(type, worldIn);
        this.func_189654_d(true);
        this.field_70145_X = true;
    }

    public HollowOrbitEntity(World worldIn) {
        super(HoroExtraProjectiles.NEGATIVE_HOLLOW_FESTIVAL.get(), worldIn);
        this.func_189654_d(true);
        this.field_70145_X = true;
    }

    @Override
    protected void func_70088_a() {
        // The defaults must be registered here before any get or set on these parameters.
        this.field_70180_af.func_187214_a(OWNER, Optional.empty());
        this.field_70180_af.func_187214_a(GHOST_COUNT, 6);
    }

    @Override
    public void func_70071_h_() {
        if (!this.field_70170_p.field_72995_K) {
            PlayerEntity owner = this.getOwner();
            // The owner is looked up by UUID among the players in this world, so the orbit is also
            // removed once that player is no longer found there.
            if (this.getOwnerUUID() == null || owner == null || !owner.func_70089_S()) { 
                this.func_70106_y(); 
                return; 
            }
            // Count down; expire if the passive has not refreshed the timer in time
            if (passiveRefreshTimer-- <= 0) { 
                this.func_70106_y(); 
                return; 
            }
            // Follow the owner's current position
            this.func_70634_a(owner.func_226277_ct_(), owner.func_226278_cu_(), owner.func_226281_cx_());
        }
        // The base tick runs on both sides, after the server-side checks and the move.
        super.func_70071_h_();
    }

    /** Resets the expiry timer to keep the orbit alive. */
    public void refreshPassive() {
        this.passiveRefreshTimer = 30;
    }

    // ==========================================
    // NBT & Network
    // ==========================================
    @Override
    protected void func_213281_b(CompoundNBT compound) {
        // The timer is not saved, so a reloaded orbit starts again with the full 30 ticks from the
        // field initializer.
        UUID owner = this.getOwnerUUID();
        // The owner is written only when set; otherwise the tag is left out.
        if (owner != null) compound.func_74778_a("OwnerUUID", owner.toString());
        compound.func_74768_a("GhostCount", this.getGhostCount());
    }

    @Override
    protected void func_70037_a(CompoundNBT compound) {
        if (compound.func_74764_b("OwnerUUID")) {
            // UUID.fromString throws IllegalArgumentException on a malformed string, which aborts
            // the load.
            this.field_70180_af.func_187227_b(OWNER, Optional.of(UUID.fromString(compound.func_74779_i("OwnerUUID"))));
        }
        // If GhostCount is missing, the registered default of 6 stays; stored values still pass
        // through the 0 to 6 clamp.
        if (compound.func_74764_b("GhostCount")) {
            this.setGhostCount(compound.func_74762_e("GhostCount"));
        }
    }

    // ==========================================
    // Getters / Setters
    // ==========================================

    public void setOwner(UUID uuid) { this.field_70180_af.func_187227_b(OWNER, Optional.of(uuid)); }

    @Nullable
    public UUID getOwnerUUID() { return this.field_70180_af.func_187225_a(OWNER).orElse(null); }

    @Nullable
    public PlayerEntity getOwner() {
        UUID uuid = this.getOwnerUUID();
        // A null UUID gives null without a world lookup, and a UUID whose player is not in this
        // world also gives null.
        return uuid != null ? this.field_70170_p.func_217371_b(uuid) : null;
    }

    public void setGhostCount(int count) {
        // Clamps the count, so 9 becomes 6 and -2 becomes 0.
        this.field_70180_af.func_187227_b(GHOST_COUNT, MathHelper.func_76125_a(count, 0, 6));
    }

    public int getGhostCount() { return this.field_70180_af.func_187225_a(GHOST_COUNT); }

    /**
     * Always counts as in render range, so clients draw it at any distance.
     */
    @OnlyIn(Dist.CLIENT)
    @Override
    public boolean func_145770_h(double x, double y, double z) { return true; }

    /**
     * Uses Forge's spawn packet so the client can create this modded entity type.
     */
    @Override
    public IPacket<?> func_213297_N() { return NetworkHooks.getEntitySpawningPacket(this); }
}
