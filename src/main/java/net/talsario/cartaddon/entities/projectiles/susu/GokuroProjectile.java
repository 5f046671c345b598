/*
 * Implements a soot shot that deals 10 damage and, when it hits a block, leaves a stationary soot
 * cloud behind. The cloud is a nested EntityCloud subclass that carries the projectile's thrower.
 * On each server tick it finds living enemies of that thrower within 6 blocks and afflicts them
 * with four effects, and it spawns particles every fourth tick. The block-impact hook set in the
 * spawn-time constructor is what creates the cloud.
 */
package net.talsario.cartaddon.entities.projectiles.susu;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.talsario.cartaddon.abilities.susu.GokuroAbility;
import net.talsario.cartaddon.init.CartEffects;
import net.talsario.cartaddon.init.CartParticleEffects;

import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.entities.projectiles.extra.EntityCloud;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModEntityPredicates;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class GokuroProjectile extends AbilityProjectileEntity
{
	
	public GokuroProjectile(EntityType<? extends GokuroProjectile> type, World world)
	{
		super(type, world);
	}

	public GokuroProjectile(World world, LivingEntity player)
	{
		super(SusuProjectiles.GOKURO.get(), world, player, GokuroAbility.INSTANCE);
		this.setDamage(10F);
		this.onBlockImpactEvent = this::onBlockImpactEvent;
	}
	
	private void onBlockImpactEvent(BlockPos hit)
	{
		// The cloud is placed one block above the projectile's position at impact. It gets 100
		// ticks of life and zero motion so it stays where it was placed.
		SootCloudEntity sootCloudEntity = new SootCloudEntity(field_70170_p);
		sootCloudEntity.setLife(100);
		sootCloudEntity.func_70012_b(this.func_226277_ct_(), this.func_226278_cu_() + 1.0D, this.func_226281_cx_(), 0.0F, 0.0F);
		AbilityHelper.setDeltaMovement(sootCloudEntity, 0.0D, 0.0D, 0.0D);
		// The thrower must be copied because the cloud's tick uses it to pick enemy factions and
		// to leave the caster out.
		sootCloudEntity.setThrower(this.getThrower());
		field_70170_p.func_217376_c(sootCloudEntity);
	}

	public static class SootCloudEntity extends EntityCloud
	{
		public SootCloudEntity(World world)
		{
			super(world);
		}

		public SootCloudEntity(EntityType<?> type, World world)
		{
			super(type, world);
		}
		
		@Override
		public void func_70071_h_()
		{
			super.func_70071_h_();
			
			if(!this.field_70170_p.field_72995_K)
			{
				// On every server tick the cloud scans living entities within 6.0 of its position,
				// filtered to the thrower's enemy factions.
				for(LivingEntity target : WyHelper.getNearbyLiving(this.func_213303_ch(), this.field_70170_p,  6.0D, ModEntityPredicates.getEnemyFactions(this.getThrower())))
				{
					// Targets that already carry the first vanilla effect are skipped, so the four
					// effects are not refreshed every tick. Once that effect ends after 100 ticks,
					// a target still in range is hit again. Amplifier 2 means level III.
					if(this.getThrower() != target && !target.func_70644_a(Effects.field_76436_u))
					{
						target.func_195064_c(new EffectInstance(Effects.field_76436_u, 100, 2));
						target.func_195064_c(new EffectInstance(Effects.field_76440_q, 80, 2));
						target.func_195064_c(new EffectInstance(CartEffects.SOOT.get(), 100, 2));
						target.func_195064_c(new EffectInstance(ModEffects.DIZZY.get(), 80, 2));
					}
				}
				// Particles come only when the cloud's age is a multiple of 4, for example at ages
				// 4, 8 and 12.
				if(this.field_70173_aa % 4 == 0)
				{
					WyHelper.spawnParticleEffect(CartParticleEffects.GOKURO.get(), this, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_());
				}
			}
		}
		
	}
}
