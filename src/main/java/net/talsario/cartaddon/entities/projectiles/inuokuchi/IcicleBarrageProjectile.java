/*
 * Builds an icicle projectile for IcicleBarrageAbility that falls under 0.015 gravity and lives up
 * to 400. An entity it hits gets FROZEN for 40 ticks. At a block it hits, the default state of
 * Blocks.field_205164_gk is placed through AbilityHelper under the CORE_FOLIAGE_ORE_LIQUID rules.
 * Each pass of the tick hook spawns two YUKI particles.
 */
package net.talsario.cartaddon.entities.projectiles.inuokuchi;

import net.talsario.cartaddon.abilities.inuokuchi.IcicleBarrageAbility;
import net.minecraft.block.Blocks;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.protection.DefaultProtectionRules;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModParticleTypes;
import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class IcicleBarrageProjectile extends AbilityProjectileEntity
{

	public IcicleBarrageProjectile(EntityType type, World world) 
	{
		super(type, world);
	}

	public IcicleBarrageProjectile(World world, LivingEntity player) 
	{
		super(OkuchiProjectiles.ICICLE_BARRAGE.get(), world, player, IcicleBarrageAbility.INSTANCE);
		this.setDamage(12F);
		this.setArmorPiercing(.75F);
		this.setGravity(.015F);
		this.setMaxLife(400);
		// Tags the inherited damage source as projectile damage.
		this.setDamageSource(this.getDamageSource().setProjectile());
		this.onEntityImpactEvent = this::onEntityImpactEvent;
		this.onBlockImpactEvent = this::onBlockImpactEvent;
		this.onTickEvent = this::onTickEvent;
	}

	private void onEntityImpactEvent(LivingEntity entity)
	{
		entity.func_195064_c(new EffectInstance(ModEffects.FROZEN.get(), 40, 0));
	}

	private void onBlockImpactEvent(BlockPos hit)
	{
		// Placement goes through placeBlockIfAllowed with the thrower and a protection rule set,
		// rather than setting the block directly.
		AbilityHelper.placeBlockIfAllowed(this.getThrower(), hit, Blocks.field_205164_gk.func_176223_P(), DefaultProtectionRules.CORE_FOLIAGE_ORE_LIQUID);
	}

	private void onTickEvent()
	{
		// The ServerWorld cast below is only reached when field_72995_K is false.
		if (!super.field_70170_p.field_72995_K)
		{
			for (int i = 0; i < 2; i++)
			{
				// The offsets use the same one-fifth scaling and 0.4 drop of the second coordinate
				// as SonicBoomProjectile. Unlike there, both particles spawn on every pass.
				double offsetX = WyHelper.randomDouble() / 5;
				double offsetY = WyHelper.randomDouble() / 5;
				double offsetZ = WyHelper.randomDouble() / 5;
				
				SimpleParticleData data = new SimpleParticleData(ModParticleTypes.YUKI.get());
				// Life 12 makes this trail shorter-lived than the 30 used by
				// NamujiHyogaProjectile.
				data.setLife(12);
				data.setSize(3F);
				WyHelper.spawnParticles(data, (ServerWorld) super.field_70170_p, super.func_226277_ct_() + offsetX, super.func_226278_cu_() - .4 + offsetY, super.func_226281_cx_() + offsetZ);
			}
		}
	}
}
