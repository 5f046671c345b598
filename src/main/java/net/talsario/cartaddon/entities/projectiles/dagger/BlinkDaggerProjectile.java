/*
 * Thrown dagger that moves its thrower. When it hits a block, the owner is teleported to the
 * dagger's position. When it hits a living entity, that entity gets heavy bleeding, and the owner
 * is teleported behind it and turned to face it. When its life runs out, the tick override stops
 * it, teleports the owner to it and removes it. The held item and start position travel to the
 * client in spawn data so that both sides keep them.
 */
package net.talsario.cartaddon.entities.projectiles.dagger;

import net.minecraft.command.arguments.EntityAnchorArgument;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.network.PacketBuffer;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.talsario.cartaddon.abilities.dagger.BlinkAbility;
import net.talsario.cartaddon.init.CartEffects;

import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.ItemsHelper;
import xyz.pixelatedw.mineminenomi.api.math.VectorHelper;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;

public class BlinkDaggerProjectile extends AbilityProjectileEntity
{

	/**
	 * Starts as the empty stack so an instance built from the type-only constructor has a usable
	 * item until readSpawnData replaces it.
	 */
	private ItemStack itemStack = ItemStack.field_190927_a;
	private float zRot;
	private Vector3d lookVec;
	
	public BlinkDaggerProjectile(EntityType type, World world) 
	{
		super(type,world);
		this.lookVec = Vector3d.field_186680_a;
	}
	
	private BlinkAbility parent;

	
	public BlinkDaggerProjectile(World world, LivingEntity thrower) 
	{
		// Copies the main-hand stack, so later changes to the held item do not alter the
		// projectile's own stack.
		this(world, thrower, thrower.func_184614_ca().func_77946_l());
		this.lookVec = thrower.func_70040_Z();
	}
	
	public BlinkDaggerProjectile(World world, LivingEntity thrower, ItemStack stack) 
	{
		super(DaggerProjectiles.BLINK.get(), world, thrower, BlinkAbility.INSTANCE);
		
		this.itemStack = stack;
		this.parent = parent;
		startPos = thrower.func_213303_ch();

		float itemDmg = ItemsHelper.getItemDamage(this.itemStack);
		// Damage scales with the item, for example item damage 8 gives 8 / 2 + 6 = 10.
		this.setDamage(itemDmg / 2 + 6.0F);
		this.setMaxLife(13);
		this.setAffectedByImbuing();
		this.setEntityCollisionSize(2.0D, 2.0D, 2.0D);
		
		this.onEntityImpactEvent = this::onHitEntity;
		this.onBlockImpactEvent = this::onHitBlock;
	}

	private void onHitBlock(BlockPos pos)
	{
		if (func_234616_v_() != null) 
		{
			LivingEntity owner		= this.getThrower();
			owner.func_223102_j(	this.func_226277_ct_()	, 
								this.func_226278_cu_(), 
								this.func_226281_cx_());
		}
	}
	
	@Override
	public void func_70071_h_() 
	{
		// Once its life runs out the owner is teleported to the dagger
		if(getLife() <= 0 && getLife() > -1200) 
		{
			setLife(getLife() - 1);
			
			// Zeroes motion before the teleport so the owner lands on the dagger's current spot.
			AbilityHelper.setDeltaMovement(this, 0, 0, 0);
			if (func_234616_v_() != null) {
				LivingEntity owner		= this.getThrower();
				owner.func_223102_j(	this.func_226277_ct_()	, 
									this.func_226278_cu_(), 
									this.func_226281_cx_());
			}
			
			
			
			
			this.func_70106_y();
		}
		else 
		{
			super.func_70071_h_();
		}
		
	}
	
	private void onHitEntity(LivingEntity entity) 		
	{
		entity.func_195064_c(new EffectInstance(CartEffects.HEAVYBLEEDING.get(), 60, 0, false, false));
		
		if (entity != null) 
		{
			/*
			 * Direction from the body angles
			 */
			Vector3d look =	VectorHelper.calculateViewVectorFromBodyRot(entity.field_70125_A, entity.field_70761_aq);
			// Flips and doubles the horizontal facing and drops the vertical part. For example,
			// facing (0, 0, 1) gives (0, 0, -2), so an entity at (10, 64, 10) puts the owner at
			// (10, 64, 8).
			look = look.func_216372_d(-2.0D, 0.0D, -2.0D);
			Vector3d pos =	entity.func_213303_ch();
			pos = pos.func_178787_e(look);
			/*
			 * Teleport behind (closer) the entity
			 */
			
			if (func_234616_v_() != null) {
				LivingEntity owner		= this.getThrower();
				owner.func_223102_j(	pos.field_72450_a, 
									pos.field_72448_b, 
									pos.field_72449_c);
				// Aims the owner at the target's eye height so the owner looks at its head after
				// landing.
				owner.func_200602_a(	EntityAnchorArgument.Type.EYES, 
								entity.func_213303_ch().func_72441_c(0, entity.func_70047_e(), 0));
				// Stops the target's motion so it stays in front of the owner.
				AbilityHelper.setDeltaMovement(entity, 0, 0, 0);
			}
		}
	}


	public ItemStack getItem() 
	{
		return this.itemStack;
	}
	

	@Override
	public void writeSpawnData(PacketBuffer buffer) 
	{
		super.writeSpawnData(buffer);

		buffer.func_150788_a(this.itemStack);
		// Writes zero when no start position is set, so the reader always finds three doubles
		// after the item, in x, y, z order.
		buffer.writeDouble(this.startPos != null ? this.startPos.field_72450_a : 0);
		buffer.writeDouble(this.startPos != null ? this.startPos.field_72448_b : 0);
		buffer.writeDouble(this.startPos != null ? this.startPos.field_72449_c : 0);
	}

	@Override
	public void readSpawnData(PacketBuffer data) 
	{
		super.readSpawnData(data);
		
		this.itemStack = data.func_150791_c();
		// Reads the values in the order writeSpawnData wrote them; an unset start position arrives
		// as the origin.
		this.startPos = new Vector3d(data.readDouble(), data.readDouble(), data.readDouble());
	}
	
	private Vector3d startPos;

	public Vector3d getStartPos() 
	{
		return this.startPos;
	}
	
	public float getRotation() 
	{
		return this.zRot;
	}
	
}
