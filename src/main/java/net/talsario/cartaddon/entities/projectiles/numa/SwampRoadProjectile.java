/*
 * Short-lived projectile that spreads a swamp under its path. It passes through blocks and
 * entities and lives 20 ticks. On every tick it looks for solid ground just below itself. If it
 * finds ground, it fills a sphere of SWAMP_BLOCK centred on that block, limited by GRIEF_RULE, and
 * spawns the NUMA_CHARGING particles there. The sphere is placed again on every tick.
 */
package net.talsario.cartaddon.entities.projectiles.numa;

import java.io.Serializable;

import net.minecraft.block.BlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.talsario.cartaddon.init.CartBlocks;
import net.talsario.cartaddon.init.CartParticleEffects;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.protection.BlockProtectionRule;
import xyz.pixelatedw.mineminenomi.api.protection.block.CoreBlockProtectionRule;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class SwampRoadProjectile extends AbilityProjectileEntity
{
	
	/**
	 * Type-and-world constructor used as the factory for the SWAMP_ROAD entity type.
	 */
	public SwampRoadProjectile(EntityType<Entity> entityType, World world)
	{
		super(entityType, world);
	}
	
	public SwampRoadProjectile(World world, LivingEntity player, Ability ability)
	{
		// The base class receives the ability's core, not the ability passed in.
		super(NumaProjectiles.SWAMP_ROAD.get(), world, player, ability.getCore());
		
		this.setMaxLife(20);
		this.setDamage(20);
		this.setPassThroughEntities();
		this.setPassThroughBlocks();
		
		this.onTickEvent = (IOnTick & Serializable) this::onTickEvent;
	}
	
	private void onTickEvent()
	{
		// Look up to three blocks below for solid ground
		BlockPos pos = null;
		// Trace: j=1 and j=2 each fail and increment, and j=3 fails and hits the j>2 break, so
		// exactly the blocks 1, 2 and 3 below are tested. The loop stops at the first one found.
		int j = 1;
			while (pos == null) 
			{
				BlockState state = this.field_70170_p.func_180495_p(this.func_233580_cy_().func_177979_c(j));
				// The test is whether the block's material is solid. The stored position is that
				// solid block itself, not the air above it.
				if (state.func_185904_a().func_76220_a()) 
				{
					pos = this.func_233580_cy_().func_177979_c(j);
					break;
				}
			
				else 
				if (j > 2) 
				{
					break;
				}
				j++;
			}

		// If no ground is found, for example high in the air, the tick places nothing and spawns
		// no particles.
		if (pos != null) 
		{
			// The swamp grows as the projectile ages
			int size =  Math.round(2 + 4 * (1.0F - (float) this.getLife() / (float) this.getMaxLife()));
			AbilityHelper.createFilledSphere(this.field_70170_p, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), size, CartBlocks.SWAMP_BLOCK.get(), GRIEF_RULE);
			WyHelper.spawnParticleEffect((ParticleEffect) CartParticleEffects.NUMA_CHARGING.get(), this, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
		}	
	}

	
	/**
	 * Shared static rule built only from CoreBlockProtectionRule; createFilledSphere uses it to
	 * decide which blocks may be replaced.
	 */
	private static final BlockProtectionRule GRIEF_RULE = (new BlockProtectionRule.Builder(new BlockProtectionRule[] { CoreBlockProtectionRule.INSTANCE })).build();

}
