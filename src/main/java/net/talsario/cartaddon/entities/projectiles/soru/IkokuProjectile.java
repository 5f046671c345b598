/*
 * A slash-type projectile that takes its Ability as a constructor argument, so more than one
 * ability can share this entity type. It passes through entities, cannot be avoided, and sets off
 * a radius-2 explosion with 20 static damage at each block it hits. Only a block-impact callback
 * is wired, and the explosion destroys blocks but starts no fire.
 */
package net.talsario.cartaddon.entities.projectiles.soru;

import java.io.Serializable;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.ExplosionAbility;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.particles.effects.CommonExplosionParticleEffect;

public class IkokuProjectile extends AbilityProjectileEntity {

    public IkokuProjectile(EntityType type, World world) {
        super(type, world);
    }

    public IkokuProjectile(World world, LivingEntity player, Ability ability) {
        super(SoruProjectiles.IKOKU.get(), world, player, ability);
        this.setDamage(65.0F);
        this.setArmorPiercing(0.75F);
        this.setMaxLife(60);
        this.setBlocksAffectedLimit(418);
        this.setPassThroughEntities();
        this.setUnavoidable();
        // The current damage source is read back from the base class, marked as slash, and stored
        // again, so this line depends on the super constructor having already set one.
        this.setDamageSource(this.getDamageSource().setSlash());

        this.onBlockImpactEvent = (IOnBlockImpact & Serializable) this::onBlockImpactEvent;
    }

    private void onBlockImpactEvent(BlockPos hit) {
        ExplosionAbility explosion = super.createExplosion(this.getThrower(), this.field_70170_p, hit.func_177958_n(),
                hit.func_177956_o(), hit.func_177952_p(), 2.0F);
        explosion.setStaticDamage(20.0F);
        explosion.setExplosionSound(true);
        explosion.setDamageOwner(false);
        explosion.setDestroyBlocks(true);
        // This blast leaves no fire behind, while the two soru explosions above do.
        explosion.setFireAfterExplosion(false);
        explosion.setSmokeParticles(new CommonExplosionParticleEffect(2));
        explosion.setDamageEntities(true);
        explosion.doExplosion();
    }

}
