/*
 * A pillar projectile tied directly to BreakWhiteAbility's instance, with 3 damage, a life of 50
 * and a 2 by 5 by 2 collision box that passes through blocks and entities. It sets no impact or
 * tick handlers, so hits follow the base projectile behaviour.
 */
package net.talsario.cartaddon.entities.projectiles.itoextra;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.world.World;
import net.talsario.cartaddon.abilities.itoextra.BreakWhiteAbility;

import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;

public class OffWhitePillarEntity extends AbilityProjectileEntity
{
	
	public OffWhitePillarEntity(EntityType type, World world) {
		super(type, world);
	}
	public OffWhitePillarEntity(World worldIn, LivingEntity shooter) {
		super(ItoAwakeningProjectiles.OFF_WHITE.get(), worldIn, shooter, BreakWhiteAbility.INSTANCE);
		super.setDamage(3.0F);
		super.setMaxLife(50);
		super.setPassThroughEntities();
		super.setPassThroughBlocks();
		super.setEntityCollisionSize(2, 5, 2);
	}
	

}
