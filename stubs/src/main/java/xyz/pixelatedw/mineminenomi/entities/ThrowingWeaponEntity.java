// Stand-in for xyz.pixelatedw.mineminenomi.entities.ThrowingWeaponEntity (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.entities;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;

public class ThrowingWeaponEntity extends AbilityProjectileEntity
{
    public ThrowingWeaponEntity(EntityType<?> type, World world)
    {
        super(type, world);
    }
}
