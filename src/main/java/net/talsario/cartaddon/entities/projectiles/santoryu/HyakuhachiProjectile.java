/*
 * Defines a projectile tied to HyakuhachiPoundHoAbility that flies through entities, lives up to
 * 40, and explodes where it strikes a block. The ability constructor sets damage and limits and
 * stores onBlockImpactEvent in the superclass field. The type-only constructor sets none of these.
 */
package net.talsario.cartaddon.entities.projectiles.santoryu;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.talsario.cartaddon.abilities.santoryu.HyakuhachiPoundHoAbility;

import xyz.pixelatedw.mineminenomi.api.abilities.ExplosionAbility;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.particles.effects.CommonExplosionParticleEffect;

public class HyakuhachiProjectile extends AbilityProjectileEntity 
{

	public HyakuhachiProjectile(EntityType type, World world) 
	{
		super(type, world);
	}

	public HyakuhachiProjectile(World world, LivingEntity entity) 
	{
		super(SantoryuProjectiles.RENGOKU.get(), world, entity, HyakuhachiPoundHoAbility.INSTANCE);
		
		this.setDamage(40);
		this.setMaxLife(40);
		// Caps the blocks this projectile may affect at 256.
		this.setBlocksAffectedLimit(256);
		this.setPassThroughEntities();
		
		this.onBlockImpactEvent = this::onBlockImpactEvent;
		
	}
	
	private void onBlockImpactEvent(BlockPos hit)
	{
		// Each block hit sets off a 3F explosion at the coordinates of hit, with static damage 15
		// and CommonExplosionParticleEffect(3) as the smoke.
		ExplosionAbility explosion = super.createExplosion(this.getThrower(), this.field_70170_p, hit.func_177958_n(), hit.func_177956_o(), hit.func_177952_p(), 3F);
		explosion.setStaticDamage(15);
		explosion.setSmokeParticles(new CommonExplosionParticleEffect(3));
		explosion.doExplosion();
	}

}
