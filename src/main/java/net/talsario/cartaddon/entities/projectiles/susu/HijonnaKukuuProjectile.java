/*
 * Defines a soot projectile that pierces armour fully, passes through entities for up to 32 ticks
 * and supplies a 200-tick level II soot effect through withEffects. When it strikes a block it
 * sets off a small block-breaking explosion centred on that block.
 */
package net.talsario.cartaddon.entities.projectiles.susu;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.talsario.cartaddon.abilities.susu.HijonnaKukuuAbility;
import net.talsario.cartaddon.init.CartEffects;

import xyz.pixelatedw.mineminenomi.api.abilities.ExplosionAbility;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.particles.effects.CommonExplosionParticleEffect;

public class HijonnaKukuuProjectile extends AbilityProjectileEntity
{
	
	public HijonnaKukuuProjectile(EntityType<? extends HijonnaKukuuProjectile> type, World world)
	{
		super(type, world);
	}

	public HijonnaKukuuProjectile(World world, LivingEntity player)
	{
		super(SusuProjectiles.HIJONNA_KUKUU.get(), world, player, HijonnaKukuuAbility.INSTANCE);
		this.setDamage(10F);
        this.setArmorPiercing(1F);
        this.setPassThroughEntities();
        this.setMaxLife(32);
        this.onBlockImpactEvent = this::onBlockImpactEvent;
        // The supplier builds a fresh EffectInstance array on each call instead of sharing a
        // single instance.
        this.withEffects = () -> 
        {
            return new EffectInstance[]
            { 
            		new EffectInstance(CartEffects.SOOT.get(), 200, 1) 
            };
        };
	}
	
	private void onBlockImpactEvent(BlockPos hit)
	{
		// The blast is centred on the hit block's integer coordinates, its corner, with radius 1.
		ExplosionAbility explosion = super.createExplosion(this.getThrower(), this.field_70170_p, hit.func_177958_n(), hit.func_177956_o(), hit.func_177952_p(), 1.0f);
        explosion.setStaticDamage(5F); 
		// This blast shapes terrain only: knockback, fire, sound and entity damage are all turned
		// off, leaving block destruction and size-3 smoke.
		explosion.disableExplosionKnockback();
        explosion.setDestroyBlocks(true);
        explosion.setFireAfterExplosion(false);
        explosion.setExplosionSound(false);
        explosion.setDamageEntities(false);
        explosion.setSmokeParticles(new CommonExplosionParticleEffect(3));
        explosion.doExplosion();
	}
}
