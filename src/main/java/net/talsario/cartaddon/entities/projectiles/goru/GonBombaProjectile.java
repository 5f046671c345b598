/*
 * Defines a short-lived projectile with two variants that keeps exploding along its path while
 * emitting particles. Each ability constructor sets damage, armor piercing, lifetime and collision
 * size, lets the projectile pass through blocks and entities, and registers onTickEvent as its
 * per-tick hook. The four-argument overload also sets gonBlast, which raises every figure and
 * switches the particle style.
 */
package net.talsario.cartaddon.entities.projectiles.goru;

import java.io.Serializable;

import net.talsario.cartaddon.init.CartParticleEffects;
import net.talsario.cartaddon.init.CartParticleTypes;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.ExplosionAbility;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class GonBombaProjectile extends AbilityProjectileEntity {

    public GonBombaProjectile(EntityType type, World world) {
        super(type, world);
    }

    /**
     * Only the two ability constructors assign these; the two-argument constructor leaves both at
     * 0.
     */
    private float explosiveDamage, explosionSize;
    private boolean gonBlast=false;

    public GonBombaProjectile(World world, LivingEntity player, Ability ability) {
        super(GoruProjectiles.GON_BOMBA.get(), world, player, ability);
        this.explosiveDamage = 15F;
        this.explosionSize = 2.5F;
        this.setArmorPiercing(.55F);
        this.setDamage(25F);
        this.setMaxLife(6);
        this.setEntityCollisionSize(6D);
        this.setPassThroughBlocks();
        this.setPassThroughEntities();
        // The intersection cast makes the method reference serializable, so the hook can be stored
        // with the entity.
        this.onTickEvent = (IOnTick & Serializable) this::onTickEvent;
    }

    /**
     * Choosing this overload gives the blast variant: it uses the GON_BLAST type, has larger
     * damage, radius, life and collision size, and uses the alternate particle effect.
     */
    public GonBombaProjectile(World world, LivingEntity player, Ability ability, boolean tesoro) {
        super(GoruProjectiles.GON_BLAST.get(),world, player, ability);
        this.gonBlast=true;
        this.explosiveDamage = 25F;
        this.explosionSize = 8F;
        this.setArmorPiercing(.6F);
        this.setDamage(45F);
        this.setMaxLife(8);
        this.setEntityCollisionSize(17D);
        this.setPassThroughBlocks();
        this.setPassThroughEntities();
        this.onTickEvent= (IOnTick & Serializable) this::onTickEvent;
    }


    private void onTickEvent() {
        // Only positive even counts trigger an explosion, so 2 and 4 explode while 0, 1 and 3 do
        // not.
        if (this.field_70173_aa > 0 && this.field_70173_aa % 2 == 0) {
            ExplosionAbility explosion = (ExplosionAbility) super.createExplosion(this.getThrower(), this.field_70170_p, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), this.explosionSize);
            explosion.setHeightDifference(5);
            explosion.setStaticDamage(this.explosiveDamage);
            explosion.doExplosion();
        }
        if(!gonBlast) {
            // The ServerWorld cast below relies on this guard, so the particles spawn only when
            // field_72995_K is false.
            if (!this.field_70170_p.field_72995_K) {
                for (int i = 0; i < 2; i++) {
                    // Each offset is WyHelper.randomDouble() divided by 5, which scatters the two
                    // particles around the entity, and the Y value is then lowered by 0.4.
                    double offsetX = WyHelper.randomDouble() / 5D;
                    double offsetY = WyHelper.randomDouble() / 5D;
                    double offsetZ = WyHelper.randomDouble() / 5D;
                    SimpleParticleData data = new SimpleParticleData(CartParticleTypes.GORU3.get());
                    data.setLife(50);
                    data.setSize(60);
                    WyHelper.spawnParticles(data, (ServerWorld) this.field_70170_p, this.func_226277_ct_() + offsetX, this.func_226278_cu_() - .4D + offsetY, this.func_226281_cx_() + offsetZ);
                }
            }
        }else{
            // Here the effect is emitted on every third count, such as 0, 3 and 6, and no
            // field_72995_K check is made.
            if(this.field_70173_aa%3==0)
                WyHelper.spawnParticleEffect(CartParticleEffects.GON_BLAST.get(),this,this.func_226277_ct_(),this.func_226278_cu_(),this.func_226281_cx_());
        }
    }
}
