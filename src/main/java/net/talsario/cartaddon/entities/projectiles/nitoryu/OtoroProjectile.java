/*
 * A slashing projectile for the Otoro ability that sets off a small explosion wherever it strikes
 * a block. The casting constructor sets its stats and points the inherited block-impact hook at
 * the private handler. That handler builds the explosion, configures it and then fires it, in that
 * order.
 */
package net.talsario.cartaddon.entities.projectiles.nitoryu;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.talsario.cartaddon.abilities.nitoryu.OtoroAbility;

import xyz.pixelatedw.mineminenomi.api.abilities.ExplosionAbility;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.particles.effects.CommonExplosionParticleEffect;

public class OtoroProjectile extends AbilityProjectileEntity {

	public OtoroProjectile(EntityType type, World world) {
		super(type, world);
	}

	public OtoroProjectile(World world, LivingEntity player) {
		super(NitoryuProjectiles.OTORO.get(), world, player, OtoroAbility.INSTANCE);

		setDamage(15.0f);
		setMaxLife(40);
		setBlocksAffectedLimit(512);
		setDamageSource(this.getDamageSource().setSlash());
		// Inside the lambda the call resolves to the private method and not to this field, because
		// Java keeps field names and method names apart.
		this.onBlockImpactEvent = (blockPos) -> 
			this.onBlockImpactEvent(blockPos);
	}

	private void onBlockImpactEvent(BlockPos hit) {
		ExplosionAbility explosion = super.createExplosion(this.getThrower(), this.field_70170_p, hit.func_177958_n(), hit.func_177956_o(), hit.func_177952_p(), 1.0f);
		explosion.setStaticDamage(5.0f);
		explosion.setSmokeParticles(new CommonExplosionParticleEffect(3));
		explosion.doExplosion();
	}

}
