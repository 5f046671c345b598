/*
 * A fist-type projectile that passes through entities, can lodge in the ground and has a max life
 * of 12. When it hits a living entity, it pushes that entity along a direction captured from the
 * shooter at launch. The launching constructor stores the shooter's func_70040_Z vector in
 * lookVec, and the impact handler reads it later, so the push does not follow the projectile's
 * later heading.
 */
package net.talsario.cartaddon.entities.projectiles.hebianaconda;

import java.io.Serializable;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.damagesource.AbilityDamageSource;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;

public class HebigamiTsukiYamatoNoOrochiProjectile extends AbilityProjectileEntity
{
	private static final double KNOCKBACK = 1.0D;
	/**
	 * Starts as Vector3d.field_186680_a, and only the launching constructor replaces it, so an
	 * entity built through the world constructor has no stored launch direction.
	 */
	private Vector3d lookVec = Vector3d.field_186680_a;

	public HebigamiTsukiYamatoNoOrochiProjectile(EntityType type, World world)
	{
		super(type, world);
	}
	
	public HebigamiTsukiYamatoNoOrochiProjectile(World world, LivingEntity player, Ability ability)
	{
		super(HebiAnacondaProjectiles.HEBIGAMI_TSUKI_YAMATO_NO_OROCHI.get(), world, player, ability.getCore());
		
		this.setDamage(10);
		this.setMaxLife(12);
		this.setCanGetStuckInGround();
		this.setPassThroughEntities();
		this.setFist();
		this.setEntityCollisionSize(5, 3, 5);
		this.lookVec = player.func_70040_Z();
		
		this.setDamageSource((AbilityDamageSource) this.getDamageSource());
		
		// The intersection cast makes the method reference serializable as well as an
		// IOnEntityImpact.
		this.onEntityImpactEvent = (IOnEntityImpact & Serializable)this::onEntityImpactEvent;
	}
	
	private void onEntityImpactEvent(LivingEntity hitEntity)
	{	
		// With KNOCKBACK at 1.0, the per-axis factors passed are 7, 1 and 7, and 0.15 is then
		// added on the vertical axis so the target is lifted slightly.
		Vector3d speed = this.lookVec.func_72432_b().func_216372_d(KNOCKBACK * 7, KNOCKBACK, KNOCKBACK * 7).func_72441_c(0.0D, 0.15D, 0.0D);
		AbilityHelper.setDeltaMovement(hitEntity, speed);
		
	}
}
