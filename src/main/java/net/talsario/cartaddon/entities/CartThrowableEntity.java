package net.talsario.cartaddon.entities;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.IPacket;
import net.minecraft.network.PacketBuffer;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.IEntityAdditionalSpawnData;
import net.minecraftforge.fml.network.NetworkHooks;
import net.talsario.cartaddon.init.CartEntities;

/**
 * A thrown weapon (the kunai) flying like an arrow and hitting with the damage its item sets. The
 * stack it was thrown from is kept, sent to clients with the spawn data for
 * CartThrowingWeaponRenderer, and is what a pickup would give back.
 */
public class CartThrowableEntity extends AbstractArrowEntity implements IEntityAdditionalSpawnData {
    private ItemStack itemUsed = ItemStack.field_190927_a;

    public CartThrowableEntity(EntityType<? extends AbstractArrowEntity> type, World world) {
        super(type, world);
    }

    public CartThrowableEntity(PlayerEntity thrower, ItemStack itemUsed) {
        super(CartEntities.THROWING_WEAPON.get(), thrower, thrower.field_70170_p);
        this.itemUsed = itemUsed.func_77946_l();
    }

    /**
     * The damage is the arrow damage, so it still scales with the speed it hits at.
     */
    public void setAttackDamage(float damage) {
        this.func_70239_b(damage);
    }

    public ItemStack getItemUsed() {
        return this.itemUsed;
    }

    @Override
    protected ItemStack func_184550_j() {
        return this.itemUsed.func_77946_l();
    }

    @Override
    public void func_213281_b(CompoundNBT nbt) {
        super.func_213281_b(nbt);
        nbt.func_218657_a("itemUsed", this.itemUsed.func_77955_b(new CompoundNBT()));
    }

    @Override
    public void func_70037_a(CompoundNBT nbt) {
        super.func_70037_a(nbt);
        this.itemUsed = ItemStack.func_199557_a(nbt.func_74775_l("itemUsed"));
    }

    @Override
    public void writeSpawnData(PacketBuffer buffer) {
        buffer.func_150788_a(this.itemUsed);
    }

    @Override
    public void readSpawnData(PacketBuffer buffer) {
        // Read in the same order writeSpawnData writes.
        this.itemUsed = buffer.func_150791_c();
    }

    @Override
    public IPacket<?> func_213297_N() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }
}
