/*
 * Defines a long-lived, unavoidable projectile that passes through entities and sets off a large
 * fiery explosion where it strikes a block. The constructor sets its life, damage, piercing and a
 * 3.5 block collision size, then hooks the block-impact and tick handlers into the parent's event
 * fields; the tick handler does nothing.
 */
package net.talsario.cartaddon.entities.projectiles.meraextra.Crimszs;

import java.io.Serializable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.talsario.cartaddon.entities.projectiles.meraextra.NewMeraProjectiles;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.ExplosionAbility;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.particles.effects.CommonExplosionParticleEffect;

public class BlackDaiEnkaiOnibiProjectile extends AbilityProjectileEntity {

    public BlackDaiEnkaiOnibiProjectile(EntityType<Entity> type, World world) {
        super(type, world);
    }

    public BlackDaiEnkaiOnibiProjectile(World world, LivingEntity player, Ability ability) {
        // The type comes from the mod's registry object and is cast raw to fit the parent
        // constructor, and the ability's core rather than the ability itself is passed on.
        super((EntityType) NewMeraProjectiles.BLACK_DAI_ENKAI_ONIBI.get(), world, player, ability.getCore());
        this.setMaxLife(60);
        this.setDamage(75F);
        this.setArmorPiercing(0.75F);
        this.setUnavoidable();
        this.setPassThroughEntities();
        this.setNoVelocityRotation();
        this.setBlockCollisionSize(3.5D);
        this.setHurtTime(0);
        
        // Assigning the parent's event fields is how these methods are hooked in, and the
        // intersection cast makes each method reference Serializable as well.
        super.onBlockImpactEvent  = (IOnBlockImpact & Serializable) this::onBlockImpactEvent;
        super.onTickEvent         = (IOnTick & Serializable) this::onTickEvent;
    }


    public void onBlockImpactEvent(BlockPos hit) {
        // Power 10 is centred on the integer coordinates of the hit block, with fixed 22.5 damage,
        // a low 0.25 block resistance, and fire left behind.
        ExplosionAbility explosion = this.createExplosion(this.getThrower(), this.field_70170_p, hit.func_177958_n(), hit.func_177956_o(), hit.func_177952_p(), 10.0F);
        explosion.setStaticDamage(22.5F);
        explosion.setStaticBlockResistance(0.25F);
        explosion.setFireAfterExplosion(true);
        explosion.setSmokeParticles(new CommonExplosionParticleEffect(10));
        explosion.doExplosion();
    }
    
    private void onTickEvent()
    {
    }
}
