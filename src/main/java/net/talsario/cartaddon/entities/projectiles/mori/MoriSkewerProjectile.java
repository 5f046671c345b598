/*
 * Defines a hard-hitting skewer projectile for MoriSkewerAbility that can lodge in the ground and
 * passes through entities. No max life is set, so the base value applies. Entity hits apply three
 * lasting effects, and block hits set off an explosion.
 */
package net.talsario.cartaddon.entities.projectiles.mori;

import net.talsario.cartaddon.abilities.mori.MoriSkewerAbility;
import net.talsario.cartaddon.init.CartEffects;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.api.abilities.ExplosionAbility;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.particles.effects.CommonExplosionParticleEffect;

public class MoriSkewerProjectile extends AbilityProjectileEntity
{

	public MoriSkewerProjectile(EntityType type, World world)
	{
		super(type, world);
	}

	public MoriSkewerProjectile(World world, LivingEntity player)
	{
		super((EntityType) MoriProjectiles.MORI_SKEWER.get(), world, player, MoriSkewerAbility.INSTANCE);
		// Damage 75 and armor piercing 0.85 are the highest values among the Mori projectiles.
		this.setDamage(75f);
		this.setArmorPiercing(0.85f);
		this.setCanGetStuckInGround();
		this.setPassThroughEntities();
		this.onEntityImpactEvent = this::onEntityImpactEvent;
		this.onBlockImpactEvent = this::onBlockImpactEvent;
	}
	
	private void onEntityImpactEvent(LivingEntity entity)
	{
		// Bleeding and dehydration last 300 ticks, while OVERGROWN, from the addon's CartEffects,
		// lasts 100; all three use amplifier 0.
		entity.func_195064_c(new EffectInstance(ModEffects.BLEEDING.get(), 300, 0));
		entity.func_195064_c(new EffectInstance(ModEffects.DEHYDRATION.get(), 300, 0));
		entity.func_195064_c(new EffectInstance(CartEffects.OVERGROWN.get(), 100, 0));
	}
	
	private void onBlockImpactEvent(BlockPos hit)
	{
		// Size 4 with static damage 25. Only fire and smoke are configured, so block breaking,
		// sound and entity damage stay at whatever ExplosionAbility does by default.
		ExplosionAbility explosion = super.createExplosion(this.getThrower(), this.field_70170_p, hit.func_177958_n(), hit.func_177956_o(), hit.func_177952_p(), 4F);
		explosion.setStaticDamage(25f);
		explosion.setFireAfterExplosion(false);
		explosion.setSmokeParticles(new CommonExplosionParticleEffect(3));
		explosion.doExplosion();
	}

}
