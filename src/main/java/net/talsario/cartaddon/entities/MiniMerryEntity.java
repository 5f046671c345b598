package net.talsario.cartaddon.entities;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.item.BoatEntity;
import net.minecraft.item.Item;
import net.minecraft.network.IPacket;
import net.minecraft.world.World;
import net.minecraftforge.fml.network.NetworkHooks;
import net.talsario.cartaddon.init.CartEntities;
import net.talsario.cartaddon.init.CartItems;

/**
 * The Mini Merry, a small paddle boat placed by MiniMerryItem. It floats, is ridden and steered
 * and breaks like a boat, dropping the Mini Merry item instead of a boat.
 */
public class MiniMerryEntity extends BoatEntity {
    public MiniMerryEntity(EntityType<? extends BoatEntity> type, World world) {
        super(type, world);
    }

    public MiniMerryEntity(World world) {
        this(CartEntities.MINI_MERRY.get(), world);
    }

    /**
     * Ticks since it was last hit, counting down; MiniMerryRenderer wobbles the model while it is
     * above zero.
     */
    public int getHurtTime() {
        return this.func_70268_h();
    }

    @Override
    public Item func_184455_j() {
        return CartItems.MINI_MERRY.get();
    }

    @Override
    public IPacket<?> func_213297_N() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }
}
