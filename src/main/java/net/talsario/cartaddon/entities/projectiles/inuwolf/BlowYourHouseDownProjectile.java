/*
 * Defines the projectile fired by BlowYourHouseDownAbility, wired like the scratch projectile but
 * with 18 damage, full armour piercing and a longer life. The player constructor also saves the
 * thrower's look vector at launch. The entity-impact hook uses that saved direction to shove each
 * struck entity and give it five 40-tick effects. Block hits set off an explosion with damage and
 * fire switched off, and each server tick spawns a wide cloud of MOKU particles.
 */
package net.talsario.cartaddon.entities.projectiles.inuwolf;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.talsario.cartaddon.abilities.inuwolf.BlowYourHouseDownAbility;

import xyz.pixelatedw.mineminenomi.api.abilities.ExplosionAbility;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModParticleTypes;
import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class BlowYourHouseDownProjectile extends AbilityProjectileEntity 
{

    /**
     * Scales the x and z arguments of the knockback vector built in onEntityImpactEvent, while y
     * gets 1.0.
     */
    private static final double KNOCKBACK = 7.0D;
    
	public BlowYourHouseDownProjectile(EntityType type, World world) 
	{
		super(type, world);
	}

	/**
	 * Starts as Vector3d.field_186680_a and is replaced only in the player constructor, so an
	 * instance made with the type-and-world constructor pushes along that default.
	 */
	private Vector3d lookVec = Vector3d.field_186680_a;

	
	public BlowYourHouseDownProjectile(World world, LivingEntity player) 
	{
		super(WolfProjectiles.BLOW_YOUR_HOUSE_DOWN.get(), world, player, BlowYourHouseDownAbility.INSTANCE);
		this.setDamage(18);
		this.setArmorPiercing(1.0F);
        this.setMaxLife(15);
        this.setPassThroughEntities();
        // Read once at launch, so the player turning afterwards does not change the push
        // direction.
        this.lookVec = player.func_70040_Z();
		this.onEntityImpactEvent = this::onEntityImpactEvent;
		this.onBlockImpactEvent = this::onBlockImpactEvent;
		this.onTickEvent = this::onTickEvent;
	}

	private void onEntityImpactEvent(LivingEntity entity)
	{
		// The push follows the look direction saved at launch, not the projectile's current
		// motion, and 0.15 is added on y so targets are lifted slightly.
		Vector3d speed = this.lookVec.func_72432_b().func_216372_d(KNOCKBACK, 1.0, KNOCKBACK).func_72441_c(0D, 0.15D,0D);
		AbilityHelper.setDeltaMovement(entity, speed);
		
		// All five effects last 40 ticks and pass false for both trailing flags; only the fourth
		// uses amplifier 1 instead of 0.
		entity.func_195064_c(new EffectInstance(ModEffects.DIZZY.get(), 40, 0, false, false));
		entity.func_195064_c(new EffectInstance(Effects.field_76431_k, 40, 0, false, false));
		entity.func_195064_c(new EffectInstance(Effects.field_76440_q, 40, 0, false, false));
		entity.func_195064_c(new EffectInstance(Effects.field_76421_d, 40, 1, false, false));
		entity.func_195064_c(new EffectInstance(Effects.field_76419_f, 40, 0, false, false));
	}
	
	private void onBlockImpactEvent(BlockPos hit)
	{
		ExplosionAbility explosion = this.createExplosion(this.getThrower(), this.field_70170_p, hit.func_177958_n(), hit.func_177956_o(), hit.func_177952_p(), 3.0F);
		explosion.setStaticDamage(0.0F);
		explosion.setFireAfterExplosion(false);
		explosion.setDamageEntities(false);
		explosion.doExplosion();
	}
	
	private void onTickEvent()
	{
		World world = this.field_70170_p;
		if(!world.field_72995_K)
		{
			for(int i = 0; i < 20; i++)
			{
				// Offsets are twice a random draw, ten times the scratch projectile's spread, so a
				// draw of 0.5 shifts a particle by 1.0 blocks, and 20 particles are spawned per
				// tick.
				double r1 = (double) WyHelper.randomDouble() * 2;
				double r2 = (double) WyHelper.randomDouble() * 2;
				double r3 = (double) WyHelper.randomDouble() * 2;

				SimpleParticleData particleData = new SimpleParticleData(ModParticleTypes.MOKU.get());
				particleData.setLife(30);
				particleData.setSize(3.0F);

				WyHelper.spawnParticles(particleData, (ServerWorld) world, this.func_226277_ct_() + r1, this.func_226278_cu_() + r2, this.func_226281_cx_() + r3);
			}
		}
	}
}
