/*
 * Defines the heat ball projectile. The owner constructor ties it to HEAT_BALL_REWORK, passes the
 * caller's ability core to the base, and sets zero damage and a 60-tick life.
 */
package net.talsario.cartaddon.abilities.aowrework.entities.projectiles;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.world.World;
import net.talsario.cartaddon.abilities.aowrework.entities.AOWReworkEntities;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;

/**
 * Heat Ball - entity projectile of the AOW Rework.
 * <p>
 * Deals no impact damage and lives for 60 ticks.
 */
public class HeatBallReworkProjectile extends AbilityProjectileEntity
{
    /**
     * Factory used by the registered type; it sets neither damage nor life, leaving whatever the
     * base assigns.
     */
    public HeatBallReworkProjectile(EntityType type, World world)
    {
        super(type, world);
    }

    public HeatBallReworkProjectile(World world, LivingEntity owner, AbilityCore<? extends IAbility> core)
    {
        super(AOWReworkEntities.HEAT_BALL_REWORK.get(), world, owner, core);
        this.setDamage(0f);
        this.setMaxLife(60);
    }
}
