/*
 * Defines a slashing projectile with 45 damage and a 40-tick life that passes through entities and
 * explodes in flame on the block it strikes. The block-impact handler is the only callback hooked
 * into the base class.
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

public class FlamingSlashProjectile extends AbilityProjectileEntity
{

    public FlamingSlashProjectile(final EntityType<? extends AbilityProjectileEntity> entityType, final World world) {
        super(entityType, world);
    }
    
    public FlamingSlashProjectile(final World world, final LivingEntity player, final Ability ability) 
    {
        // Uses the FLAMING_FLASH type from LunarianProjectiles, whose 8 by 0.5 hit box makes the
        // slash wide and flat.
        super(LunarianProjectiles.FLAMING_FLASH.get(), world, player, ability);
        this.setDamage(45.0F);
        this.setMaxLife(40);
        this.setPassThroughEntities();
        // Marks the damage as slash damage by taking the inherited damage source, flagging it, and
        // setting it back.
        this.setDamageSource(this.getDamageSource().setSlash());
        this.onBlockImpactEvent = (IOnBlockImpact & Serializable)this::onBlockImpactEvent;
    }
    
    private void onBlockImpactEvent(BlockPos hit) 
    {
        // Radius 2 explosion at the hit block that breaks blocks and leaves fire. With entity and
        // owner damage off, it harms no one, so the slash hurts only through its own 45 damage.
        ExplosionAbility explosion = super.createExplosion(this.getThrower(), this.field_70170_p, hit.func_177958_n(), hit.func_177956_o(), hit.func_177952_p(), 2.0F);
        explosion.setExplosionSound(true);
        explosion.setDamageEntities(false);
        explosion.setDamageOwner(false);
        explosion.setDestroyBlocks(true);
        explosion.setFireAfterExplosion(true);
        explosion.doExplosion();
    }
}
