/*
 * A piercing lightning projectile that ends in a large explosion, which leaves blocks standing,
 * when it hits a block. The ability-side constructor sets its stats and binds onBlockImpactEvent
 * as its block-impact handler. Because it passes through entities, hitting one does not end it.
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
import xyz.pixelatedw.mineminenomi.particles.effects.goro.LightningExplosionParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class HighVoltageDragonProjectile extends AbilityProjectileEntity {

	public HighVoltageDragonProjectile(EntityType<?> type, World worldIn)
	{
		super(type, worldIn);
	}

	public HighVoltageDragonProjectile(World worldIn, LivingEntity throwerIn, Ability abilityIn) 
	{
		super(GoroExtraProjectiles.HIGH_VOLTAGE_DRAGON.get(), worldIn, throwerIn, abilityIn);
		this.setDamage(60.0F);
		this.setPhysical();
		this.setPassThroughEntities();
		this.setArmorPiercing(1.0F);
		// The intersection cast makes the stored method reference implement Serializable as well
		// as IOnBlockImpact.
		this.onBlockImpactEvent = (IOnBlockImpact & Serializable) this::onBlockImpactEvent;
	}

	private void onBlockImpactEvent(BlockPos hit) 
	{
		// Particles spawn at the projectile's own position before the guard, so they appear even
		// when the explosion is skipped.
		WyHelper.spawnParticleEffect(ModParticleEffects.GENERIC_LIGHTNING_USE.get(), this, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_());
		if (this.field_70173_aa < 0) return;
		// The projectile itself, not getThrower(), is the explosion source. Power 16 with a fixed
		// 25 damage, and block destruction is off.
		ExplosionAbility explosion = super.createExplosion(this, field_70170_p, hit.func_177958_n(), hit.func_177956_o(), hit.func_177952_p(), 16F);
		explosion.setStaticDamage(25F);
		explosion.setSmokeParticles(new LightningExplosionParticleEffect(20));
		explosion.setDestroyBlocks(false);
		explosion.doExplosion();
		this.func_70106_y();
	}

}
