/*
 * Ability projectile whose inherited func_234617_x_ rotation step runs only once
 * setHasVelocityRotation has been called. The flag starts off, and setNoVelocityRotation turns it
 * back off.
 */
package net.talsario.cartaddon.entities.projectiles;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;

/**
 * An entity based on the provided implementation to customize
 * whether it should face the direction of its velocity.
 * */
public class CartAbilityProjectile extends AbilityProjectileEntity {

    /**
     * Defaults to false, so a new projectile skips func_234617_x_ until setHasVelocityRotation
     * runs.
     */
    private boolean hasVelocityRotation=false;
    public CartAbilityProjectile(EntityType type, World world) {
        super(type, world);
    }

    public CartAbilityProjectile(EntityType type, World world, LivingEntity entity, Ability ability) {
        super(type, world, entity, ability);
    }

    @Override
    public void func_234617_x_() {
        // Skipping the super call leaves the current rotation untouched, whatever the velocity.
        if(hasVelocityRotation)
            super.func_234617_x_();
    }

    @Override
    public void setNoVelocityRotation() {
        this.hasVelocityRotation=false;
    }

    public void setHasVelocityRotation() {
        this.hasVelocityRotation=true;
    }
}
