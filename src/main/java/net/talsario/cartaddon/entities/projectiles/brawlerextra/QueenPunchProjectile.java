/*
 * A short-lived punch projectile that passes through blocks and entities. On the server, at every
 * even value of field_70173_aa it sets off a block-breaking explosion that harms no entity, and
 * each call sprays 35 grey smoke particles around itself. Each entity it touches gets three status
 * effects from the hit handler.
 */
package net.talsario.cartaddon.entities.projectiles.brawlerextra;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.particles.ParticleType;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.talsario.cartaddon.abilities.brawlerextra.QueenPunchAbility;

import xyz.pixelatedw.mineminenomi.api.abilities.ExplosionAbility;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModParticleTypes;
import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class QueenPunchProjectile extends AbilityProjectileEntity
{

	public QueenPunchProjectile(EntityType<Entity> type, World world) 
	{
		super(type, world);
	}

	public QueenPunchProjectile(World world, LivingEntity player) 
	{
		super(BrawlerExtraProjectiles.QUEEN_PUNCH.get(), world, player, QueenPunchAbility.INSTANCE);
		super.setEntityCollisionSize(8D);
		super.setMaxLife(40);
		super.setPassThroughEntities();
		super.setPassThroughBlocks();
		super.setArmorPiercing(0.5F);
		// Both behaviours are attached as handlers, one for ticks and one for entity hits; no
		// block-impact handler is set.
		super.onTickEvent = this::onTickEvent;
		super.onEntityImpactEvent = this::onHitEntity;
	}
	
	
	private void onTickEvent()
	{
		// Everything below runs only when field_72995_K is false, and the ServerWorld cast further
		// down depends on that.
		if(!field_70170_p.field_72995_K)
		{
			if(field_70173_aa % 2 == 0)
			{
				// The radius grows with damage as 1 + damage / 12, so a damage of 24 gives 3F. The
				// explosion's owner is the projectile itself, not the thrower.
				ExplosionAbility explosion = super.createExplosion(this, field_70170_p, func_226277_ct_(), func_226278_cu_(), func_226281_cx_(), 1F + (this.getDamage() / 12F));
				explosion.setStaticDamage(0F);
				explosion.setDamageOwner(false);
				explosion.setDestroyBlocks(true);
				explosion.setFireAfterExplosion(false);
				explosion.setDamageEntities(false);
				explosion.hasSmokeParticles();
				explosion.doExplosion();
			}
			for(int i = 0; i < 35; i++) 
			{
				// MOKU is used on even values of field_70173_aa and MOKU2 on odd ones, so the two
				// alternate between calls.
				ParticleType<SimpleParticleData> particleToUse = (field_70173_aa % 2 == 0)? ModParticleTypes.MOKU.get() : ModParticleTypes.MOKU2.get();
				double offsetX = WyHelper.randomDouble() * 5;
				double offsetY = WyHelper.randomDouble() * 5;
				double offsetZ = WyHelper.randomDouble() * 5;
				SimpleParticleData data = new SimpleParticleData(particleToUse);
				// The same value c fills red, green and blue, so each particle is a shade of grey
				// with alpha 0.75.
				float c = WyHelper.colorTolerance(0.75F);
				data.setColor(c, c, c, 0.75F);
				data.setLife(9);
				data.setSize(9F);
				WyHelper.spawnParticles(data, (ServerWorld) field_70170_p, func_226277_ct_() + offsetX, func_226278_cu_() + offsetY, func_226281_cx_() + offsetZ);
			}
		}
	}
	
	private void onHitEntity(LivingEntity entity) 
	{
		// Durations are in ticks: 10 for MOVEMENT_BLOCKED, and 100 for both DIZZY and
		// Effects.field_76421_d, the latter at amplifier 2. None of the effects is ambient or
		// shows particles.
		entity.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 10, 0, false, false));
		entity.func_195064_c(new EffectInstance(ModEffects.DIZZY.get(), 100, 0, false, false));
		entity.func_195064_c(new EffectInstance(Effects.field_76421_d, 100, 2, false, false));
	}
	
}
