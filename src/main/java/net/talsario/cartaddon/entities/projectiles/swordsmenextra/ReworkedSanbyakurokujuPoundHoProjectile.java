/*
 * Defines a slash-typed projectile that passes through entities and explodes on the block it
 * strikes. Unlike the other projectiles here, it takes the owning ability as a constructor
 * argument, so whichever ability creates it is recorded as its source.
 */
package net.talsario.cartaddon.entities.projectiles.swordsmenextra;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.ExplosionAbility;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.particles.effects.CommonExplosionParticleEffect;

public class ReworkedSanbyakurokujuPoundHoProjectile extends AbilityProjectileEntity
{
	public ReworkedSanbyakurokujuPoundHoProjectile(EntityType type, World world)
	{
		super(type, world);
	}

	public ReworkedSanbyakurokujuPoundHoProjectile(World world, LivingEntity player, Ability ability)
	{
		super(SwordsmenExtraProjectiles.SANBYAKUROKUJU_POUND_HO.get(), world, player, ability);
        this.setDamage(30F);
        this.setMaxLife(40);
        this.setBlocksAffectedLimit(512);
        this.setPassThroughEntities();
        // Marks the projectile's current damage source as slash and stores it back, so entity hits
        // carry the slash tag.
        this.setDamageSource(this.getDamageSource().setSlash());
        this.onBlockImpactEvent = this::onBlockImpactEvent;
	}
	
	private void onBlockImpactEvent(BlockPos hit)
    {
        ExplosionAbility explosion = super.createExplosion(this.getThrower(), this.field_70170_p, hit.func_177958_n(), hit.func_177956_o(), hit.func_177952_p(), 2);
        explosion.setStaticDamage(10F);
        explosion.setExplosionSound(true);
        // Every explosion flag is set explicitly: the thrower is spared, blocks break, no fire is
        // left and entities are damaged. The result therefore does not rest on the explosion's
        // defaults.
        explosion.setDamageOwner(false);
        explosion.setDestroyBlocks(true);
        explosion.setFireAfterExplosion(false);
        explosion.setSmokeParticles(new CommonExplosionParticleEffect(2));
        explosion.setDamageEntities(true);
        explosion.doExplosion();
    }
}
