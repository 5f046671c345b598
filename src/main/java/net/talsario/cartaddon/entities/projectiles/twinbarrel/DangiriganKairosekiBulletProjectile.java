package net.talsario.cartaddon.entities.projectiles.twinbarrel;

import net.minecraft.entity.LivingEntity;
import net.minecraft.world.World;
import net.talsario.cartaddon.abilities.twinbarrel.DangiriganAbility;

import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;

/**
 * A kairoseki bullet fired by Dangirigan when the shooter's ammo stack is kairoseki bullets. It
 * hits harder than the normal bullet. It is built with DANGIRIGAN_KAIROSEKI_BULLET type, the type
 * TwinBarrelProjectiles registers for it, so clients draw it with the renderer registered there.
 */
public class DangiriganKairosekiBulletProjectile extends AbilityProjectileEntity
{

	/**
	 * The bullet deals 8 damage and despawns after 20 ticks.
	 */
	public DangiriganKairosekiBulletProjectile(World world, LivingEntity player)
	{
		super(TwinBarrelProjectiles.DANGIRIGAN_KAIROSEKI_BULLET.get(), world, player, DangiriganAbility.INSTANCE);
		this.setDamage(8.0F);
		this.setMaxLife(20);
		this.setPhysical();
		this.setAffectedByImbuing();
	}

}
