/*
 * Thrown-weapon projectile for KundaliDragonSwarmAbility whose damage scales with a copy of a held
 * item: it deals half the item's damage plus 9, lives 13 ticks, and on hitting a living entity
 * briefly applies anti-knockback, then sets the target's motion from a stored look direction. The
 * item stack is written into and read back from the spawn packet, so the client copy holds the
 * same stack.
 */
package net.talsario.cartaddon.entities.projectiles.bludgeon;

import java.io.Serializable;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.network.PacketBuffer;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.talsario.cartaddon.abilities.bludgeon.KundaliDragonSwarmAbility;

import xyz.pixelatedw.mineminenomi.api.helpers.ItemsHelper;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

public class KundaliDragonSwarmProjectile extends AbilityProjectileEntity
{
	/**
	 * Starts as the empty stack, so getItem has a non-null value before a stack is assigned.
	 */
	private ItemStack itemStack = ItemStack.field_190927_a;
	private float zRot;
	private Vector3d lookVec;
	
    public KundaliDragonSwarmProjectile(EntityType type, World world)
    {
        super(type, world);
        // A zero vector default means onHitEntity never works on a null vector for entities built
        // this way.
        this.lookVec = Vector3d.field_186680_a;
    }

    public KundaliDragonSwarmProjectile(World world, LivingEntity thrower)
    {
        // The main-hand stack is copied so later changes to the held item do not affect the
        // projectile, and lookVec is set after the delegated constructor returns, fixing the
        // thrower's look direction at launch.
        this(world, thrower, thrower.func_184614_ca().func_77946_l());
        this.lookVec = thrower.func_70040_Z();
    }

    public KundaliDragonSwarmProjectile(World world, LivingEntity thrower, ItemStack stack)
    {
        super(BludgeonProjectiles.KUNDALI_DRAGON_SWARM.get(), world, thrower, KundaliDragonSwarmAbility.INSTANCE);
        this.itemStack = stack;
        // Example: an item with damage 8 gives 8 / 2 + 9 = 13 damage.
        float damage = ItemsHelper.getItemDamage(this.itemStack);
        this.setDamage(damage / 2.0F + 9.0F);
        this.setMaxLife(13);
        this.setAffectedByImbuing();
        this.setEntityCollisionSize(2.0d, 2.0d, 2.0d);
        this.onEntityImpactEvent = (IOnEntityImpact & Serializable) this::onHitEntity;
    }

    private void onHitEntity(LivingEntity entity)
    {
        // Anti-knockback lasts 5 ticks and is applied before the new motion is set.
        entity.func_195064_c(new EffectInstance(ModEffects.ANTI_KNOCKBACK.get(), 5));
        // The look direction is normalised, scaled by 2.5 horizontally and 1 vertically, then
        // lifted by 0.15; a look of (0, 0, 1) gives (0, 0.15, 2.5).
        Vector3d speed = lookVec.func_72432_b().func_216372_d(2.5D, 1D, 2.5D).func_72441_c(0.0D, 0.15D, 0.0D);
        entity.func_213317_d(speed);
    }

    public ItemStack getItem()
    {
        return this.itemStack;
    }

    @Override
    public void writeSpawnData(PacketBuffer buffer)
    {
        super.writeSpawnData(buffer);
        // The client reads in the same order, base data first and then the stack, so the two
        // methods must stay in step.
        buffer.func_150788_a(this.itemStack);
    }

    @Override
    public void readSpawnData(PacketBuffer buffer)
    {
        super.readSpawnData(buffer);
        // Replaces the empty default with the stack the server wrote.
        this.itemStack = buffer.func_150791_c();
    }

    public float getRotation()
    {
        return zRot;
    }
}
