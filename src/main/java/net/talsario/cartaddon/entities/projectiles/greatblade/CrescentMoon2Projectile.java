/*
 * A heavier crescent slash projectile for the Black Blade Crescent Moon ability. The player
 * constructor sets 55 damage, a 40-tick life, slash damage and entity pass-through, then wires two
 * impact callbacks. The entity callback is an empty handler, so entity damage comes only from the
 * base projectile settings. The block callback sets off a size-5 explosion at the struck block.
 */
package net.talsario.cartaddon.entities.projectiles.greatblade;

import java.io.Serializable;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.talsario.cartaddon.abilities.greatblade.BlackBladeCrescentMoonAbility;

import xyz.pixelatedw.mineminenomi.api.abilities.ExplosionAbility;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.particles.effects.CommonExplosionParticleEffect;

public class CrescentMoon2Projectile extends AbilityProjectileEntity
{
	/**
	 * Type-and-world constructor that the registered entity factory calls when the game creates
	 * the entity itself, for example on load.
	 */
	public CrescentMoon2Projectile(EntityType entityType, World world)
	{
		super(entityType, world);
	}
	
	public CrescentMoon2Projectile(World world, LivingEntity player)
	{
        super(GreatBladeProjectiles.CRESCENT_MOON2.get(), world, player, BlackBladeCrescentMoonAbility.INSTANCE);
        this.setDamage(55F);
        this.setMaxLife(40);
        this.setPassThroughEntities();
        this.setBlocksAffectedLimit(512);
        this.setDamageSource(this.getDamageSource().setSlash());
        // The intersection casts make each method reference serializable as well as the callback
        // type that the base class stores.
        this.onBlockImpactEvent = (IOnBlockImpact & Serializable)this::onBlockImpactEvent;
        this.onEntityImpactEvent = (IOnEntityImpact & Serializable)this::onHit;
	}
	
	private void onHit(LivingEntity entity)
    {
		
    }
	
	private void onBlockImpactEvent(BlockPos hit)
    {
        // The explosion is centred on the hit block's integer coordinates with size 5, against 3
        // in the lighter crescent. Its static damage of 5 is separate from the projectile's own
        // 55.
        ExplosionAbility explosion = super.createExplosion(this.getThrower(), this.field_70170_p, hit.func_177958_n(), hit.func_177956_o(), hit.func_177952_p(), 5f);
        explosion.setStaticDamage(5f);
        explosion.setSmokeParticles(new CommonExplosionParticleEffect(2));
        explosion.doExplosion();
    }
	
}
