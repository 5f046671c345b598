/*
 * Defines a satellite that does no fighting: it switches off melee and uses the per-tick hook to
 * pull loose items toward its owner. Its stat getters make it larger, tougher and slower than the
 * Shaka satellite (scale 1.6 against 1.0, health 160 against 80, speed 0.22 against 0.28).
 */
package net.talsario.cartaddon.entities.mobs.ability.nomi;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.talsario.cartaddon.entities.projectiles.nomi.NomiSatelliteEntities;

/**
 * The greedy satellite: instead of fighting it gathers dropped items within 8 blocks into its
 * owner's inventory, using the base class's collectNearbyItems.
 */
public class YorkEntity extends NomiSatelliteBaseEntity
{
    private static final ResourceLocation TEXTURE =
            new ResourceLocation("cartaddon", "textures/models/york.png");

    public YorkEntity(EntityType type, World world)
    {
        super(type, world);
    }

    /**
     * Creates the satellite for an owner and takes the registered York entity type, so callers
     * need not pass a type.
     */
    public YorkEntity(World world, LivingEntity owner)
    {
        // Casting through Object gets around the generic type of the registered entity type.
        super((EntityType) (Object) NomiSatelliteEntities.YORK.get(), world, owner);
    }

    @Override
    protected boolean canMeleeAttack()
    {
        return false;
    }

    /**
     * The owner comes in as a PlayerEntity, so there is always a player inventory to collect into;
     * the 8.0 is the radius handed to the base helper.
     */
    @Override
    protected void tickSatellite(PlayerEntity owner)
    {
        this.collectNearbyItems(owner, 8.0D);
    }

    @Override
    public String getSatelliteName()
    {
        return "York";
    }

    /**
     * With melee off, the larger 1.6 size changes only how it looks, not how it fights.
     */
    @Override
    public float getModelScale()
    {
        return 1.6F;
    }

    @Override
    public double getSatelliteHealth()
    {
        return 160.0D;
    }

    @Override
    public double getSatelliteDamage()
    {
        return 4.0D;
    }

    @Override
    public double getSatelliteSpeed()
    {
        return 0.22D;
    }

    @Override
    public double getSatelliteArmor()
    {
        return 15.0D;
    }

    @Override
    public double getSatelliteKnockbackResistance()
    {
        return 0.6D;
    }

    @Override
    public ResourceLocation getTexture()
    {
        return TEXTURE;
    }
}
