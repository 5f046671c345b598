/*
 * Builds a small physical cannon ball that sinks slowly under a 0.01 gravity, lasts up to 60 ticks
 * and sets off a size-2 explosion on a block hit. That explosion deals 5 static damage and does
 * not break blocks. It uses the base library's ExtraProjectiles.CANNON_BALL entity type rather
 * than a type from ShiroProjectiles, and its ability core may be null.
 */
package net.talsario.cartaddon.entities.projectiles.shiro;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.ExplosionAbility;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.entities.projectiles.extra.ExtraProjectiles;
import xyz.pixelatedw.mineminenomi.particles.effects.CommonExplosionParticleEffect;

public class ShiroCannonBallProjectile extends AbilityProjectileEntity
{

    public ShiroCannonBallProjectile(EntityType<Entity> type, World world)
    {
        super(type, world);
    }

    /**
     * Shorthand for a shot with no ability core; it passes a null core to the three-argument
     * constructor.
     */
    public ShiroCannonBallProjectile(World world, LivingEntity entity)
    {
        this(world, entity, (AbilityCore<? extends Ability>) null);
    }

    public ShiroCannonBallProjectile(World world, LivingEntity entity, @Nullable AbilityCore<? extends Ability> core)
    {
        super((EntityType<? extends AbilityProjectileEntity>) ExtraProjectiles.CANNON_BALL.get(), world, entity, core);
        this.setDamage(15);
        this.setMaxLife(60);
        this.setArmorPiercing(0.75F);
        this.setGravity(0.01F);
        this.setPhysical();
        this.setAffectedByImbuing();
        // The block box is 0.75 and the entity box 1.5, so the ball can strike an entity from
        // further away than it can touch a block.
        this.setBlockCollisionSize(0.75, 0.75, 0.75);
        this.setEntityCollisionSize(1.5, 1.5, 1.5);

        this.onBlockImpactEvent = this::onBlockImpactEvent;
    }

    private void onBlockImpactEvent(BlockPos hit)
    {
        if(this.field_70173_aa >= 0)
        {
            ExplosionAbility exp = this.createExplosion(this.getThrower(), this.field_70170_p, hit.func_177958_n(), hit.func_177956_o(), hit.func_177952_p(), 2);
            exp.setStaticDamage(5);
            exp.setDestroyBlocks(false);
            exp.setSmokeParticles(new CommonExplosionParticleEffect(2));
            exp.doExplosion();
        }
    }
}
