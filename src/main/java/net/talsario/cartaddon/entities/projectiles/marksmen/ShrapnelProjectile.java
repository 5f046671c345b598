package net.talsario.cartaddon.entities.projectiles.marksmen;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.world.World;
import net.talsario.cartaddon.abilities.marksmen.ShrapnelRoundAbility;

import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;

/**
 * One fragment of a burst Shrapnel Round. Sixty-four fly out in every direction, so each one is
 * weak and short-lived.
 */
public class ShrapnelProjectile extends AbilityProjectileEntity
{
    public ShrapnelProjectile(EntityType<Entity> type, World world)
    {
        super(type, world);
    }

    public ShrapnelProjectile(World world, LivingEntity entity)
    {
        super(ShrapnelProjectiles.SHRAPNEL.get(), world, entity, ShrapnelRoundAbility.INSTANCE);
        this.setDamage(4.0F);
        this.setMaxLife(10);
        this.setPhysical();
    }
}
