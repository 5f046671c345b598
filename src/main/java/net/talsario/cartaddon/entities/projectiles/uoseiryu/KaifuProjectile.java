/*
 * Defines the Kaifu projectile, a slashing shot worth 10 damage with a life of 40. Besides its
 * direct hit, every block impact sets off a small explosion of power 1.25. That explosion deals a
 * fixed 5 damage, shows smoke particles, and can affect up to 512 blocks. SeiryuProjectiles
 * registers its type and draws it as a glowing crescent.
 */
package net.talsario.cartaddon.entities.projectiles.uoseiryu;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.talsario.cartaddon.abilities.uoseriyu.KaifuAbility;

import xyz.pixelatedw.mineminenomi.api.abilities.ExplosionAbility;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.particles.effects.CommonExplosionParticleEffect;

public class KaifuProjectile extends AbilityProjectileEntity 
{

	public KaifuProjectile(EntityType type, World world)
	{
		super(type, world);
	}

	public KaifuProjectile(World world, LivingEntity thrower)
	{
		super(SeiryuProjectiles.KAIFU.get(), world, thrower, KaifuAbility.INSTANCE);
		this.setDamage(10);
		this.setMaxLife(40);
		this.setBlocksAffectedLimit(512);
		// This marks the projectile's damage source as slash damage, so hits count as cuts rather
		// than generic projectile damage.
		this.setDamageSource(this.getDamageSource().setSlash());
		this.onBlockImpactEvent = this::onBlockImpactEvent;
	}
	
	private void onBlockImpactEvent(BlockPos hit)
	{
		// Power 1.25 keeps the crater small. The thrower is passed as the source so the explosion
		// is credited to them.
		ExplosionAbility explosion = super.createExplosion(this.getThrower(), this.field_70170_p, hit.func_177958_n(), hit.func_177956_o(), hit.func_177952_p(), 1.25F);
		// Static damage fixes entity damage at 5, whatever the distance from the blast centre.
		explosion.setStaticDamage(5);
		explosion.setSmokeParticles(new CommonExplosionParticleEffect(2));
		explosion.doExplosion();
	}
}
