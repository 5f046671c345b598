/*
 * Builds a freezing stream for NamujiHyogaAbility with 12 damage and full armor piercing; it
 * passes through entities and lives up to 50. Each entity it touches gets FROZEN for 130 ticks.
 * The block hook places the default state of Blocks.field_205164_gk and then fires a power-3
 * explosion that does no damage. The tick hook calls that same hook at func_233580_cy_() once
 * field_70173_aa passes 2, and it also spawns a dense cloud of YUKI and YUKI2 particles.
 */
package net.talsario.cartaddon.entities.projectiles.inuokuchi;

import net.talsario.cartaddon.abilities.inuokuchi.NamujiHyogaAbility;
import net.minecraft.block.Blocks;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

import xyz.pixelatedw.mineminenomi.api.abilities.ExplosionAbility;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.protection.DefaultProtectionRules;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModParticleTypes;
import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class NamujiHyogaProjectile extends AbilityProjectileEntity
{

	public NamujiHyogaProjectile(EntityType type, World world) 
	{
		super(type, world);
	}

	public NamujiHyogaProjectile(World world, LivingEntity player)
	{
		super(OkuchiProjectiles.NAMUJI_NYOGA.get(), world, player, NamujiHyogaAbility.INSTANCE);
		this.setDamage(12F);
		this.setArmorPiercing(1F);
		this.setMaxLife(50);
		this.setPassThroughEntities();

		this.onEntityImpactEvent = this::onEntityImpactEvent;
		this.onBlockImpactEvent = this::onBlockImpactEvent;
		this.onTickEvent = this::onTickEvent;
	}

	private void onEntityImpactEvent(LivingEntity entity)
	{
		entity.func_195064_c(new EffectInstance(ModEffects.FROZEN.get(), 130, 0));
	}

	private void onBlockImpactEvent(BlockPos hit)
	{
		// Placement comes first, then the explosion at the same coordinates. Static damage 0 and
		// setDamageEntities(false) mean the blast deals no entity damage.
		AbilityHelper.placeBlockIfAllowed(getThrower(), hit, Blocks.field_205164_gk.func_176223_P(), DefaultProtectionRules.CORE_FOLIAGE_ORE_LIQUID);
		ExplosionAbility explosion = super.createExplosion(this.getThrower(), this.field_70170_p, hit.func_177958_n(), hit.func_177956_o(), hit.func_177952_p(), 3F);
		explosion.setStaticDamage(0);
		explosion.setFireAfterExplosion(false);
		explosion.setDamageEntities(false);
		explosion.doExplosion();
	}

	private void onTickEvent()
	{
		// After the first ticks, the projectile keeps freezing its current position
		if(this.field_70173_aa > 2)
		{
			BlockPos pos = this.func_233580_cy_();
			// The call goes through the hook field, not the method, so it follows whatever
			// onBlockImpactEvent holds at that moment.
			this.onBlockImpactEvent.onImpact(pos);
		}
		
		if (!super.field_70170_p.field_72995_K)
		{
			// Twenty particles per pass, with offsets of twice a random draw, spread this cloud
			// wider than the icicle trail.
			for (int i = 0; i < 20; i++)
			{
				double offsetX = WyHelper.randomDouble() * 2;
				double offsetY = WyHelper.randomDouble() * 2;
				double offsetZ = WyHelper.randomDouble() * 2;
				
				SimpleParticleData particleData = new SimpleParticleData(ModParticleTypes.YUKI.get());
				// Odd values of i switch to YUKI2, so the twenty particles split evenly into ten
				// YUKI and ten YUKI2.
				if(i % 2 == 1)
					particleData = new SimpleParticleData(ModParticleTypes.YUKI2.get());
				particleData.setLife(30);
				particleData.setSize(3F);
				WyHelper.spawnParticles(particleData, (ServerWorld) super.field_70170_p, super.func_226277_ct_() + offsetX, super.func_226278_cu_() + offsetY, super.func_226281_cx_() + offsetZ);
			}
		}
	}
}
