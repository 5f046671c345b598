/*
 * Defines a heavy satellite whose fixed stat getters are written onto the mob by the base class's
 * applySatelliteStats. Each successful melee hit also shoves the target forward and upward along
 * the direction the satellite faces.
 */
package net.talsario.cartaddon.entities.mobs.ability.nomi;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.talsario.cartaddon.init.CartEntities;

public class AtlasEntity extends NomiSatelliteBaseEntity
{
    private static final ResourceLocation TEXTURE =
            new ResourceLocation("cartaddon", "textures/models/atlas.png");

    public AtlasEntity(EntityType type, World world)
    {
        super(type, world);
    }

    public AtlasEntity(World world, LivingEntity owner)
    {
        super(CartEntities.ATLAS.get(), world, owner);
    }

    @Override
    protected void afterSatelliteHit(Entity target)
    {
        // Pushes the target along the satellite's yaw. At yaw 0 the added velocity is (0, 0.35,
        // 1.25), and at yaw 90 it is about (-1.25, 0.35, 0). The base class calls this only after
        // its attack reported a hit.
        target.func_70024_g(
                -Math.sin(this.field_70177_z * Math.PI / 180.0) * 1.25D,
                0.35D,
                Math.cos(this.field_70177_z * Math.PI / 180.0) * 1.25D);
    }

    @Override
    public String getSatelliteName()
    {
        return "Atlas";
    }

    @Override
    public float getModelScale()
    {
        // Also scales the hitbox, since the base size override multiplies every pose's size by
        // this value, here 3.
        return 3.0F;
    }

    @Override
    public double getSatelliteHealth()
    {
        return 280.0D;
    }

    @Override
    public double getSatelliteDamage()
    {
        return 40.0D;
    }

    @Override
    public double getSatelliteSpeed()
    {
        return 0.40D;
    }

    @Override
    public double getSatelliteArmor()
    {
        return 20.0D;
    }

    @Override
    public double getSatelliteKnockbackResistance()
    {
        return 1.0D;
    }

    @Override
    public ResourceLocation getTexture()
    {
        return TEXTURE;
    }
}
