/*
 * Models a thrown axe that carries a weapon ItemStack, flies with its own friction, gravity and
 * spin, and hurts and pulls living entities it hits. It then lodges in a block until its thrower
 * comes near and takes the stack back. The full constructor stores the stack, sets the life and
 * routes entity impacts to onHit. The stack travels to clients through writeSpawnData and
 * readSpawnData, after the parent's data. Each tick ray-traces for hits, tests whether the axe
 * sits inside a block's collision boxes to set isStuck, and then either moves and spins the axe or
 * runs despawn and pickup.
 */
package net.talsario.cartaddon.entities.projectiles.axestyle;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.projectile.ProjectileEntity;
import net.minecraft.entity.projectile.ProjectileHelper;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.network.PacketBuffer;
import net.minecraft.potion.EffectInstance;
import net.minecraft.tileentity.EndGatewayTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Hand;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraftforge.event.ForgeEventFactory;
import net.talsario.cartaddon.abilities.axestyle.BerserkAbility;
import net.talsario.cartaddon.abilities.axestyle.PredatorsThrowAbility;
import net.talsario.cartaddon.api.helpers.CartItemsHelper;

import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.ItemsHelper;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

public class AxeThrowProjectile extends AbilityProjectileEntity
{
	/**
	 * Empty for instances made through the type/world constructor until readSpawnData fills it.
	 */
	private ItemStack itemStack;
	/**
	 * Set once the position falls inside a collision box; nothing in this class clears it, so a
	 * stuck axe stays stuck.
	 */
	private boolean isStuck;
	/**
	 * Spin angle in degrees, kept in 0 to 359 by the modulo in the tick.
	 */
	private float zRot;
	private Vector3d lookVec;
	
	/**
	 * The registry's AxeThrowProjectile::new resolves to this constructor, which starts with an
	 * empty stack and a zero look vector.
	 */
	public AxeThrowProjectile(EntityType<? extends ProjectileEntity> type, World world) 
	{
		super(type, world);
		this.itemStack = ItemStack.field_190927_a;
		this.lookVec = Vector3d.field_186680_a;
	}
	public AxeThrowProjectile(World world, LivingEntity thrower) 
	{
		this(world, thrower, thrower.func_184614_ca().func_77946_l());
		// lookVec can only be set after delegation because this(...) must be the first statement.
		this.lookVec = thrower.func_70040_Z();
	}
	public AxeThrowProjectile(World world, LivingEntity thrower, ItemStack itemStack) 
	{
		super(AxeProjectiles.AXETHROW.get(), world, thrower, PredatorsThrowAbility.INSTANCE);
		this.itemStack = itemStack;
		this.setMaxLife(30);
		this.setAffectedByImbuing();
		this.setEntityCollisionSize(2, 2, 2);
		// Pointing the parent's impact hook at onHit makes entity impacts run the damage and pull
		// below.
		this.onEntityImpactEvent = this::onHit;
	}
	
	private void onHit(LivingEntity entityHit)
	{
		// Without a living thrower there is no weapon to read damage from, so the hit does
		// nothing.
		if (this.getThrower() == null || !(this.getThrower() instanceof LivingEntity))
            return;
		LivingEntity thrower = (LivingEntity)this.getThrower();

		ItemStack weapon = thrower.func_184586_b(Hand.MAIN_HAND);
		float weaponDamage = CartItemsHelper.getAttackDamage(weapon);
		// Example: weapon damage 6 gives 16. setDamage receives that value before any Berserk
		// bonus, while the direct hit below uses the boosted one.
		float damage = 10.0f + weaponDamage;
		this.setDamage(damage);
		
		BerserkAbility berserkAbility = AbilityDataCapability.get(thrower).getEquippedAbility(BerserkAbility.INSTANCE);
		
		// Berserk only counts when it is equipped and isContinuous is true; 16 then becomes 20.
		boolean hasBerserk = berserkAbility != null && berserkAbility.isContinuous();
		if (hasBerserk) damage *= 1.25f;
		
		entityHit.func_70097_a(getDamageSource(), damage);
		
		// Pull the hit entity towards the thrower
		Vector3d thrower_pos = thrower.func_213303_ch();
		Vector3d hit_pos = entityHit.func_213303_ch();
		// The unit vector from the target to the thrower is scaled to 2.5. For a thrower due east,
		// the velocity becomes (2.5, 1, 0) after the extra 1 of lift on the next line.
		Vector3d vec_difference = thrower_pos.func_178788_d(hit_pos).func_72432_b().func_186678_a(2.5);
		
		entityHit.func_213293_j(vec_difference.field_72450_a, vec_difference.field_72448_b + 1, vec_difference.field_72449_c);
		entityHit.field_70133_I = true;
		entityHit.func_195064_c(new EffectInstance(ModEffects.ANTI_KNOCKBACK.get(), 60));
	}

