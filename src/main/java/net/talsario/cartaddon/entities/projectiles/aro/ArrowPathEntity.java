/*
 * A non-colliding, weightless marker entity that follows its owner each tick and carries a facing
 * and a travel distance, synced to clients. The owner is looked up by entity id on every tick.
 * While that owner exists and is alive, the entity sits at the owner's position with the stored
 * yaw and pitch and its life counter stays at zero. Once the owner is gone or dead, the counter
 * climbs and the server removes the entity after 20 ticks have passed. Callers set the owner id,
 * yaw, pitch and distance after spawning.
 */
package net.talsario.cartaddon.entities.projectiles.aro;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.IPacket;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.world.World;
import net.minecraftforge.fml.network.NetworkHooks;

public class ArrowPathEntity extends Entity
{
    /**
     * These parameters are synced through the data manager so that client copies, such as the
     * renderer's, read the same owner and path values. The owner id is an int and the rest are
     * floats.
     */
    private static final DataParameter<Integer> OWNER_ID = EntityDataManager.func_187226_a(ArrowPathEntity.class, DataSerializers.field_187192_b);
    private static final DataParameter<Float> PATH_YAW = EntityDataManager.func_187226_a(ArrowPathEntity.class, DataSerializers.field_187193_c);
    private static final DataParameter<Float> PATH_PITCH = EntityDataManager.func_187226_a(ArrowPathEntity.class, DataSerializers.field_187193_c);
    private static final DataParameter<Float> TRAVEL_DISTANCE = EntityDataManager.func_187226_a(ArrowPathEntity.class, DataSerializers.field_187193_c);

    private int life;

    public ArrowPathEntity(EntityType<? extends ArrowPathEntity> type, World world)
    {
        super(type, world);
        // Turns off block collision and frustum culling, so the entity is drawn even when its
        // small box is off screen.
        this.field_70145_X = true;
        this.field_70158_ak = true;
    }

    @Override
    protected void func_70088_a()
    {
        // An owner id of -1 means "no owner", and getOwner returns null for it.
        this.field_70180_af.func_187214_a(OWNER_ID, -1);
        this.field_70180_af.func_187214_a(PATH_YAW, 0F);
        this.field_70180_af.func_187214_a(PATH_PITCH, 0F);
        this.field_70180_af.func_187214_a(TRAVEL_DISTANCE, 0F);
    }

    @Override
    public void func_70071_h_()
    {
        super.func_70071_h_();

        // No-clip, no gravity and zero motion are set again on every tick, so the entity never
        // drifts on its own.
        this.field_70145_X = true;
        this.func_189654_d(true);
        this.func_213293_j(0D, 0D, 0D);

        Entity owner = this.getOwner();
        if (owner != null && owner.func_70089_S())
        {
            // Snaps to the owner's current position while keeping the stored path angles, not the
            // owner's angles.
            this.func_70012_b(owner.func_226277_ct_(), owner.func_226278_cu_(), owner.func_226281_cx_(),
                    this.getPathYaw(), this.getPathPitch());
            // Copying the owner's previous position keeps the interpolation between ticks in step
            // with the owner instead of jumping.
            this.field_70169_q = owner.field_70169_q;
            this.field_70167_r = owner.field_70167_r;
            this.field_70166_s = owner.field_70166_s;
            this.life = 0;
        }
        else
        {
            this.life++;
        }

        // Removal happens only on the server. With no owner the counter goes 1, 2, … 21, so the
        // entity is removed on the 21st ownerless tick.
        if (!this.field_70170_p.field_72995_K && this.life > 20)
        {
            this.func_70106_y();
        }
    }

    /**
     * Resets the removal countdown, which gives an ownerless entity another 20 ticks.
     */
    public void refreshLife()
    {
        this.life = 0;
    }

    public void setOwnerId(int id)
    {
        this.field_70180_af.func_187227_b(OWNER_ID, id);
    }

    public int getOwnerId()
    {
        return this.field_70180_af.func_187225_a(OWNER_ID);
    }

    public Entity getOwner()
    {
        int id = this.getOwnerId();
        // Any negative id counts as no owner. A non-negative id that is not loaded in this world
        // also yields no owner from the lookup.
        if (id < 0)
        {
            return null;
        }
        return this.field_70170_p.func_73045_a(id);
    }

    public void setPathYaw(float yaw)
    {
        this.field_70180_af.func_187227_b(PATH_YAW, yaw);
        // Setting both the current and previous yaw stops the client from interpolating a turn
        // from the old angle.
        this.field_70177_z = yaw;
        this.field_70126_B = yaw;
    }

    public float getPathYaw()
    {
        return this.field_70180_af.func_187225_a(PATH_YAW);
    }

    public void setPathPitch(float pitch)
    {
        this.field_70180_af.func_187227_b(PATH_PITCH, pitch);
        this.field_70125_A = pitch;
        this.field_70127_C = pitch;
    }

    public float getPathPitch()
    {
        return this.field_70180_af.func_187225_a(PATH_PITCH);
    }

    public void setTravelDistance(float distance)
    {
        // Negative distances are clamped, so a value of -3 is stored as 0.
        this.field_70180_af.func_187227_b(TRAVEL_DISTANCE, Math.max(0F, distance));
    }

    public float getTravelDistance()
    {
        return this.field_70180_af.func_187225_a(TRAVEL_DISTANCE);
    }

    @Override
    protected void func_70037_a(CompoundNBT nbt)
    {
        // The saved OwnerId is not read back, so a loaded entity has no owner and expires after 20
        // ticks.
        this.setOwnerId(-1);
        this.setPathYaw(nbt.func_74760_g("PathYaw"));
        this.setPathPitch(nbt.func_74760_g("PathPitch"));
        this.setTravelDistance(nbt.func_74760_g("TravelDistance"));
    }

    @Override
    protected void func_213281_b(CompoundNBT nbt)
    {
        nbt.func_74768_a("OwnerId", this.getOwnerId());
        nbt.func_74776_a("PathYaw", this.getPathYaw());
        nbt.func_74776_a("PathPitch", this.getPathPitch());
        nbt.func_74776_a("TravelDistance", this.getTravelDistance());
    }

    @Override
    public IPacket<?> func_213297_N()
    {
        // Uses Forge's spawn packet so client copies are created with this entity type.
        return NetworkHooks.getEntitySpawningPacket(this);
    }
}
