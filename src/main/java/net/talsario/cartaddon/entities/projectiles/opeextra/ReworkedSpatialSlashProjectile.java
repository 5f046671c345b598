/*
 * A short-lived slash projectile whose hits pin living targets in place for a few seconds and
 * whose block impacts set off a small explosion that deals no direct damage. The constructor
 * registers two handlers, onEntityImpact and onBlockImpactEvent, which the base projectile calls
 * on collisions. Each server tick also checks the thrower's equipped ReworkedRoomAbility and
 * removes the projectile once it has no such ability or the projectile's block position falls
 * outside the room.
 */
package net.talsario.cartaddon.entities.projectiles.opeextra;

import java.io.Serializable;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.talsario.cartaddon.abilities.opeextra.ReworkedRoomAbility;
import net.talsario.cartaddon.init.CartEffects;

import xyz.pixelatedw.mineminenomi.api.abilities.ExplosionAbility;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.haki.HakiDataCapability;
import xyz.pixelatedw.mineminenomi.entities.mobs.OPEntity;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.particles.effects.CommonExplosionParticleEffect;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;

public class ReworkedSpatialSlashProjectile extends AbilityProjectileEntity {

	public ReworkedSpatialSlashProjectile(EntityType type, World world) {
		super(type, world);
	}

	/**
	 * The standard constructor used to settle defaults
	 */
	public ReworkedSpatialSlashProjectile(World world, LivingEntity player) {
		// Twenty ticks of life, passing through entities and a very high block limit let one slash
		// sweep through a crowd and across terrain before expiring.
		super((EntityType)OpeExtraProjectiles.SPATIAL_SLASH.get(), world, player);
		this.setDamage(3.0F);
		this.setArmorPiercing(1F);
		this.setPassThroughEntities();
		this.setMaxLife(20);
		this.setBlocksAffectedLimit(10000);
		this.setUnavoidable();
		this.setSourceHakiNature(SourceHakiNature.SPECIAL);
		// The intersection cast with Serializable makes the method reference serializable as well
		// as matching the handler interface.
		this.onEntityImpactEvent = (IOnEntityImpact & Serializable) this::onEntityImpact;
	    this.onBlockImpactEvent = (IOnBlockImpact & Serializable) this::onBlockImpactEvent;
	}

	@SuppressWarnings("unchecked")
	private void onEntityImpact(LivingEntity entity) 
	{
		
		// Compares Busoshoku Haki experience, so a target at or above the thrower's level gets the
		// lighter branch; for example, with equal values the target is held for 40 ticks instead
		// of 80.
		boolean hakiCondition = (HakiDataCapability.get(entity).getBusoshokuHakiExp() >= HakiDataCapability.get(this.getThrower()).getBusoshokuHakiExp());
		if(!hakiCondition) 
		{
			// Weaker targets are held for 80 ticks; the false flags hide ambient and particle
			// display for these effects.
			entity.func_195064_c(new EffectInstance(ModEffects.ANTI_KNOCKBACK.get(), 80, 0, false, false));
			entity.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 80, 0, false, false));
			if(entity instanceof PlayerEntity) entity.func_195064_c(new EffectInstance(ModEffects.NO_HANDS.get(), 60, 0));
			// OPEntity mobs also lose their abilities and hands for the full 80 ticks.
			if(entity instanceof OPEntity) 
			{
				entity.func_195064_c(new EffectInstance(CartEffects.DISABLED_ABILITIES.get(), 80, 0));
				entity.func_195064_c(new EffectInstance(ModEffects.NO_HANDS.get(), 80, 0));
			}
		}
		else 
		{
			// Stronger or equal targets still lose their hands for 60 ticks but are held in place
			// for only 40.
			entity.func_195064_c(new EffectInstance(ModEffects.NO_HANDS.get(), 60, 0));
			entity.func_195064_c(new EffectInstance(ModEffects.ANTI_KNOCKBACK.get(), 40, 0, false, false));
			entity.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 40, 0, false, false));
		}
	}

	@Override
	public void func_70071_h_()  
	{
		super.func_70071_h_();

		// Runs only on the server, and only once both projectile and thrower have lived at least
		// one tick.
		if (!this.field_70170_p.field_72995_K && this.getThrower() != null && this.field_70173_aa > 0 && this.getThrower().field_70173_aa > 0)
		{
			ReworkedRoomAbility roomAbility = AbilityDataCapability.get(this.getThrower()).getEquippedAbility(ReworkedRoomAbility.INSTANCE);
			// Without the Room ability equipped there is no room to test against, so the
			// projectile is removed.
			if (roomAbility == null)
				this.func_70106_y();
			else if (!roomAbility.isPositionInRoom(this.func_233580_cy_()))
				this.func_70106_y();
		}
	}
	
	private void onBlockImpactEvent(BlockPos hit) 
	{
		// Explosion of power 4 centred on the hit block; static damage 0 leaves only the blast's
		// block and particle effects.
		ExplosionAbility explosion = super.createExplosion(this.getThrower(), this.field_70170_p, hit.func_177958_n(), hit.func_177956_o(), hit.func_177952_p(), 4F);
		explosion.setStaticDamage(0F);
	    explosion.setSmokeParticles((ParticleEffect) new CommonExplosionParticleEffect(3));
		explosion.doExplosion();
	}
}
