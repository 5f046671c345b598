/*
 * Fires a bullet that passes through both entities and blocks, with damage set to 0, marked
 * physical and affected by imbuing, and trailing a MOKU2 particle each tick. It reuses the normal
 * bullet entity type and builds its damage source explicitly: no element, imbuing Haki nature, and
 * the projectile, physical and bullet source types.
 */
package net.talsario.cartaddon.entities.projectiles.marksmen;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.entities.projectiles.extra.ExtraProjectiles;
import xyz.pixelatedw.mineminenomi.init.ModParticleTypes;
import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class PiercingBulletProjectile extends AbilityProjectileEntity
{
    public PiercingBulletProjectile(EntityType type, World world)
    {
        super(type, world);
    }

    public PiercingBulletProjectile(World world, LivingEntity player)
    {
        super(ExtraProjectiles.NORMAL_BULLET.get(), world, player, SourceElement.NONE, SourceHakiNature.IMBUING, new SourceType[]{SourceType.PROJECTILE, SourceType.PHYSICAL, SourceType.BULLET});
        this.setDamage(0);
        this.setPassThroughEntities();
        this.setPassThroughBlocks();
        this.setPhysical();
        this.setAffectedByImbuing();
        this.onTickEvent = this::onTickEvent;
    }

    private void onTickEvent()
    {
        // As with the other trails, only the server-side branch runs, which is what makes the
        // ServerWorld cast valid.
        if (!super.field_70170_p.field_72995_K)
        {
            double offsetX = WyHelper.randomDouble() / 5.0;
            double offsetY = WyHelper.randomDouble() / 5.0;
            double offsetZ = WyHelper.randomDouble() / 5.0;
            SimpleParticleData data = new SimpleParticleData(ModParticleTypes.MOKU2.get());
            data.setLife(12);
            data.setSize(3.0F);
            // Uses the same spread as the death's payload trail, a jitter of randomDouble()/5 per
            // axis, centred 0.4 below the entity's Y.
            WyHelper.spawnParticles(data, (ServerWorld) super.field_70170_p, super.func_226277_ct_() + offsetX, super.func_226278_cu_() - 0.4D + offsetY, super.func_226281_cx_() + offsetZ);
        }
    }
}
