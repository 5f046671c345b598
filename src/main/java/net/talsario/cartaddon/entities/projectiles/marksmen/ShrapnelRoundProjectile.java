package net.talsario.cartaddon.entities.projectiles.marksmen;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.world.World;
import net.talsario.cartaddon.abilities.marksmen.ShrapnelRoundAbility;

import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;

/**
 * The sniper round of Shrapnel Round. Its impact events are set by the ability, which bursts it
 * into 64 ShrapnelProjectile fragments wherever it lands.
 */
public class ShrapnelRoundProjectile extends AbilityProjectileEntity
{
    public ShrapnelRoundProjectile(EntityType<Entity> type, World world)
    {
        super(type, world);
    }

    public ShrapnelRoundProjectile(World world, LivingEntity entity)
    {
        super(ShrapnelProjectiles.SHRAPNEL_ROUND.get(), world, entity, ShrapnelRoundAbility.INSTANCE);
        this.setDamage(20.0F);
        this.setMaxLife(30);
        this.setPhysical();
        this.setAffectedByImbuing();
    }
}
