/*
 * Defines a long-lived projectile that passes through entities and, when it hits a block, sets off
 * a fire explosion that breaks blocks and spares its thrower. It is registered in NueProjectiles
 * and receives the whole ability rather than its core, unlike the clawed burst.
 */
package net.talsario.cartaddon.entities.projectiles.torinue;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.ExplosionAbility;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;

public class ImperialFlamingSerpentProjectile extends AbilityProjectileEntity {

    public ImperialFlamingSerpentProjectile(EntityType type, World world) {
        super(type, world);
    }
    
    public ImperialFlamingSerpentProjectile(World world, LivingEntity player, Ability ability) {
        super(NueProjectiles.IMPERIAL_FLAIMING_SERPENT.get(), world, player, ability);
        this.setDamage(30);
        this.setMaxLife(40);
        this.setPassThroughEntities();
        this.onBlockImpactEvent = this::onBlockImpactEvent;
    }

    private void onBlockImpactEvent(BlockPos hit) {
        // Centred on the integer coordinates of the struck block rather than the projectile's
        // exact position, with power 3.5, half of the clawed burst's 7.
        ExplosionAbility explosion = super.createExplosion(this.getThrower(), this.field_70170_p, hit.func_177958_n(), hit.func_177956_o(), hit.func_177952_p(), 3.5f);
        explosion.setExplosionSound(true);
        explosion.setDamageEntities(true);
        explosion.setDamageOwner(false);
        explosion.setDestroyBlocks(true);
        explosion.setFireAfterExplosion(true);
        explosion.doExplosion();
    }

}
