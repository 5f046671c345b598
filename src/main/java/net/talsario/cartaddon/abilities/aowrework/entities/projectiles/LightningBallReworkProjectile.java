package net.talsario.cartaddon.abilities.aowrework.entities.projectiles;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.world.World;
import net.talsario.cartaddon.abilities.aowrework.entities.AOWReworkEntities;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

/**
 * Lightning Ball - entity projectile of the AOW Rework.
 * <p>
 * Deals no direct impact damage; a hit entity has a small chance to be paralysed.
 */
public class LightningBallReworkProjectile extends AbilityProjectileEntity
{
    /** Spark chance: 1-in-(this value). */
    private static final int SPARK_CHANCE_DENOM = 15;
    /** Paralysis duration (ticks). */
    private static final int SPARK_DURATION_TICKS = 60;
    /** Paralysis amplifier. */
    private static final int SPARK_AMPLIFIER = 1;

    public LightningBallReworkProjectile(EntityType type, World world)
    {
        super(type, world);
    }

    public LightningBallReworkProjectile(World world, LivingEntity owner, AbilityCore<? extends IAbility> core)
    {
        super(AOWReworkEntities.LIGHTNING_BALL_REWORK.get(), world, owner, core);
        this.setDamage(0f);
        this.setMaxLife(60);
        // Set only here, so instances built by the type factory never run onHit.
        this.onEntityImpactEvent = this::onHit;
    }

    /**
     * All guards run before the roll, so the 1-in-15 chance (about 6.7%) applies only to living
     * targets other than the owner. On a success the target is paralysed for 60 ticks at amplifier
     * 1.
     */
    private void onHit(final LivingEntity entity)
    {
        // Server-only, so the roll and the effect happen once rather than on both sides.
        if (this.field_70170_p.field_72995_K)
        {
            return;
        }
        if (entity == null || !entity.func_70089_S())
        {
            return;
        }
        if (this.func_234616_v_() == entity)
        {
            return;
        }
        // 1-in-N spark chance
        if (this.field_70146_Z.nextInt(SPARK_CHANCE_DENOM) != 0)
        {
            return;
        }
        // Apply paralysis as lightning spark representation
        entity.func_195064_c(new EffectInstance(ModEffects.PARALYSIS.get(),
                SPARK_DURATION_TICKS, SPARK_AMPLIFIER, false, true));
        entity.field_70133_I = true;
    }
}
