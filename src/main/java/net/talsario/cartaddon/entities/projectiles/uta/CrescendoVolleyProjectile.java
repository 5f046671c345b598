/*
 * Defines a small projectile that deals 4 damage with .75 armor piercing and, on striking a block,
 * sets off a knockback-free explosion centred on that block with static damage 3 and its own smoke
 * effect. Its constructor installs two handlers on the inherited event fields, one for block
 * impact and one per tick. The tick handler trails a randomly chosen Uta particle behind it.
 */
package net.talsario.cartaddon.entities.projectiles.uta;

import java.io.Serializable;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3f;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.talsario.cartaddon.abilities.uta.UtaHelper;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.ExplosionAbility;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.particles.effects.CommonExplosionParticleEffect;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class CrescendoVolleyProjectile extends AbilityProjectileEntity
{
	
	public CrescendoVolleyProjectile(EntityType<?> type, World world) 
	{
		super(type, world);
	}
	/**
	 * Used when an ability fires the volley. The type comes from UtaProjectiles.CRESCENDO_VOLLEY,
	 * so that registry entry must be available before this runs. The EntityType constructor above
	 * sets none of these stats or handlers.
	 */
	public CrescendoVolleyProjectile(World world, LivingEntity player, Ability ability) 
	{
		super(UtaProjectiles.CRESCENDO_VOLLEY.get(), world, player, ability.getCore());
		this.setDamage(4F);
		this.setArmorPiercing(.75F);
		this.setHurtTime(10);
		// The intersection casts make the method references Serializable as well as handler
		// instances.
		this.onBlockImpactEvent = (IOnBlockImpact & Serializable) this::onBlockImpactEvent;
		this.onTickEvent = (IOnTick & Serializable) this::onTickEvent;
	}

	
	
	
	private void onBlockImpactEvent(BlockPos hit) 
	{
		ExplosionAbility explosion = super.createExplosion(this.getThrower(), this.field_70170_p, hit.func_177958_n(), hit.func_177956_o(), hit.func_177952_p(), 3);
		explosion.setStaticDamage(3F);
		explosion.disableExplosionKnockback();
		explosion.setSmokeParticles((ParticleEffect) new CommonExplosionParticleEffect(3));
		explosion.doExplosion();
	}
	
	private void onTickEvent() {
		// The spawn call casts field_70170_p to ServerWorld, so particles are spawned only when
		// field_72995_K is false.
		if(!field_70170_p.field_72995_K) {
			SimpleParticleData data = new SimpleParticleData(UtaHelper.randomParticle(field_70170_p.field_73012_v));
			data.setLife(30);
			data.setSize(2.5F);
			data.setRotation(Vector3f.field_229181_d_);
			WyHelper.spawnParticles(data, (ServerWorld) this.field_70170_p, this.func_226277_ct_(), func_226278_cu_(), func_226281_cx_());
		}
	}

}
