/*
 * Builds a dagger-thrown projectile whose damage scales with the item stack it carries and with
 * the thrower's multiplier, and sends that stack to clients in the spawn data so both sides hold
 * the same item. The two-argument constructor takes the stack from the thrower's held item and
 * delegates to the three-argument one, which does all the setup. The type-only constructor skips
 * the damage setup entirely.
 */
package net.talsario.cartaddon.entities.projectiles.dagger;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.talsario.cartaddon.abilities.dagger.DaggerHelper;
import net.talsario.cartaddon.abilities.dagger.TriangleShotAbility;

import xyz.pixelatedw.mineminenomi.api.helpers.ItemsHelper;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;

public class TriangleShotProjectile extends AbilityProjectileEntity
{
    private ItemStack itemStack = ItemStack.field_190927_a;
    private float zRot;
    private Vector3d lookVec;

    public TriangleShotProjectile(EntityType entityType, World world)
    {
        super(entityType, world);
        lookVec = Vector3d.field_186680_a;
    }

    public TriangleShotProjectile(World world, LivingEntity thrower)
    {
        this(world, thrower, thrower.func_184614_ca().func_77946_l());
        lookVec = thrower.func_70040_Z();
    }

    public TriangleShotProjectile(World world, LivingEntity thrower, ItemStack stack)
    {
        super(DaggerProjectiles.TRIANGLESHOT.get(), world, thrower, TriangleShotAbility.INSTANCE);

        this.itemStack = stack;
        float damage = ItemsHelper.getItemDamage(this.itemStack);

        // Half the item's damage plus a flat 5, times the thrower's multiplier: an item damage of
        // 8 with a multiplier of 1 gives (4 + 5) × 1 = 9.
        this.setDamage(((damage / 2.0F) + 5.0F) * DaggerHelper.getMultiplier(thrower));
        this.setMaxLife(60);
        this.setAffectedByImbuing();
        this.setEntityCollisionSize(2.0D, 2.0D, 2.0D);
    }

    public ItemStack getItem()
    {
        return this.itemStack;
    }

    @Override
    public void writeSpawnData(PacketBuffer buffer)
    {
        super.writeSpawnData(buffer);
        // The stack is written after the base spawn data, so readSpawnData must read it in that
        // same position.
        buffer.func_150788_a(this.itemStack);
    }

    @Override
    public void readSpawnData(PacketBuffer buffer)
    {
        super.readSpawnData(buffer);
        // Reads in the order writeSpawnData wrote, base data first and then the stack; swapping
        // the two would misread the buffer.
        this.itemStack = buffer.func_150791_c();
    }

    public float getRotation()
    {
        return zRot;
    }
}
