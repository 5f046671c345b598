/*
 * Defines a large projectile that passes through entities and sets off a radius-10 explosion that
 * leaves fire behind when it strikes a block. The long constructor sets its stats and hooks the
 * block-impact and tick handlers. The short constructor serves the entity type's factory.
 */
package net.talsario.cartaddon.entities.projectiles.swordsmenextra;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.talsario.cartaddon.abilities.ittoryu.HiryuKaenInfernoAbility;

import xyz.pixelatedw.mineminenomi.api.abilities.ExplosionAbility;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.particles.effects.CommonExplosionParticleEffect;

public class HiryuKaenProjectile extends AbilityProjectileEntity
{

	public HiryuKaenProjectile(EntityType<Entity> type, World world)
	{
		super(type, world);
	}

	public HiryuKaenProjectile(World world, LivingEntity entity)
	{
		super(SwordsmenExtraProjectiles.HIRYU_KAEN.get(), world, entity, HiryuKaenInfernoAbility.INSTANCE);
		super.setMaxLife(60);
		super.setDamage(75F);
		super.setArmorPiercing(0.75F);
		super.setUnavoidable();
		super.setPassThroughEntities();
		super.setNoVelocityRotation();
		super.setBlockCollisionSize(3.5);
        super.setHurtTime(0);

		super.onBlockImpactEvent = this::onBlockImpactEvent;
		super.onTickEvent = this::onTickEvent;
	}
	public void onBlockImpactEvent(BlockPos hit)
	{
		// The blast is centred on the struck block's integer coordinates. The smoke effect below
		// uses the same size, 10, so the particles span the blast.
		ExplosionAbility explosion = super.createExplosion(super.getThrower(), super.field_70170_p, hit.func_177958_n(), hit.func_177956_o(), hit.func_177952_p(), 10);
        explosion.setStaticDamage(22.5F);
        // Static damage and block resistance are fixed values on the explosion rather than taken
        // from the projectile's own damage of 75.
        explosion.setStaticBlockResistance(0.25F);
        explosion.setFireAfterExplosion(true);
        explosion.setSmokeParticles(new CommonExplosionParticleEffect(10));
        explosion.doExplosion();
	}
	private void onTickEvent() { }
}
