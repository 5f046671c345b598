/*
 * An ice pheasant projectile that flies through both entities and blocks with a max life of 60,
 * freezing each living entity it hits and destroying blocks along its path. On even values of
 * field_70173_aa, the tick handler calls the block-impact handler at its own block position. That
 * handler runs an explosion that destroys blocks but deals no entity damage, makes no sound and
 * starts no fire. Ticks where field_72995_K is false also spawn five spinning ice particles around
 * the projectile.
 */
package net.talsario.cartaddon.entities.projectiles.hieextra;

import java.io.Serializable;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3f;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.ExplosionAbility;
import xyz.pixelatedw.mineminenomi.api.protection.BlockProtectionRule;
import xyz.pixelatedw.mineminenomi.api.protection.block.CoreBlockProtectionRule;
import xyz.pixelatedw.mineminenomi.api.protection.block.FoliageBlockProtectionRule;
import xyz.pixelatedw.mineminenomi.api.protection.block.LiquidBlockProtectionRule;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.entities.projectiles.hie.HieProjectiles;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModParticleTypes;
import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class ReworkedPheasantBeakProjectile extends AbilityProjectileEntity
{
	public ReworkedPheasantBeakProjectile(EntityType type, World world)
	{
		super(type, world);
	}

	public ReworkedPheasantBeakProjectile(World world, LivingEntity player, Ability ability)
	{
		super(HieProjectiles.ICE_BLOCK_PHEASANT.get(), world, player, ability);

		this.setDamage(60);
		this.setArmorPiercing(1);
		this.setPassThroughEntities();
		this.setPassThroughBlocks();
		this.setEntityCollisionSize(4);
		this.setBlockCollisionSize(4);
		this.setMaxLife(60);
		this.setPhysical();
		
		this.onEntityImpactEvent = (IOnEntityImpact & Serializable)this::onEntityImpactEvent;
		this.onTickEvent = (IOnTick & Serializable)this::onTickEvent;
		this.onBlockImpactEvent = (IOnBlockImpact & Serializable)this::onBlockImpactEvent;
	}

	private void onEntityImpactEvent(LivingEntity entity)
	{
		// FROZEN lasts 40 ticks at amplifier 0, and the two false arguments turn off the effect's
		// ambient and particle flags.
		entity.func_195064_c(new EffectInstance(ModEffects.FROZEN.get(), 40, 0, false, false));
	}
	
    private void onTickEvent()
    {
    	// Firing only on even values of field_70173_aa halves the number of explosions.
    	if(this.field_70173_aa % 2 == 0)
    		this.onBlockImpactEvent(this.func_233580_cy_());
    	
        // Only this branch casts the world to ServerWorld for spawnParticles.
        if(!this.field_70170_p.field_72995_K)
        {
        	for(int i = 0; i < 5; i++)
        	{
	            // Each axis gets its own WyHelper.randomDouble offset, added to the projectile's
	            // coordinates.
	            double offsetX = WyHelper.randomDouble();
	            double offsetY = WyHelper.randomDouble();
	            double offsetZ = WyHelper.randomDouble();
	            SimpleParticleData part = new SimpleParticleData(ModParticleTypes.HIE.get());
	            part.setLife(14);
	            part.setAnimationSpeed(2);
	            part.setRotation(Vector3f.field_229183_f_);
	            // Even and odd indices spin at 0.07 in opposite directions, so three of the five
	            // particles turn one way and two the other.
	            part.setRotationSpeed(i % 2 == 0 ? 0.07F : -0.07F);
	            part.setSize(1.5F);
	
	        	WyHelper.spawnParticles(part, (ServerWorld) this.field_70170_p, this.func_226277_ct_() + offsetX, this.func_226278_cu_() + offsetY, this.func_226281_cx_() + offsetZ);
        	}
        }
    }
    
    private void onBlockImpactEvent(BlockPos hit)
	{
        // Explodes at the hit block's integer coordinates, with the thrower as owner and 4 as the
        // final argument.
        ExplosionAbility explosion = super.createExplosion(this.getThrower(), this.field_70170_p, hit.func_177958_n(), hit.func_177956_o(), hit.func_177952_p(), 4);
        explosion.setExplosionSound(false);
        explosion.setDamageOwner(false);
        explosion.setDestroyBlocks(true);
        explosion.setFireAfterExplosion(false);
        // With entity and owner damage both off, destroying blocks is this explosion's only
        // effect.
        explosion.setDamageEntities(false);
        explosion.doExplosion();
	}
	    
	
    private static final BlockProtectionRule GRIEF_RULE = new BlockProtectionRule.Builder(CoreBlockProtectionRule.INSTANCE, FoliageBlockProtectionRule.INSTANCE, LiquidBlockProtectionRule.INSTANCE).build();
}
