/*
 * A lightning wolf projectile with 50 direct damage that passes through entities and sets off a
 * small explosion when it hits a block. Compared with the bird and dragon, its explosion has much
 * less power (2 rather than 16) but more fixed damage (35 rather than 25). It also sets no smoke
 * particle effect.
 */
package net.talsario.cartaddon.entities.projectiles.goroextra;

import java.io.Serializable;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.ExplosionAbility;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.init.ModParticleEffects;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class MediumVoltageWolfProjectile extends AbilityProjectileEntity {

	public MediumVoltageWolfProjectile(EntityType<?> type, World worldIn)
	{
		super(type, worldIn);
	}

	public MediumVoltageWolfProjectile(World worldIn, LivingEntity throwerIn, Ability abilityIn) 
	{
		super(GoroExtraProjectiles.MEDIUM_VOLTAGE_WOLF.get(), worldIn, throwerIn, abilityIn);
		this.setDamage(50.0F);
		this.setPhysical();
		this.setPassThroughEntities();
		// The intersection cast makes the stored handler Serializable as well as an
		// IOnBlockImpact.
		this.onBlockImpactEvent = (IOnBlockImpact & Serializable) this::onBlockImpactEvent;
	}

	private void onBlockImpactEvent(BlockPos hit) 
	{
		// Lightning particles spawn before the guard below, so they still appear when
		// field_70173_aa is negative and neither the explosion nor func_70106_y runs.
		WyHelper.spawnParticleEffect(ModParticleEffects.GENERIC_LIGHTNING_USE.get(), this, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_());
		if (this.field_70173_aa < 0) return;
		// The projectile, not its thrower, is the explosion source. Power 2 keeps the blast small,
		// and block destruction is turned off next.
		ExplosionAbility explosion = super.createExplosion(this, field_70170_p, hit.func_177958_n(), hit.func_177956_o(), hit.func_177952_p(), 2F);
		explosion.setStaticDamage(35F);
		explosion.setDestroyBlocks(false);
		explosion.doExplosion();
		this.func_70106_y();
	}

}
