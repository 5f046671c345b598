package net.talsario.cartaddon.entities.projectiles.goroextra;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.world.World;
import xyz.pixelatedw.mineminenomi.api.abilities.Ability;

/**
 * The giant thundercloud of ReworkedRaigoAbility, built with the RAIGO type. It behaves as
 * EnelRaigoProjectile does: it sinks onto the ground and releases one lightning shockwave there.
 */
public class ReworkedRaigoProjectile extends EnelRaigoProjectile
{
	public ReworkedRaigoProjectile(EntityType<Entity> type, World world)
	{
		super(type, world);
	}

	public ReworkedRaigoProjectile(World world, LivingEntity player, Ability ability)
	{
		super(GoroExtraProjectiles.RAIGO.get(), world, player, ability);
	}
}