   public ItemStack getItem() 
   {
      return this.itemStack;
   }
   
   @Override
   public void writeSpawnData(PacketBuffer buffer) 
   {
	  super.writeSpawnData(buffer);
      // The stack is written after the parent's data, so readSpawnData must read in the same
      // order.
      buffer.func_150788_a(this.itemStack);
   }
   
	@Override
	public void func_70071_h_() 
	{
		RayTraceResult raytraceResult = ProjectileHelper.func_234618_a_(this, (entity) -> 
		{
			return this.func_230298_a_(entity);
		});
		boolean handledByPortal = false;
		// For either portal block, handledByPortal keeps the normal impact handling below from
		// running.
		if (raytraceResult.func_216346_c() == RayTraceResult.Type.BLOCK) 
		{
			BlockPos blockpos = ((BlockRayTraceResult)raytraceResult).func_216350_a();
			BlockState blockstate = this.field_70170_p.func_180495_p(blockpos);
			if (blockstate.func_203425_a(Blocks.field_150427_aO)) 
			{
				this.func_181015_d(blockpos);
				handledByPortal = true;
			} 
			else if (blockstate.func_203425_a(Blocks.field_185775_db)) 
			{
				TileEntity tileentity = this.field_70170_p.func_175625_s(blockpos);
				// The tile entity only receives the projectile when it is an EndGatewayTileEntity
				// and func_242690_a allows it, but the impact is suppressed either way.
				if (tileentity instanceof EndGatewayTileEntity && EndGatewayTileEntity.func_242690_a(this)) 
				{
					((EndGatewayTileEntity)tileentity).func_195496_a(this);
				}

				handledByPortal = true;
			}
		}

		if (raytraceResult.func_216346_c() == RayTraceResult.Type.ENTITY) 
		{
			// Zeroing motion on an entity hit keeps the flight step later this tick from carrying
			// the axe through the target.
			this.func_70107_b(this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_());
			AbilityHelper.setDeltaMovement(this, 0, 0, 0);
		}

		// Impact handling only runs for a real hit that no portal took, and only when the Forge
		// projectile-impact event is not cancelled.
		if (raytraceResult.func_216346_c() != RayTraceResult.Type.MISS && !handledByPortal && !ForgeEventFactory.onProjectileImpact(this, raytraceResult))
			this.onModHit(raytraceResult);           
		
	    // The axe gets stuck once it is inside a block's collision shape
	    BlockPos blockpos = this.func_233580_cy_();
	    BlockState blockstate = this.field_70170_p.func_180495_p(blockpos);
	    // The label lets the box search leave without setting isStuck when no box contains the
	    // position.
	    stuckCheck:
	    if (!blockstate.isAir(this.field_70170_p, blockpos)) 
	    {
	         VoxelShape voxelshape = blockstate.func_196952_d(this.field_70170_p, blockpos);
	         if (!voxelshape.func_197766_b())
	         {
	        	 Vector3d vec3 = this.func_213303_ch();
	        	 Iterator<AxisAlignedBB> iterator = voxelshape.func_197756_d().iterator();
	        	 AxisAlignedBB axisalignedbb;
	        	 do 
	        	 {
	        		 if (!iterator.hasNext()) 
	        		 {
	        			 break stuckCheck;
	        		 }
	        		 axisalignedbb = (AxisAlignedBB)iterator.next();
	        	 } while(!axisalignedbb.func_186670_a(blockpos).func_72318_a(vec3));
	        	 this.func_70107_b(this.func_226277_ct_(), this.func_226278_cu_() + 1, this.func_226281_cx_());    
	        	 this.isStuck = true;
	         }
	    }
	    if (!isStuck)
	    {
	    	setGravity(0.05f);
	    	// Example: at tick 10, 500 % 360 gives 140 degrees.
	    	this.zRot = this.field_70173_aa*50 % 360; // spins 50 degrees per tick
	    	Vector3d deltaMovement = this.func_213322_ci();
	        double motionX = deltaMovement.field_72450_a;
	        double motionY = deltaMovement.field_72448_b;
	        double motionZ = deltaMovement.field_72449_c;
	        // Horizontal speed is the adjacent side for the pitch angle below.
	        float horizontalDistance = MathHelper.func_76133_a(func_213296_b(deltaMovement)); // XZ plane - same as {Math.sqrt(dx*dx + dz*dz)}
	        
	        // Next position
	        double newPosX = this.func_226277_ct_() + motionX;
	        double newPosY = this.func_226278_cu_() + motionY;
	        double newPosZ = this.func_226281_cx_() + motionZ;

	        // Setting rotation based on where it's supposed to go
	        this.field_70177_z = (float)(MathHelper.func_181159_b(motionX, motionZ)*57.2957763671875D);
	        this.field_70125_A = (float)(MathHelper.func_181159_b(motionY, horizontalDistance)*57.2957763671875D);
	        this.field_70125_A = func_234614_e_(this.field_70127_C, this.field_70125_A);
	        this.field_70177_z = func_234614_e_(this.field_70126_B, this.field_70177_z);

	        // Air friction
	        AbilityHelper.setDeltaMovement(this, deltaMovement.func_186678_a(0.97f));
	        deltaMovement = this.func_213322_ci();
	        
	        // Gravity
	        AbilityHelper.setDeltaMovement(this, deltaMovement.field_72450_a, deltaMovement.field_72448_b - (double)this.func_70185_h(), deltaMovement.field_72449_c);

	        // Finally applying motion
	        this.func_70107_b(newPosX, newPosY, newPosZ);
	    }
	    else // For grabbing
	    {
	    	// The despawn countdown only runs while the axe is stuck.
	    	tickDespawn();
	    	
	        if (!this.field_70170_p.field_72995_K)
	        {
	        	// The block at the axe's position, grown by 1.5 on every side, gives a 4 by 4 by 4
	        	// search region.
	        	AxisAlignedBB axisalignedbb = (new AxisAlignedBB(this.func_233580_cy_())).func_72314_b(1.5f, 1.5f, 1.5f);
	        	List<LivingEntity> nearbyLivings = new ArrayList<LivingEntity>();
	            nearbyLivings.addAll(this.field_70170_p.func_175647_a(LivingEntity.class, axisalignedbb, null));
	            
            	for (LivingEntity livingentity : nearbyLivings) 
            	{
            		// Only the owner matched by func_110124_au can take the axe back; other nearby
            		// entities are ignored.
            		boolean isThrower = this.func_234616_v_() != null && this.func_234616_v_().func_110124_au() == livingentity.func_110124_au();
               		if (isThrower)
               		{
               			// The entity is only removed when the stack was handed over, so the axe
               			// stays if the main hand cannot take it.
               			if (ItemsHelper.giveItemStackToEntity(livingentity, this.itemStack, EquipmentSlotType.MAINHAND)) 
               			{
               				this.func_70106_y();
               			}
               		}	
	            }
            }
	    }
	}
	@Override
	public void readSpawnData(PacketBuffer buffer)
	{
		super.readSpawnData(buffer);
		// Mirrors writeSpawnData by reading the stack after the parent's data.
		this.itemStack = buffer.func_150791_c();
	}
	/**
	 * Once the axe is stuck zRot stops updating, so the renderer sees the last spin angle.
	 */
	public float getRotation() 
	{
		return this.zRot;
	}
}
