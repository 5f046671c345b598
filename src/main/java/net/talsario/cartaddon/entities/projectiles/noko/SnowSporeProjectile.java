/*
 * A short-lived, wide spore burst that poisons every entity it sweeps through and leaves a trail
 * of spore clouds. Its 3 by 1 by 3 hit box and its pass-through of entities let one cast reach
 * several targets within its life of 15.
 */
package net.talsario.cartaddon.entities.projectiles.noko;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.talsario.cartaddon.init.CartEffects;
import net.talsario.cartaddon.init.CartParticleEffects;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class SnowSporeProjectile extends AbilityProjectileEntity {

	public SnowSporeProjectile(EntityType type, World world) {
		super(type, world);
	}

	public SnowSporeProjectile(World world, LivingEntity player, Ability ability) {
		super(NokoProjectiles.SNOW_SPORE.get(), world, player, ability);

		setDamage(3f);
		setPassThroughEntities();
		setMaxLife(15);
		setHurtTime(5);
		setEntityCollisionSize(3.0D, 1.0D, 3.0D);
		
		onEntityImpactEvent = (entity) -> this.onEntityImpactEvent(entity);
		onBlockImpactEvent = (blockPos) -> this.onBlockImpactEvent(blockPos);
		onTickEvent = () -> this.onTickEvent();
	}
	
	private void onEntityImpactEvent(LivingEntity hitEntity) {
		// Applies spore toxin for 100 at amplifier 0, which is weaker than the amplifier 1 toxin
		// that RunHyphaProjectile applies.
		hitEntity.func_195064_c(new EffectInstance(CartEffects.SPORE_TOXIN.get(), 100, 0));
	}

	/**
	 * Empty, so landing on a block adds nothing beyond the base class behaviour.
	 */
	private void onBlockImpactEvent(BlockPos hit) {
	}

	private void onTickEvent() {
		if (!this.field_70170_p.field_72995_K) {
			// Spawned every tick at the current position, so the clouds trace the flight path.
			WyHelper.spawnParticleEffect(CartParticleEffects.SPORE_CLOUD.get(), this, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_());
		}
	}

}
