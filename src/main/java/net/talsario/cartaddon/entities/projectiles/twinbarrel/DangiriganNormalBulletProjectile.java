package net.talsario.cartaddon.entities.projectiles.twinbarrel;

import net.minecraft.entity.LivingEntity;
import net.minecraft.world.World;
import net.talsario.cartaddon.abilities.twinbarrel.DangiriganAbility;

import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;

/**
 * A normal bullet fired by Dangirigan; the seeking event steers these towards the marked target.
 * It is built with DANGIRIGAN_NORMAL_BULLET, the type TwinBarrelProjectiles registers for
 * it, so clients draw it with the renderer registered there.
 */
public class DangiriganNormalBulletProjectile extends AbilityProjectileEntity
{

	/**
	 * The bullet deals 6 damage and despawns after 20 ticks.
	 */
	public DangiriganNormalBulletProjectile(World world, LivingEntity player)
	{
		super(TwinBarrelProjectiles.DANGIRIGAN_NORMAL_BULLET.get(), world, player, DangiriganAbility.INSTANCE);
		this.setDamage(6.0F);
		this.setMaxLife(20);
		this.setPhysical();
		this.setAffectedByImbuing();
	}

}
