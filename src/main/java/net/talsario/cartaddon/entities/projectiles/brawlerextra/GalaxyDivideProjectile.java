/*
 * A large projectile that passes through entities, can stick in the ground, and sets off an
 * explosion at any block it hits. It is tied to GalaxyImpactAbility.INSTANCE, the same ability
 * that GalaxyImpactProjectile uses.
 */
package net.talsario.cartaddon.entities.projectiles.brawlerextra;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.talsario.cartaddon.abilities.brawler2.GalaxyImpactAbility;

import xyz.pixelatedw.mineminenomi.api.abilities.ExplosionAbility;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.particles.effects.CommonExplosionParticleEffect;

public class GalaxyDivideProjectile extends AbilityProjectileEntity
{
	
	
	public GalaxyDivideProjectile(EntityType type, World world) 
	{
		super(type, world);
	}
	
	public GalaxyDivideProjectile(World world, LivingEntity player) 
	{
		super(BrawlerExtraProjectiles.GALAXY_DIVIDE.get(), world, player, GalaxyImpactAbility.INSTANCE);
		super.setDamage(110);
		super.setArmorPiercing(0.75F);
		super.setCanGetStuckInGround();
		super.setPassThroughEntities();
		// Block hits go to the private handler below; no handler is set for entity hits or ticks
		// in this class.
		super.onBlockImpactEvent = this::onBlockImpactEvent;
	}
	
	
	private void onBlockImpactEvent(BlockPos hit)
    {
		// The explosion is centred on the hit block's coordinates with size 4F and credited to the
		// thrower. Its fixed 25 damage is separate from the projectile's own 110 damage setting.
		ExplosionAbility explosion = super.createExplosion(this.getThrower(), field_70170_p, hit.func_177958_n(), hit.func_177956_o(), hit.func_177952_p(), 4F);
		explosion.setStaticDamage(25F);
		explosion.setSmokeParticles(new CommonExplosionParticleEffect(3));
		explosion.doExplosion();
    }
	
}
