/*
 * Fires a physical bullet with fixed stats: 30 damage, a life of 20, slight gravity of 0.01, and
 * imbuing applied. The two-argument constructor passes a null ability core, which the
 * three-argument one accepts as @Nullable.
 */
package net.talsario.cartaddon.entities.projectiles.marksmen;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;

public class CapturingBulletProjectile extends AbilityProjectileEntity
{
    public CapturingBulletProjectile(EntityType<Entity> type, World world)
    {
        super(type, world);
    }

    public CapturingBulletProjectile(World world, LivingEntity entity)
    {
        this(world, entity, null);
    }

    public CapturingBulletProjectile(World world, LivingEntity entity, @Nullable AbilityCore<? extends IAbility> core)
    {
        super(MarksmenProjectiles.CAPTURING_BULLET.get(), world, entity, core);
        this.setDamage(30.0F);
        this.setMaxLife(20);
        this.setGravity(0.01F);
        this.setPhysical();
        this.setAffectedByImbuing();
    }
}
