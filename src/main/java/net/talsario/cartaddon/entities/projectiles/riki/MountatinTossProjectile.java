/*
 * Defines a large ability projectile with no gravity, registered as MOUNTAIN_TOSS in
 * RikiProjectiles. The constructor sets its size, damage and hit rules. When it hits a block it
 * sets off a size-20 explosion, then sets its life to 0.
 */
package net.talsario.cartaddon.entities.projectiles.riki;

import net.talsario.cartaddon.entities.projectiles.CartAbilityProjectile;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.ExplosionAbility;

public class MountatinTossProjectile extends CartAbilityProjectile {

	/**
	 * Takes only the type and world, with no thrower or ability. This matches the (type, world)
	 * shape of the MountatinTossProjectile::new factory passed in RikiProjectiles.
	 */
	public MountatinTossProjectile(EntityType<Entity> type, World world) {
		super(type, world);
	}

	public MountatinTossProjectile(World world, LivingEntity player, Ability ability) {
		super((EntityType) RikiProjectiles.MOUNTAIN_TOSS.get(), world, player, ability);
		super.setBlocksAffectedLimit(42875);
		super.setArmorPiercing(0.75F);
		this.setEntityCollisionSize(21, 20, 21);
		this.setAffectedByHardening();
		this.setGravity(0);
		this.setDamage(15);
		// Points the block impact hook at the method below, so each block hit sets off the
		// explosion.
		this.onBlockImpactEvent = this::onBlockImpactEvent;
	}


	public void onBlockImpactEvent(BlockPos hit) {
		ExplosionAbility ex = super.createExplosion(this.getThrower(), super.field_70170_p, (double) hit.func_177958_n(), (double) hit.func_177956_o(),
				(double) hit.func_177952_p(), 20);
		ex.setStaticDamage(25.0f);
		ex.setStaticBlockResistance(0.25F);
		ex.setFireAfterExplosion(false);
		ex.doExplosion();
		ex.setDamageOwner(true);
		// Life is set to 0 after the blast, so the explosion on the first block hit ends the
		// projectile's remaining lifetime.
		this.setLife(0);
	}
}
