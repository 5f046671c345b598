/*
 * Builds the ghost projectile. The ability constructor sets its damage, lifetime and collision
 * size and wires both impact handlers. The entity handler hands off to the block handler, so a
 * direct hit and a ground landing end in the same explosion.
 */
package net.talsario.cartaddon.entities.projectiles.horoextra;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.ExplosionAbility;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.particles.effects.CommonExplosionParticleEffect;

/**
 * The giant ghost of ReworkedTokuHollowAbility: a slow projectile that explodes where it lands. A
 * target it hits directly is also left negative.
 */
public class NewTokuHollowProjectile extends AbilityProjectileEntity {

	public NewTokuHollowProjectile(EntityType type, World world) {
		super(type, world);
	}

	public NewTokuHollowProjectile(World world, LivingEntity player, Ability ability) {
		super(HoroExtraProjectiles.NEW_TOKU_HOLLOW.get(), world, player, ability);

		this.setDamage(40);
		this.setMaxLife(100);
		this.setEntityCollisionSize(3);
		this.onEntityImpactEvent = this::onEntityImpactEvent;
		this.onBlockImpactEvent = this::onBlockImpactEvent;
	}

	private void onEntityImpactEvent(LivingEntity hitEntity) {
		// 200 ticks is ten seconds at 20 ticks per second; amplifier 0 is the first level.
		hitEntity.func_195064_c(new EffectInstance(ModEffects.NEGATIVE.get(), 200, 0));
		// Passes the victim's block position, so the blast centers on the entity that was hit.
		this.onBlockImpactEvent(hitEntity.func_233580_cy_());
	}

	/**
	 * An explosion of size 6 that does not hurt the thrower.
	 */
	private void onBlockImpactEvent(BlockPos pos) {
		// The coordinates are the integer block corner of pos, with no half-block offset.
		ExplosionAbility explosion = super.createExplosion(this.getThrower(), this.field_70170_p, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), 6);
		explosion.setStaticDamage(30);
		explosion.setExplosionSound(true);
		explosion.setDamageOwner(false);
		explosion.setDestroyBlocks(true);
		explosion.setSmokeParticles(new CommonExplosionParticleEffect(4));
		explosion.setDamageEntities(true);
		explosion.doExplosion();
	}

}
