/*
 * Implements the big gastille projectile tied to ReworkedGastilleAbility, with 70 damage,
 * BIG_GASTILLE particles from its tick handler, and an explosion that breaks blocks and leaves
 * fire. A hit on a living entity first applies the thrower's equipped ReworkedShinokuniAbility
 * effects, if any. It then reuses the block handler at the target's position, so both kinds of
 * impact explode the same way.
 */
package net.talsario.cartaddon.entities.projectiles.gasuextra;

import java.util.Objects;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.talsario.cartaddon.abilities.gasuextra.ReworkedGastilleAbility;
import net.talsario.cartaddon.abilities.gasuextra.ReworkedShinokuniAbility;

import xyz.pixelatedw.mineminenomi.api.abilities.ExplosionAbility;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.init.ModParticleEffects;
import xyz.pixelatedw.mineminenomi.particles.effects.CommonExplosionParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class ReworkedBigGastilleProjectile extends AbilityProjectileEntity {

    public ReworkedBigGastilleProjectile(EntityType type, World world) { super(type, world); }

    public ReworkedBigGastilleProjectile(World world, LivingEntity player) {
        super(GasuExtraProjectiles.BIG_GASTILLE.get(), world, player, ReworkedGastilleAbility.INSTANCE);

        this.setDamage(70);
        // onEntityImpact calls through the onBlockImpactEvent field, so that field has to be
        // assigned here before any impact can fire.
        this.onEntityImpactEvent = this::onEntityImpact;
        this.onBlockImpactEvent = this::onBlockImpactEvent;
        this.onTickEvent = this::onTickEvent;
    }

    private void onEntityImpact(LivingEntity target) {
        // requireNonNull throws if the projectile has no thrower, so an entity hit needs one; a
        // null from getEquippedAbility means Shinokuni is not equipped, and only the explosion
        // follows.
        ReworkedShinokuniAbility shinokuni = AbilityDataCapability.get(Objects.requireNonNull(this.getThrower()))
                .<ReworkedShinokuniAbility>getEquippedAbility(ReworkedShinokuniAbility.INSTANCE);
        if (shinokuni != null)
            shinokuni.applyEffects(this.getThrower(), target);
        // Also explode at the hit entity's position
        this.onBlockImpactEvent.onImpact(target.func_233580_cy_());
    }

    private void onBlockImpactEvent(BlockPos pos) {
        // The explosion is centred on the block's integer coordinates, with 8 as its last argument
        // and 28 static damage; every setter below must run before doExplosion, which uses them.
        ExplosionAbility explosion = super.createExplosion(this.getThrower(), this.field_70170_p, pos.func_177958_n(),
                pos.func_177956_o(), pos.func_177952_p(), 8);
        explosion.setStaticDamage(28);
        explosion.setExplosionSound(true);
        explosion.setDamageOwner(false);
        explosion.setDestroyBlocks(true);
        explosion.setFireAfterExplosion(true);
        explosion.setSmokeParticles(new CommonExplosionParticleEffect(5));
        explosion.setDamageEntities(true);
        explosion.doExplosion();
    }

    private void onTickEvent() {
        // Particles are spawned only when the world's field_72995_K is false, at this entity's
        // coordinates.
        if (!this.field_70170_p.field_72995_K) WyHelper.spawnParticleEffect(ModParticleEffects.BIG_GASTILLE.get(),
                this, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_());
    }

}
