/*
 * Defines a large water projectile that passes through blocks and entities for up to 30 ticks. It
 * uses a 2.0 entity collision size. Instead of relying only on real impacts, the server-side tick
 * handler calls the block-impact handler on the projectile's own block every tick after the
 * second. This carves a radius-3 tunnel of destroyed blocks along its path. Each tick it also
 * sprays two kinds of particles around itself.
 */
package net.talsario.cartaddon.entities.projectiles.fishmankarateextra;

import java.io.Serializable;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.talsario.cartaddon.abilities.fishmankarateextra.ReworkedMizuTaihoAbility;

import xyz.pixelatedw.mineminenomi.api.abilities.ExplosionAbility;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.entities.projectiles.fishmankarate.FishmanKarateProjectiles;
import xyz.pixelatedw.mineminenomi.particles.effects.WaterExplosionParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class ReworkedMizuTaihoProjectile extends AbilityProjectileEntity {
	
	public ReworkedMizuTaihoProjectile(EntityType type, World world)
	{
		super(type, world);
	}
	
	public ReworkedMizuTaihoProjectile(World world, LivingEntity player)
	{
		// The projectile reuses the base mod's MIZU_TAIHO entity type but attaches the reworked
		// ability instance.
		super(FishmanKarateProjectiles.MIZU_TAIHO.get(), world, player, ReworkedMizuTaihoAbility.INSTANCE);
		this.setDamage(50F);
		this.setPassThroughEntities();
		// Because it passes through blocks, block hits alone would not trigger an explosion along
		// the path, so the tick handler supplies them.
		this.setPassThroughBlocks();
		this.setMaxLife(30);
		this.setEntityCollisionSize(2.0D);
		this.onBlockImpactEvent = (AbilityProjectileEntity.IOnBlockImpact & Serializable) this::onBlockImpactEvent;
		this.onTickEvent = (AbilityProjectileEntity.IOnTick & Serializable) this::onTickEvent;
	}
	
	private void onBlockImpactEvent(BlockPos hit)
	{
		// Explosion power 3 with block destruction on means each call removes terrain around the
		// given position.
		ExplosionAbility explosion = super.createExplosion(this.getThrower(), this.field_70170_p, hit.func_177958_n(), hit.func_177956_o(), hit.func_177952_p(), 3F);
		explosion.setStaticDamage(15F);
		explosion.setExplosionSound(false);
		explosion.setDamageOwner(false);
		explosion.setDestroyBlocks(true);
		explosion.setFireAfterExplosion(false);
		explosion.setSmokeParticles(new WaterExplosionParticleEffect());
		// Entity damage is off, so the 15 static damage does not reach entities through this
		// explosion. Entities are hurt only by the 50 damage from the projectile passing through
		// them.
		explosion.setDamageEntities(false);
		explosion.doExplosion();
	}

	private void onTickEvent()
	{
		// Particle spawning needs the cast to ServerWorld, so the whole handler runs only on the
		// server.
		if (!this.field_70170_p.field_72995_K)
		{
			// After the first ticks, explode at the projectile's own position every tick
			if (this.field_70173_aa > 2)
			{
				BlockPos pos = this.func_233580_cy_();
				// The handler is called through the field rather than the private method, so it
				// reaches whatever the field currently holds.
				this.onBlockImpactEvent.onImpact(pos);
			}
			// Each of the 15 iterations places both particle types at the same random offset, one
			// with speed -0.1 and one with 0.1.
			for (int i = 0; i < 15; i++)
			{
				double offsetX = WyHelper.randomDouble() / 2.0D;
				double offsetY = WyHelper.randomDouble() / 2.0D;
				double offsetZ = WyHelper.randomDouble() / 2.0D;
				((ServerWorld)this.field_70170_p).func_195598_a(ParticleTypes.field_197630_w, this.func_226277_ct_() + offsetX, this.func_226278_cu_() + offsetY, this.func_226281_cx_() + offsetZ, 1, 0.0D, 0.0D, 0.0D, -0.1D);
				((ServerWorld)this.field_70170_p).func_195598_a(ParticleTypes.field_197612_e, this.func_226277_ct_() + offsetX, this.func_226278_cu_() + offsetY, this.func_226281_cx_() + offsetZ, 1, 0.0D, 0.0D, 0.0D, 0.1D);
			}
		}
	}
}
