/*
 * Defines a light, short-lived projectile for an ability's core that passes through entities.
 * Entity hits cause bleeding and dehydration, and block hits set off a small blast.
 */
package net.talsario.cartaddon.entities.projectiles.mori;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.ExplosionAbility;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.particles.effects.CommonExplosionParticleEffect;

public class PiercingBlowsProjectile extends AbilityProjectileEntity
{

	public PiercingBlowsProjectile(EntityType type, World world)
	{
		super(type, world);
	}

	public PiercingBlowsProjectile(World world, LivingEntity player, Ability ability)
	{
		// As in KinnikuGatlingProjectile, ability.getCore() is called here, so a null ability
		// throws before any settings apply.
		super((EntityType) MoriProjectiles.PIERCING_BLOWS.get(), world, player, ability.getCore());
		this.setDamage(5f);
		this.setArmorPiercing(0.75f);
		this.setMaxLife(18);
		this.setPassThroughEntities();
		this.setHurtTime(10);
		this.onEntityImpactEvent = this::onEntityImpactEvent;
		this.onBlockImpactEvent = this::onBlockImpactEvent;
	}

	private void onEntityImpactEvent(LivingEntity entity)
	{
		// These 80-tick effects are shorter than the skewer's 300 and the pillar's 150.
		entity.func_195064_c(new EffectInstance(ModEffects.BLEEDING.get(), 80, 0));
		entity.func_195064_c(new EffectInstance(ModEffects.DEHYDRATION.get(), 80, 0));
	}
	
	private void onBlockImpactEvent(BlockPos hit)
	{
		// A size-2 blast with static damage 0, no fire and the same
		// CommonExplosionParticleEffect(3) smoke as the skewer. Block and entity settings are left
		// to ExplosionAbility's defaults.
		ExplosionAbility explosion = super.createExplosion(this.getThrower(), this.field_70170_p, hit.func_177958_n(), hit.func_177956_o(), hit.func_177952_p(), 2F);
		explosion.setStaticDamage(0f);
		explosion.setFireAfterExplosion(false);
		explosion.setSmokeParticles(new CommonExplosionParticleEffect(3));
		explosion.doExplosion();
	}
}
