/*
 * Defines the Bolo Breath projectile. It does no damage by contact and passes through entities.
 * Its harm comes from a fiery explosion of power 5.5 wherever it hits a block, with up to 2000
 * blocks affected. While alive for its 60-unit life, each server tick spawns five large grey
 * particles near it. This particle cloud is its only visible body, because SeiryuProjectiles
 * renders its model at scale 0. The two event handlers are wired in the firing constructor.
 * Without that wiring, neither the explosion nor the particles happen.
 */
package net.talsario.cartaddon.entities.projectiles.uoseiryu;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.talsario.cartaddon.abilities.uoseriyu.BoloBreathAbility;

import xyz.pixelatedw.mineminenomi.api.abilities.ExplosionAbility;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.init.ModParticleTypes;
import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class BoloBreathProjectile extends AbilityProjectileEntity
{

	public BoloBreathProjectile(EntityType type, World world)
	{
		super(type, world);
	}
	
	public BoloBreathProjectile(World world, LivingEntity playerEntity)
	{
		super(SeiryuProjectiles.BOLO_BREATH.get(), world, playerEntity, BoloBreathAbility.INSTANCE);
		// Direct damage and armour piercing are zero, so entities take harm only from the
		// block-impact explosion.
		this.setDamage(0);
		this.setArmorPiercing(0);
		this.setPassThroughEntities();
		// The limit of 2000 blocks is far above Kaifu's 512, which lets the breath's explosions
		// reshape much more terrain.
		this.setBlocksAffectedLimit(2000);
		this.setMaxLife(60);
		this.onTickEvent = this::onTickEvent;
		this.onBlockImpactEvent = this::onHitBlock;
	}
	
	private void onHitBlock(BlockPos blockPos)
	{
		// The explosion is centred on the integer coordinates of the struck block, with the
		// thrower as its source, at power 5.5.
		ExplosionAbility explosion = super.createExplosion(this.getThrower(), this.field_70170_p, blockPos.func_177958_n(), blockPos.func_177956_o(), blockPos.func_177952_p(), 5.5F);
		// The flag is set before doExplosion, so the blast sets fire as part of the explosion.
		explosion.setFireAfterExplosion(true);
		explosion.doExplosion();
	}
	
	private void onTickEvent()
	{
		// Particles are sent only from the server side. The ServerWorld cast below relies on this
		// guard.
		if(!this.field_70170_p.field_72995_K)
		{
			// Five particles are spawned per tick. Each gets its own random offset on all three
			// axes, scaled by 2, from the projectile's position.
			for (int i = 0; i < 5; i++) 
			{
				double offsetX = WyHelper.randomDouble() * 2;
				double offsetY = WyHelper.randomDouble() * 2;
				double offsetZ = WyHelper.randomDouble() * 2;
				
				SimpleParticleData particleData = new SimpleParticleData(ModParticleTypes.MERA.get());
				// A single tolerance value goes to red, green and blue alike, so every particle is
				// a shade of grey near 0.65, at alpha 0.35.
				float c = WyHelper.colorTolerance(0.65F);
				particleData.setColor(c, c, c, 0.35f);
				particleData.setLife(30);
				// Particles of size 15 that live for 30 make the breath look like a thick cloud
				// despite the invisible model.
				particleData.setSize(15.0f);
				WyHelper.spawnParticles(particleData, (ServerWorld) this.field_70170_p, this.func_226277_ct_() + offsetX, this.func_226278_cu_() + offsetY, this.func_226281_cx_() + offsetZ);
			}
		}
	}

}
