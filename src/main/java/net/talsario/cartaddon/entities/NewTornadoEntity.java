package net.talsario.cartaddon.entities;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.IPacket;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.world.World;
import net.minecraftforge.fml.network.NetworkHooks;
import net.talsario.cartaddon.init.CartEntities;

/**
 * The cyclone of Tempo Wheel. The ability that spawns it moves it and deals its damage; the entity
 * itself only carries its size and spin speed (synced, since NewTornadoRenderer reads both) and
 * removes itself once its life runs out.
 */
public class NewTornadoEntity extends Entity {
    private static final DataParameter<Float> SIZE = EntityDataManager.func_187226_a(NewTornadoEntity.class, DataSerializers.field_187193_c);
    private static final DataParameter<Float> SPEED = EntityDataManager.func_187226_a(NewTornadoEntity.class, DataSerializers.field_187193_c);

    /**
     * Ticks before the tornado removes itself. 0 means it lives until something removes it.
     */
    private int maxLife;
    @Nullable
    private LivingEntity owner;

    public NewTornadoEntity(EntityType<? extends Entity> type, World world) {
        super(type, world);
        // It passes through blocks and floats at the height it is placed at.
        this.field_70145_X = true;
        this.func_189654_d(true);
    }

    public NewTornadoEntity(World world, LivingEntity owner) {
        this(CartEntities.NEW_TORNADO.get(), world);
        this.owner = owner;
    }

    @Nullable
    public LivingEntity getOwner() {
        return this.owner;
    }

    public void setMaxLife(int maxLife) {
        this.maxLife = maxLife;
    }

    public void setSize(float size) {
        this.func_184212_Q().func_187227_b(SIZE, size);
    }

    public float getSize() {
        return this.func_184212_Q().func_187225_a(SIZE);
    }

    public void setSpeed(float speed) {
        this.func_184212_Q().func_187227_b(SPEED, speed);
    }

    public float getSpeed() {
        return this.func_184212_Q().func_187225_a(SPEED);
    }

    @Override
    protected void func_70088_a() {
        this.func_184212_Q().func_187214_a(SIZE, 1.0F);
        this.func_184212_Q().func_187214_a(SPEED, 1.0F);
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();

        // Only the server removes it; the removal reaches the clients from there.
        if (!this.field_70170_p.field_72995_K && this.maxLife > 0 && this.field_70173_aa >= this.maxLife)
            this.func_70106_y();
    }

    @Override
    protected void func_70037_a(CompoundNBT nbt) {
        this.maxLife = nbt.func_74762_e("maxLife");
        this.setSize(nbt.func_74760_g("size"));
        this.setSpeed(nbt.func_74760_g("speed"));
    }

    @Override
    protected void func_213281_b(CompoundNBT nbt) {
        nbt.func_74768_a("maxLife", this.maxLife);
        nbt.func_74776_a("size", this.getSize());
        nbt.func_74776_a("speed", this.getSpeed());
    }

    @Override
    public IPacket<?> func_213297_N() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }
}
