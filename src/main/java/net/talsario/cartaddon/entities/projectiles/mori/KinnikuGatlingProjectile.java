/*
 * Defines a large fist projectile for an ability's core that lives 16 ticks, can lodge in the
 * ground and passes through entities. The constructor routes entity and block impacts to the two
 * private handlers. Entity hits stack six short effects, and block hits set off a block-breaking
 * explosion that spares entities and the owner.
 */
package net.talsario.cartaddon.entities.projectiles.mori;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.ExplosionAbility;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

public class KinnikuGatlingProjectile extends AbilityProjectileEntity
{
	
	public KinnikuGatlingProjectile(EntityType type, World world)
	{
		super(type, world);
	}

	public KinnikuGatlingProjectile(World world, LivingEntity player, Ability ability)
	{
		// ability.getCore() is called before anything else, so a null ability throws here before
		// any setting is applied.
		super((EntityType) MoriProjectiles.KINNIKU_GATLING.get(), world, player, ability.getCore());
		this.setDamage(18f);
		this.setMaxLife(16);
		this.setCanGetStuckInGround();
		this.setPassThroughEntities();
		super.setFist();
		// The middle value of the 5, 3, 5 collision box is lower than the 5 by 5 size registered
		// for KINNIKU_GATLING.
		this.setEntityCollisionSize(5d, 3d, 5d);
		this.setDamageSource(this.getDamageSource());
		// The method references bound here keep the handlers private while the base class invokes
		// them through its event fields.
		this.onBlockImpactEvent = this::onBlockImpactEvent;
 		this.onEntityImpactEvent = this::onEntityImpactEvent;
	}

  /**
   * Applies four ModEffects effects and two vanilla Effects entries, each for 20 ticks at
   * amplifier 0 with both trailing flags false, so every hit renews the same 20-tick set.
   */
  private void onEntityImpactEvent(LivingEntity hitEntity)
  {
    hitEntity.func_195064_c((new EffectInstance(ModEffects.PARALYSIS.get(), 20, 0, false, false)));
    hitEntity.func_195064_c((new EffectInstance(ModEffects.ANTI_KNOCKBACK.get(), 20, 0, false, false)));
    hitEntity.func_195064_c((new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 20, 0, false, false)));
    hitEntity.func_195064_c((new EffectInstance(ModEffects.DIZZY.get(), 20, 0, false, false)));
    hitEntity.func_195064_c(new net.minecraft.potion.EffectInstance(Effects.field_76431_k, 20, 0, false, false));
    hitEntity.func_195064_c(new net.minecraft.potion.EffectInstance(Effects.field_76440_q, 20, 0, false, false));
  }
	
	private void onBlockImpactEvent(BlockPos hit)
	{
    // A size-3 blast at the hit block with static damage 8. It breaks blocks and plays its sound,
    // but is told not to start fire, damage entities or damage the owner, and its smoke particles
    // are set to null.
    ExplosionAbility explosion = super.createExplosion(this.getThrower(), this.field_70170_p, hit.func_177958_n(), hit.func_177956_o(), hit.func_177952_p(), 3F);
    explosion.setStaticDamage(8f);
    explosion.setExplosionSound(true);
    explosion.setDamageOwner(false);
    explosion.setDestroyBlocks(true);
    explosion.setFireAfterExplosion(false);
    explosion.setSmokeParticles(null);
    explosion.setDamageEntities(false);
    explosion.doExplosion();
	}
}
