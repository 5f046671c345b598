/*
 * Defines a lighter satellite whose fixed stat getters are applied by the base class. Besides the
 * base behaviour of hitting back when hurt, it actively searches for targets.
 */
package net.talsario.cartaddon.entities.mobs.ability.nomi;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.goal.NearestAttackableTargetGoal;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.talsario.cartaddon.init.CartEntities;

public class LilithEntity extends NomiSatelliteBaseEntity
{
    private static final ResourceLocation TEXTURE =
            new ResourceLocation("cartaddon", "textures/models/lilith.png");

    public LilithEntity(EntityType type, World world)
    {
        super(type, world);
    }

    public LilithEntity(World world, LivingEntity owner)
    {
        super(CartEntities.LILITH.get(), world, owner);
    }

    @Override
    protected void registerSatelliteGoals()
    {
        // Runs after the base retaliation goal at priority 0, so being hurt still decides the
        // target first. About once per 10 ticks on average it picks the nearest visible, reachable
        // LivingEntity. isValidAggressiveTarget filters out the owner, satellites of the same
        // owner, dead entities and itself, so any other creature, hostile or not, can be chosen.
        this.field_70715_bh.func_75776_a(1, new NearestAttackableTargetGoal<LivingEntity>(
                this,
                LivingEntity.class,
                10,
                true,
                true,
                this::isValidAggressiveTarget));
    }

    @Override
    public String getSatelliteName()
    {
        return "Lilith";
    }

    @Override
    public float getModelScale()
    {
        return 1.0F;
    }

    @Override
    public double getSatelliteHealth()
    {
        return 100.0D;
    }

    @Override
    public double getSatelliteDamage()
    {
        return 15.0D;
    }

    @Override
    public double getSatelliteSpeed()
    {
        return 0.26D;
    }

    @Override
    public double getSatelliteArmor()
    {
        return 10.0D;
    }

    @Override
    public double getSatelliteKnockbackResistance()
    {
        return 0.45D;
    }

    @Override
    public ResourceLocation getTexture()
    {
        return TEXTURE;
    }
}
