/*
 * Defines the shark projectile fired by ThunderSharkTempoAbility. The shooter constructor sets 60
 * damage, a 40-tick life and pass-through, then wires two private handlers into the inherited hook
 * fields. On block impact an explosion of power 2 is created at the hit block; it breaks blocks
 * and shows a water-explosion effect, while its settings leave the owner and entities undamaged.
 * Each server tick scatters paired particles around the shark.
 */
package net.talsario.cartaddon.abilities.aowrework.entities.projectiles;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.talsario.cartaddon.abilities.aowrework.abilities.zeus.ThunderSharkTempoAbility;
import net.talsario.cartaddon.abilities.aowrework.entities.AOWReworkEntities;

import xyz.pixelatedw.mineminenomi.api.abilities.ExplosionAbility;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.particles.effects.WaterExplosionParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

/**
 * Thunder Shark - entity projectile for Thunder Shark Tempo.
 * <p>
 * Deals 60 damage, passes through entities and explodes on block impact
 * (water explosion visual), spawning particles at random offsets during flight.
 */
public class CloudSharkProjectile extends AbilityProjectileEntity
{
    /**
     * Factory constructor used by the registered type. It sets no damage, life or hooks, so an
     * instance created this way lacks the block-impact and tick behavior.
     */
    public CloudSharkProjectile(EntityType type, World world)
    {
        super(type, world);
    }

    public CloudSharkProjectile(World world, LivingEntity player)
    {
        super(AOWReworkEntities.CLOUD_SHARK.get(), world, player, ThunderSharkTempoAbility.INSTANCE);
        this.setDamage(60.0F);
        this.setMaxLife(40);
        this.setPassThroughEntities();
        this.onBlockImpactEvent  = this::onBlockImpactEvent;
        this.onTickEvent         = this::onTickEvent;
    }

    private void onBlockImpactEvent(BlockPos hit)
    {
        ExplosionAbility explosion = super.createExplosion(
                this.getThrower(), this.field_70170_p,
                hit.func_177958_n(), hit.func_177956_o(), hit.func_177952_p(), 2.0F);
        explosion.setStaticDamage(60.0F);
        explosion.setExplosionSound(false);
        explosion.setDamageOwner(false);
        explosion.setDestroyBlocks(true);
        explosion.setFireAfterExplosion(false);
        explosion.setSmokeParticles(new WaterExplosionParticleEffect());
        explosion.setDamageEntities(false);
        explosion.doExplosion();
    }

    private void onTickEvent()
    {
        // Particles are spawned only on the server side, which is also what makes the ServerWorld
        // casts below valid.
        if (!super.field_70170_p.field_72995_K)
        {
            // Two passes, each emitting two particles at a shared offset, give four particles per
            // tick.
            for (int count = 0; count < 2; ++count)
            {
                // Each axis offset is half a WyHelper.randomDouble value; if it returned 0.6, the
                // offset would be 0.3.
                double dx = WyHelper.randomDouble() / 2.0;
                double dy = WyHelper.randomDouble() / 2.0;
                double dz = WyHelper.randomDouble() / 2.0;
                ((ServerWorld) this.field_70170_p).func_195598_a(
                        ParticleTypes.field_218419_B,
                        this.func_226277_ct_() + dx, this.func_226278_cu_() + dy, this.func_226281_cx_() + dz,
                        1, 0.0, 0.0, 0.0, -0.1);
                ((ServerWorld) this.field_70170_p).func_195598_a(
                        ParticleTypes.field_197612_e,
                        this.func_226277_ct_() + dx, this.func_226278_cu_() + dy, this.func_226281_cx_() + dz,
                        1, 0.0, 0.0, 0.0, 0.1);
            }
        }
    }
}
