/*
 * Defines a projectile entity whose full constructor sets its stats and binds two callbacks: one
 * puts status effects on each living entity it hits, the other sets off a small explosion where it
 * meets a block.
 */
package net.talsario.cartaddon.entities.projectiles.soru;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.talsario.cartaddon.abilities.soru.sword.MaserSaberAbility;
import net.talsario.cartaddon.init.CartEffects;

import xyz.pixelatedw.mineminenomi.api.abilities.ExplosionAbility;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.particles.effects.CommonExplosionParticleEffect;

public class MaserSaberProjectile extends AbilityProjectileEntity
{
	Vector3d look;
	
	/**
	 * This two-argument form matches the (EntityType, World) shape that SoruProjectiles builds
	 * through MaserSaberProjectile::new; it sets no stats or callbacks, and look starts as
	 * Vector3d.field_186680_a.
	 */
	public MaserSaberProjectile(EntityType type, World world) 
	{
		super(type, world);
		this.look = Vector3d.field_186680_a;
	}
	
	public MaserSaberProjectile(World world, LivingEntity entity) 
	{
		super(SoruProjectiles.MASER_SABER.get(), world, entity, MaserSaberAbility.INSTANCE);
		this.setDamage(110.0F);
		this.setArmorPiercing(1.0F);
		this.setMaxLife(110);
		this.setBlocksAffectedLimit(100000);
		this.setUnavoidable();
		this.look = entity.func_70040_Z();
		this.setPassThroughEntities();

		this.onBlockImpactEvent = this::onBlockImpactEvent;
		this.onEntityImpactEvent = this::onHit;
	}

	private void onHit(LivingEntity entity) 
	{
		// Durations are in ticks at 20 per second: dizzy lasts 2 seconds, hunger and aged last 5
		// seconds, each at amplifier 0 with the ambient and particle flags false.
		entity.func_195064_c(new EffectInstance(ModEffects.DIZZY.get(), 40, 0, false, false));
		entity.func_195064_c(new EffectInstance(ModEffects.HUNGER.get(), 100, 0, false, false));
		entity.func_195064_c(new EffectInstance(CartEffects.AGED.get(), 100, 0, false, false));
		entity.field_70133_I = true;
	}
	
	private void onBlockImpactEvent(BlockPos hit) 
	{
		// The power-3 explosion is centred on the hit block's integer coordinates, not on the
		// projectile, and is credited to the thrower; static damage 20 is set before doExplosion
		// runs.
		ExplosionAbility explosion = super.createExplosion(this.getThrower(), this.field_70170_p, hit.func_177958_n(), hit.func_177956_o(), hit.func_177952_p(), 3.0F);
		explosion.setStaticDamage(20.0F);
		explosion.setSmokeParticles(new CommonExplosionParticleEffect(3));
		explosion.doExplosion();
	}
}
