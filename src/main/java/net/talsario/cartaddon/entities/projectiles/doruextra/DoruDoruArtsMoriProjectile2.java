/*
 * Defines a physical projectile fired by DoruDoruArtsMori2Ability, and it reuses the library's
 * registered DORU_DORU_ARTS_MORI entity type instead of registering one of its own.
 */
package net.talsario.cartaddon.entities.projectiles.doruextra;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.world.World;
import net.talsario.cartaddon.abilities.doruextra.DoruDoruArtsMori2Ability;

import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.entities.projectiles.doru.DoruProjectiles;

public class DoruDoruArtsMoriProjectile2 extends AbilityProjectileEntity
{

    public DoruDoruArtsMoriProjectile2(EntityType entityType, World world)
    {
        super(entityType, world);
    }
    /**
     * Used when the ability fires: it sets 40 damage and a max life of 60, and marks the
     * projectile physical through the superclass setter.
     */
    public DoruDoruArtsMoriProjectile2(World world, LivingEntity player, DoruDoruArtsMori2Ability ability)
    {
        super((EntityType<? extends AbilityProjectileEntity>)DoruProjectiles.DORU_DORU_ARTS_MORI.get(), world, player, ability);
        this.setDamage(40.0f);
        this.setMaxLife(60);
        super.setPhysical();
    }
}
