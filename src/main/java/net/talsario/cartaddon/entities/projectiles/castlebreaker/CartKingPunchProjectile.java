/*
 * Server-side behaviour for a projectile built for KingPunchAbility. The constructor sets its
 * lifetime, its armor piercing and passing through entities and blocks, then hooks two private
 * handlers into the base entity's tick and entity-impact events. When field_72995_K is false, the
 * tick handler sets off a blast at the projectile's position on even values of field_70173_aa, and
 * it spawns a cloud of smoke particles around the projectile on every tick. The blast breaks
 * blocks but does not damage entities. The entity-impact handler passes three effect instances to
 * each living entity the projectile hits.
 */
package net.talsario.cartaddon.entities.projectiles.castlebreaker;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.particles.ParticleType;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.talsario.cartaddon.abilities.castlebreaker.KingPunchAbility;

import xyz.pixelatedw.mineminenomi.api.abilities.ExplosionAbility;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModParticleTypes;
import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class CartKingPunchProjectile extends AbilityProjectileEntity
{

    /**
     * Takes the entity type directly and runs none of the setup that the other constructor does.
     */
    public CartKingPunchProjectile(EntityType<Entity> type, World world)
    {
        super(type, world);
    }

    public CartKingPunchProjectile(World world, LivingEntity player)
    {
        super(CastleBreakerProjectiles.KING_PUNCH.get(), world, player, KingPunchAbility.INSTANCE);
        this.setMaxLife(40);
        this.setPassThroughEntities();
        this.setPassThroughBlocks();
        this.setArmorPiercing(0.65F);
        // The base class holds these method references and calls them, which links the two private
        // handlers below to the projectile's tick and impact events.
        this.onTickEvent = this::onTickEvent;
        this.onEntityImpactEvent = this::onHitEntity;
    }

    private void onTickEvent()
    {
        // Explosions and particles run only when field_72995_K is false, and the cast to
        // ServerWorld further down depends on this guard.
        if(!this.field_70170_p.field_72995_K)
        {

            if(this.field_70173_aa % 2 == 0)
            {
                // The radius grows with damage: with a damage of 24, it is 1 + 24 / 12 = 3.
                ExplosionAbility explosion = super.createExplosion(this, field_70170_p, this.func_226277_ct_(),
                        this.func_226278_cu_(), this.func_226281_cx_(), 1.0f + this.getDamage() / 12f);

                explosion.setStaticDamage(0);
                explosion.setDamageOwner(false);
                explosion.setDestroyBlocks(true);
                explosion.setFireAfterExplosion(false);
                // Entity damage is off here, so this blast acts only on blocks, and the hit
                // handler supplies what happens to entities.
                explosion.setDamageEntities(false);
                explosion.hasSmokeParticles();
                explosion.doExplosion();
            }

            // Spawns 35 particles per tick, each offset from the projectile's position by
            // randomDouble() * 6 on every axis.
            for (int i = 0; i < 35; i++)
            {
                ParticleType<?> particleToUse;
                // Even and odd values of the counter switch between MOKU and MOKU2.
                if (this.field_70173_aa % 2 == 0)
                {
                    particleToUse = ModParticleTypes.MOKU.get();
                } else particleToUse = ModParticleTypes.MOKU2.get();
                double offsetX = WyHelper.randomDouble() * 6;
                double offsetY = WyHelper.randomDouble() * 6;
                double offsetZ = WyHelper.randomDouble() * 6;

                // This unchecked cast holds only while both MOKU particle types carry
                // SimpleParticleData.
                SimpleParticleData data = new SimpleParticleData((ParticleType<SimpleParticleData>) particleToUse);
                float c = WyHelper.colorTolerance(0.75f);

                data.setColor(c, c, c, 0.75f);
                data.setLife(11);
                data.setSize(11);

                WyHelper.spawnParticles(data, (ServerWorld) this.field_70170_p, this.func_226277_ct_() + offsetX, this.func_226278_cu_() + offsetY, this.func_226281_cx_() + offsetZ);

            }
        }
    }

    private void onHitEntity(LivingEntity entity)
    {
        // The flags passed as false are the ambient and showParticles arguments. MOVEMENT_BLOCKED
        // lasts 10 ticks, DIZZY lasts 100, and field_76421_d lasts 100 at amplifier 2.
        entity.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 10, 0, false, false));
        entity.func_195064_c(new EffectInstance(ModEffects.DIZZY.get(), 100, 0, false, false));
        entity.func_195064_c(new EffectInstance(Effects.field_76421_d, 100, 2, false, false));
    }


}
