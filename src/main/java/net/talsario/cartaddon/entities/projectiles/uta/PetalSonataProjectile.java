/*
 * Defines a large projectile that passes through entities and blocks, with a max life of 32, 40
 * damage and .5 armor piercing. Its tick handler invokes the block-impact handler at the
 * projectile's own position, so each qualifying tick sets off a silent, knockback-free explosion
 * with static damage 25. The tick handler also adds periodic PETAL_SONATA effect bursts and six
 * grey-tinted particles per tick.
 */
package net.talsario.cartaddon.entities.projectiles.uta;

import java.io.Serializable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.particles.ParticleType;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.talsario.cartaddon.abilities.uta.PetalSonataAbility;
import net.talsario.cartaddon.abilities.uta.UtaHelper;
import net.talsario.cartaddon.init.CartParticleEffects;
import net.talsario.cartaddon.init.CartParticleTypes;

import xyz.pixelatedw.mineminenomi.api.abilities.ExplosionAbility;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class PetalSonataProjectile extends AbilityProjectileEntity
{

	public PetalSonataProjectile(EntityType<Entity> type, World world) {
		super(type, world);
	}

	public PetalSonataProjectile(World world, LivingEntity thrower)
	{
		// PetalSonataAbility.INSTANCE is hardcoded as the ability, so this projectile is always
		// tied to that ability, whatever fires it.
		super(UtaProjectiles.PETAL_SONATA.get(), world, thrower, PetalSonataAbility.INSTANCE);
		super.setDamage(40.0F);
		super.setPassThroughEntities();
		super.setPassThroughBlocks();
		super.setMaxLife(32);
		super.setArmorPiercing(.5F);
		
		super.onBlockImpactEvent = (IOnBlockImpact & Serializable) this::onBlockImpactEvent;
		super.onTickEvent = (IOnTick & Serializable) this::onTickEvent;
	}
	
	private void onBlockImpactEvent(BlockPos hit) {
		ExplosionAbility explosion = super.createExplosion(this.getThrower(), this.field_70170_p, hit.func_177958_n(), hit.func_177956_o(), hit.func_177952_p(), 4);
		explosion.setStaticDamage(25F);
		explosion.setHeightDifference(30);
		explosion.disableExplosionKnockback();
		explosion.setExplosionSound(false);
		explosion.doExplosion();
	}
	
	private void onTickEvent() 
	{
		// After the first ticks, explode at the current position every tick while passing through blocks
		if(super.field_70173_aa > 2) {
			BlockPos pos = super.func_233580_cy_();
			// Calls through the onBlockImpactEvent field set in the constructor, so replacing that
			// field also changes this per-tick explosion. Because the test is field_70173_aa > 2,
			// the first explosion comes at 3.
			super.onBlockImpactEvent.onImpact(pos);
			// Every fifth value of field_70173_aa (5, 10, 15, …) spawns the effect three times at
			// the same spot.
			if(field_70173_aa % 5 == 0) {
				WyHelper.spawnParticleEffect((ParticleEffect) CartParticleEffects.PETAL_SONATA.get(), this, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_());
				WyHelper.spawnParticleEffect((ParticleEffect) CartParticleEffects.PETAL_SONATA.get(), this, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_());
				WyHelper.spawnParticleEffect((ParticleEffect) CartParticleEffects.PETAL_SONATA.get(), this, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_());
			}
			
		}
		
		for (int i = 0; i < 6; ++i) 
		{
			double offsetX = WyHelper.randomDouble() * 3.0D;
			double offsetY = WyHelper.randomDouble() * 3.0D;
			double offsetZ = WyHelper.randomDouble() * 3.0D;
			
			SimpleParticleData data = new SimpleParticleData((ParticleType) CartParticleTypes.MORI3.get());
			// Across i = 0 to 5 this matches only i = 0 and i = 3, so two of the six particles are
			// random Uta particles and four are MORI3.
			if(i % 3 == 0) {
				data = new SimpleParticleData(UtaHelper.randomParticle(field_70170_p.field_73012_v));
			}
			
			float c = WyHelper.colorTolerance(.75F);
			data.setColor(c, c, c, .75F);
			data.setLife(20);
			data.setSize(3);
			WyHelper.spawnParticles(data, (ServerWorld) this.field_70170_p, this.func_226277_ct_() + offsetX, this.func_226278_cu_() + offsetY, this.func_226281_cx_() + offsetZ);
		}
	}
	

}
