/*
 * Defines a projectile for AxeDialAbility that deals 45 damage, has a max life of 40, may affect
 * up to 256 blocks and passes through entities. When it strikes a block it sets off a size-3
 * explosion with 15 static damage at that block.
 */
package net.talsario.cartaddon.entities.projectiles.skyfolk;

import java.io.Serializable;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.talsario.cartaddon.abilities.skyfolk.AxeDialAbility;

import xyz.pixelatedw.mineminenomi.api.abilities.ExplosionAbility;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.particles.effects.CommonExplosionParticleEffect;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;

public class CartAxeDialProjectile extends AbilityProjectileEntity {
	
	/**
	 * Used by the factory registered in SkyFolkProjectiles through CartAxeDialProjectile::new. It
	 * sets no damage, limits or handler, so those values come only from the thrower constructor
	 * below.
	 */
	public CartAxeDialProjectile(EntityType type, World world) {
		super(type, world);
	}
	
	public CartAxeDialProjectile(World world, LivingEntity entity) {
		super((EntityType)SkyFolkProjectiles.AXE_DIAL.get(), world, entity, AxeDialAbility.INSTANCE);

		this.setDamage(45.0F);
		this.setMaxLife(40);
		this.setBlocksAffectedLimit(256);
        this.setPassThroughEntities();
        
		// Casting to an intersection with Serializable makes the stored method reference
		// serializable as well as an IOnBlockImpact.
		this.onBlockImpactEvent = (IOnBlockImpact & Serializable) this::onBlockImpactEvent;
	}
	
	private void onBlockImpactEvent(BlockPos hit) {
		ExplosionAbility explosion = super.createExplosion(this.getThrower(), this.field_70170_p, hit.func_177958_n(), hit.func_177956_o(), hit.func_177952_p(), 3.0F);
		
		explosion.setStaticDamage(15F);
		explosion.setSmokeParticles((ParticleEffect)new CommonExplosionParticleEffect(3));
		explosion.doExplosion();
	}
	
}
