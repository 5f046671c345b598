/*
 * Thrown needle that applies paralysis poison to any living entity it hits. Its damage scales with
 * the thrown item, and the item stack is sent to the client in spawn data.
 */
package net.talsario.cartaddon.entities.projectiles.dagger;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.network.PacketBuffer;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.talsario.cartaddon.abilities.dagger.VenomNeedleAbility;
import net.talsario.cartaddon.init.CartEffects;

import xyz.pixelatedw.mineminenomi.api.helpers.ItemsHelper;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;

public class VenomNeedleProjectile extends AbilityProjectileEntity
{

	/**
	 * Empty until the constructor or readSpawnData sets it, so getItem never returns null for a
	 * freshly built instance.
	 */
	private ItemStack itemStack = ItemStack.field_190927_a;
	private float zRot;
	private Vector3d lookVec;
	
	public VenomNeedleProjectile(EntityType type, World world) 
	{
		super(type,world);
		this.lookVec = Vector3d.field_186680_a;
	}
	
	public VenomNeedleProjectile(World world, LivingEntity thrower) 
	{
		// Copies the main-hand stack so the needle keeps its own item.
		this(world, thrower, thrower.func_184614_ca().func_77946_l());
		this.lookVec = thrower.func_70040_Z();
	}
	
	public VenomNeedleProjectile(World world, LivingEntity thrower, ItemStack stack) 
	{
		super(DaggerProjectiles.VENOMNEEDLE.get(), world, thrower, VenomNeedleAbility.INSTANCE);
		
		this.itemStack = stack;

		float itemDmg = ItemsHelper.getItemDamage(this.itemStack);
		// For example, an item with damage 4 yields 4 / 2 + 6 = 8.
		this.setDamage(itemDmg / 2 + 6.0F);
		this.setMaxLife(13);
		this.setAffectedByImbuing();
		this.setEntityCollisionSize(2.0D, 2.0D, 2.0D);
		
		this.onEntityImpactEvent = this::onHitEntity;
	}

	private void onHitEntity(LivingEntity entity) 		
	{
		// Lasts 40 ticks, two seconds at 20 ticks per second, at amplifier 0, with the ambient and
		// visible flags off.
		entity.func_195064_c(new EffectInstance(CartEffects.PARALYSISPOISON.get(), 40, 0, false, false));
	}


	public ItemStack getItem() 
	{
		return this.itemStack;
	}
	

	@Override
	public void writeSpawnData(PacketBuffer buffer) 
	{
		super.writeSpawnData(buffer);

		// The stack goes after the parent's data, and readSpawnData must read it back in the same
		// position.
		buffer.func_150788_a(this.itemStack);
	}

	@Override
	public void readSpawnData(PacketBuffer data) 
	{
		super.readSpawnData(data);
		
		this.itemStack = data.func_150791_c();
	}

	public float getRotation() 
	{
		return this.zRot;
	}
	
}
