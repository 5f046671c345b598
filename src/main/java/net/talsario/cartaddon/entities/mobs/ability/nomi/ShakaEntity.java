/*
 * Gives one Nomi satellite fixed tuning: each override returns a constant to a hook of
 * NomiSatelliteBaseEntity, so changing a value here affects only this satellite. The
 * world-and-owner constructor takes its type from the SHAKA registry entry, while the other
 * constructor takes the type from the caller.
 */
package net.talsario.cartaddon.entities.mobs.ability.nomi;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.talsario.cartaddon.entities.projectiles.nomi.NomiSatelliteEntities;

/**
 * The thinking satellite: it does not fight, neither attacking nor striking back, and keeps closer
 * to its owner than the others (12 blocks before it walks back).
 */
public class ShakaEntity extends NomiSatelliteBaseEntity
{
    /**
     * Built once and shared by every Shaka, since getTexture returns this same instance on each
     * call.
     */
    private static final ResourceLocation TEXTURE =
            new ResourceLocation("cartaddon", "textures/models/shaka.png");

    public ShakaEntity(EntityType type, World world)
    {
        super(type, world);
    }

    public ShakaEntity(World world, LivingEntity owner)
    {
        // Casting through Object drops the registry entry's generic type, so the value can be
        // passed on as a raw EntityType.
        super((EntityType) (Object) NomiSatelliteEntities.SHAKA.get(), world, owner);
    }

    @Override
    protected boolean canMeleeAttack()
    {
        return false;
    }

    @Override
    protected boolean shouldRetaliate()
    {
        return false;
    }

    @Override
    protected double getMaxOwnerDistance()
    {
        return 12.0D;
    }

    @Override
    public String getSatelliteName()
    {
        return "Shaka";
    }

    @Override
    public float getModelScale()
    {
        return 1.0F;
    }

    @Override
    public double getSatelliteHealth()
    {
        return 80.0D;
    }

    @Override
    public double getSatelliteDamage()
    {
        return 2.0D;
    }

    @Override
    public double getSatelliteSpeed()
    {
        return 0.28D;
    }

    @Override
    public double getSatelliteArmor()
    {
        return 10.0D;
    }

    @Override
    public double getSatelliteKnockbackResistance()
    {
        return 0.2D;
    }

    @Override
    public ResourceLocation getTexture()
    {
        return TEXTURE;
    }
}
