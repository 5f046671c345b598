/*
 * Defines a heavy projectile with 55 damage and a 60-tick life that passes through entities and
 * explodes where it meets a block. It follows the same pattern as FlamingSlashProjectile with a
 * stronger blast, and only the block-impact callback is hooked.
 */
package net.talsario.cartaddon.entities.projectiles.lunarian;

import java.io.Serializable;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.ExplosionAbility;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;

public class KaryudonProjectile extends AbilityProjectileEntity
{
    
    public KaryudonProjectile(final EntityType<? extends AbilityProjectileEntity> entityType, final World world) {
        super(entityType, world);
    }
    
    public KaryudonProjectile(final World world, final LivingEntity player, final Ability ability) 
    {
        // Takes its type from LunarianProjectiles.KARYUDON, which is registered with a 3 by 3 hit
        // box.
        super(LunarianProjectiles.KARYUDON.get(), world, player, ability);
        this.setDamage(55.0F);
        this.setMaxLife(60);
        this.setPassThroughEntities();
        this.onBlockImpactEvent = (IOnBlockImpact & Serializable)this::onBlockImpactEvent;
    }
    
    private void onBlockImpactEvent(BlockPos hit) 
    {
        // Radius 3.5, above AndonProjectile's 3.0 and FlamingSlashProjectile's 2.0. It breaks
        // blocks and sets fires without damaging entities or the owner.
        ExplosionAbility explosion = super.createExplosion(this.getThrower(), this.field_70170_p, hit.func_177958_n(), hit.func_177956_o(), hit.func_177952_p(), 3.5F);
        explosion.setExplosionSound(true);
        explosion.setDamageEntities(false);
        explosion.setDamageOwner(false);
        explosion.setDestroyBlocks(true);
        explosion.setFireAfterExplosion(true);
        explosion.doExplosion();
    }
}
