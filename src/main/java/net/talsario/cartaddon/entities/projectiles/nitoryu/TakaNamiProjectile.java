/*
 * A heavy piercing projectile that makes its victims bleed and blasts blocks where it lands. The
 * constructor sets its stats and wires the entity and block hooks to the two private handlers.
 * Because it passes through entities, each entity it crosses gets bleeding before a block hit sets
 * off the explosion.
 */
package net.talsario.cartaddon.entities.projectiles.nitoryu;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.ExplosionAbility;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

public class TakaNamiProjectile extends AbilityProjectileEntity {

	public TakaNamiProjectile(EntityType type, World world) {
		super(type, world);
	}

	public TakaNamiProjectile(World world, LivingEntity player, Ability ability) {
		super(NitoryuProjectiles.TAKA_NAMI.get(), world, player, ability);

		setDamage(45f);
		setArmorPiercing(0.75f);
		setPassThroughEntities();
		setCanGetStuckInGround();
		setMaxLife(60);
		
		onEntityImpactEvent = (entity) -> this.onEntityImpactEvent(entity);
		onBlockImpactEvent = (blockPos) -> this.onHitBlock(blockPos);
	}

	private void onHitBlock(BlockPos blockPos) {
		// The blast has power 5 but zero damage, no fire and entity damage off, so only blocks are
		// affected.
		ExplosionAbility explosion = super.createExplosion(this.getThrower(), this.field_70170_p, blockPos.func_177958_n(), blockPos.func_177956_o(), blockPos.func_177952_p(), 5.0F);
		explosion.setStaticDamage(0.0f);
		explosion.setFireAfterExplosion(false);
		explosion.setDamageEntities(false);
		explosion.doExplosion();
		
		// Drops remaining life to 1 from the 60 set at spawn, so the projectile does not outlast
		// its impact by much.
		this.setLife(1);
	}

	private void onEntityImpactEvent(LivingEntity entity) {
		entity.func_195064_c(new EffectInstance(ModEffects.BLEEDING.get(), 60, 0));
	}

}
