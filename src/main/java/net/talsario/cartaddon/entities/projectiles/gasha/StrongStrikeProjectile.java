/*
 * Defines an ability projectile that flies as a fist for at most 25 ticks and passes through
 * entities. It applies brief status effects to each living entity it hits, and it explodes where
 * it strikes a block. The ability constructor wires two private handlers into the base class's
 * impact callback fields, and the base class invokes them on collision.
 */
package net.talsario.cartaddon.entities.projectiles.gasha;

import java.io.Serializable;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.ExplosionAbility;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

public class StrongStrikeProjectile extends AbilityProjectileEntity 
{

	/**
	 * Only calls the base constructor, so entities built this way get no damage, lifetime or
	 * impact handlers from this class.
	 */
	public StrongStrikeProjectile(EntityType type, World world)
	{
		super(type, world);
	}

	public StrongStrikeProjectile(World world, LivingEntity thrower, Ability ability) 
	{
		super(GashaProjectiles.STRONG_STRIKE.get(), world, thrower, ability.getCore());
		this.setDamage(40.0F);
		this.setMaxLife(25);
		this.setCanGetStuckInGround();
		this.setPassThroughEntities();
		super.setFist();
        this.setEntityCollisionSize(5.0, 3.0, 5.0);
		this.setDamageSource(this.getDamageSource());
		// The intersection cast makes each method-reference object also implement Serializable.
		this.onBlockImpactEvent = (AbilityProjectileEntity.IOnBlockImpact & Serializable) this::onBlockImpactEvent;
		this.onEntityImpactEvent = (AbilityProjectileEntity.IOnEntityImpact & Serializable) this::onEntityImpactEvent;
	}

	private void onEntityImpactEvent(LivingEntity hitEntity)
	{
		// Anti-knockback lasts 30 ticks and dizziness lasts 50 ticks, both at amplifier 0 with the
		// ambient and particle flags off.
		hitEntity.func_195064_c(new EffectInstance(ModEffects.ANTI_KNOCKBACK.get(), 30, 0, false, false));
		hitEntity.func_195064_c(new EffectInstance(ModEffects.DIZZY.get(), 50, 0, false, false));
	}
	
	private void onBlockImpactEvent(BlockPos hit)
	{
		// The explosion is centred on the integer coordinates of the hit block, and the thrower is
		// its source.
		ExplosionAbility explosion = super.createExplosion(this.getThrower(), this.field_70170_p, hit.func_177958_n(), hit.func_177956_o(), hit.func_177952_p(), 3);
		explosion.setStaticDamage(8);
		explosion.setExplosionSound(true);
		explosion.setDamageOwner(false);
		explosion.setDestroyBlocks(true);
		explosion.setFireAfterExplosion(false);
		// The blast breaks blocks but harms neither entities nor its owner, so entity damage comes
		// only from the projectile's own 40.
		explosion.setDamageEntities(false);
		explosion.doExplosion();
	}

}
