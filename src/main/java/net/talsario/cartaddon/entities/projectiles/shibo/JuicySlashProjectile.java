/*
 * Defines a slash projectile that collides with blocks and, where it hits one, sets off a power-1
 * explosion with 5 static damage and explosion particles. The three-argument constructor sets
 * armor piercing, a lifetime of 40 and slash-type damage, and binds onBlockImpactEvent as the
 * block-impact hook. getSize supplies the size that IFlexibleSizeProjectile asks for.
 */
package net.talsario.cartaddon.entities.projectiles.shibo;

import java.io.Serializable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.ExplosionAbility;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.entities.projectiles.IFlexibleSizeProjectile;
import xyz.pixelatedw.mineminenomi.particles.effects.CommonExplosionParticleEffect;

public class JuicySlashProjectile extends AbilityProjectileEntity implements IFlexibleSizeProjectile
{

    public JuicySlashProjectile(EntityType<Entity> type, World world) 
    {
        super(type, world);
    }
    
    public JuicySlashProjectile(World world, LivingEntity thrower, Ability ability) 
    {
        super(ShiboProjectiles.JUICY_SLASH.get(), world, thrower, ability.getCore());
        super.setArmorPiercing(.75f);
    	super.setUnavoidable();
    	super.setCollideWithBlocks(true);
    	super.setMaxLife(40);
    	super.setBlocksAffectedLimit(512);
    	// This takes the base class's current damage source, marks it as slash and stores it back.
    	super.setDamageSource(super.getDamageSource().setSlash());
    	super.onBlockImpactEvent = (IOnBlockImpact & Serializable) this::onBlockImpactEvent;
    }

    private void onBlockImpactEvent(BlockPos pos) {
    	// The block's integer coordinates are used as they are, so the blast is centred on the
    	// block corner rather than on the exact hit point.
    	ExplosionAbility explosion = super.createExplosion(super.getThrower(), super.field_70170_p, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), 1F);
    	explosion.setStaticDamage(5);
    	explosion.setSmokeParticles(new CommonExplosionParticleEffect(2));
    	explosion.doExplosion();
    }

	@Override
	public float getSize() {
		// The double from func_174813_aQ().func_72320_b() is narrowed to float.
		return (float) super.func_174813_aQ().func_72320_b();
	}
}
