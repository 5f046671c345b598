package net.talsario.cartaddon.entities.projectiles.ryupteranodonextra;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;

/**
 * The crescent of wind sent by ReworkedBarizodonAbility. It cuts through every entity on its way
 * and fades after a second.
 */
public class ReworkedBarizodonProjectile extends AbilityProjectileEntity
{
    public ReworkedBarizodonProjectile(EntityType type, World world)
    {
        super(type, world);
    }

    public ReworkedBarizodonProjectile(World world, LivingEntity player, Ability ability)
    {
        super(RyuPteranodonExtraProjectiles.BARIZODON.get(), world, player, ability.getCore());
        this.setDamage(25.0F);
        this.setMaxLife(20);
        this.setPassThroughEntities();
    }
}
