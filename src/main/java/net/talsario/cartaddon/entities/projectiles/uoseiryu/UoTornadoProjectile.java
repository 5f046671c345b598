/*
 * Defines the Uo Tornado projectile launched by TatsumakiAbility. It deals slash damage and passes
 * through both blocks and entities. Its rotation does not follow its velocity, and its life is 40.
 * SeiryuProjectiles registers and renders it.
 */
package net.talsario.cartaddon.entities.projectiles.uoseiryu;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.world.World;
import net.talsario.cartaddon.abilities.uoseriyu.TatsumakiAbility;

import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;

public class UoTornadoProjectile extends AbilityProjectileEntity 
{
	public UoTornadoProjectile(EntityType type, World world)
    {
        super(type, world);
	}

	public UoTornadoProjectile(World world, LivingEntity playerEntity)
	{
		super(SeiryuProjectiles.UO_TORNADO.get(), world, playerEntity, TatsumakiAbility.INSTANCE);
        this.setMaxLife(40);
        this.setDamageSource(this.getDamageSource().setSlash());
        // Its rotation is not taken from its velocity. The upright tornado model therefore stays
        // upright instead of tilting along its flight path.
        this.setNoVelocityRotation();
        // The tornado passes through blocks and entities, so it continues its path through terrain
        // and targets until its life runs out.
        this.setPassThroughBlocks();
        this.setPassThroughEntities();
        this.onTickEvent = this::onTickEvent;
	}
	
	private void onTickEvent()
	{
		
	}
}
