/*
 * Defines a large projectile that passes through entities, can stick in the ground and explodes
 * where it strikes a block, trailing a dense particle cloud on every tick. NueProjectiles
 * registers its type with a renderer scaled to zero, so what players see comes from the particles
 * spawned here. The ability-facing constructor wires both callbacks into the base projectile's
 * hook fields, while the two-argument one only recreates the entity from its registered type.
 */
package net.talsario.cartaddon.entities.projectiles.torinue;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.ExplosionAbility;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class ClawedPalmedBurstProjectile extends AbilityProjectileEntity {

    public ClawedPalmedBurstProjectile(EntityType type, World world) {
        super(type, world);
    }

    /**
     * Sets damage 20 and max life 5. Entity hits get no extra handler here; only block hits and
     * ticks do.
     */
    public ClawedPalmedBurstProjectile(World world, LivingEntity entity, Ability ability) {
        super(NueProjectiles.CLAWED_PALMED_BURST.get(), world, entity, ability.getCore());
        this.setMaxLife(5);
        this.setDamage(20);
        this.setCanGetStuckInGround();
        this.setPassThroughEntities();
        this.onBlockImpactEvent = this::onBlockImpactEvent;
        this.onTickEvent = this::onTickEvent;
    }

    private void onBlockImpactEvent(BlockPos hit) {
        // Power 7, centred on the projectile itself rather than the hit block and sourced from the
        // thrower. Blocks stay, but fire follows and the thrower is spared.
        ExplosionAbility explosion = super.createExplosion(this.getThrower(), field_70170_p, func_226277_ct_(), func_226278_cu_(), func_226281_cx_(), 7f);
        explosion.setExplosionSound(true);
        explosion.setDamageOwner(false);
        explosion.setDestroyBlocks(false);
        explosion.setFireAfterExplosion(true);
        explosion.setDamageEntities(true);
        explosion.doExplosion();
    }

    private void onTickEvent() {

        // The ServerWorld casts below are reached only when the world is not remote, that is, on
        // the server side.
        if (!field_70170_p.field_72995_K) {

            // Twenty passes of three spawn calls give sixty particles per tick. Each call places
            // one particle with zero spread at a jittered point, with speed -0.1 or 0.1.
            for (int i = 0; i < 20; i++) {

                // Dividing by 1.25 scales each random offset to 0.8 of the helper's range. The
                // three particles in one pass share the same offsets, so they spawn at the same
                // point.
                double offsetX = WyHelper.randomDouble() / 1.25;
                double offsetY = WyHelper.randomDouble() / 1.25;
                double offsetZ = WyHelper.randomDouble() / 1.25;

                ((ServerWorld) field_70170_p).func_195598_a(ParticleTypes.field_218418_af, func_226277_ct_() + offsetX, func_226278_cu_() + offsetY, func_226281_cx_() + offsetZ, 1, 0, 0, 0, -0.1);
                ((ServerWorld) field_70170_p).func_195598_a(ParticleTypes.field_197626_s, func_226277_ct_() + offsetX, func_226278_cu_() + offsetY, func_226281_cx_() + offsetZ, 1, 0, 0, 0, 0.1);
                ((ServerWorld) field_70170_p).func_195598_a(ParticleTypes.field_197631_x, func_226277_ct_() + offsetX, func_226278_cu_() + offsetY, func_226281_cx_() + offsetZ, 1, 0, 0, 0, -0.1);

            }

        }

    }

}
