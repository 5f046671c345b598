package net.talsario.cartaddon.abilities.aowrework.entities.projectiles;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.projectile.ThrowableEntity;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.EntityRayTraceResult;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;
import net.talsario.cartaddon.abilities.aowrework.AOWReworkHelper;

/**
 * Abstract base for Weather Ball projectiles.
 * <p>
 * On hitting a Weather Cloud the ball is absorbed by it; on hitting a living entity
 * it deals damage scaled by {@code totalBallsAtFireTime} and {@code ClimaTier}.
 * The projectile is removed after any server-side impact.
 */
public abstract class WeatherBallReworkProjectile extends ThrowableEntity
{
    /** Total ball count at the moment this projectile was fired (used for damage scaling). */
    protected int totalBallsAtFireTime = 1;
    /** Tier at fire time (used for damage scaling). */
    protected AOWReworkHelper.ClimaTier tier = AOWReworkHelper.ClimaTier.BASIC;

    protected WeatherBallReworkProjectile(EntityType<? extends ThrowableEntity> type, World level)
    {
        super(type, level);
        // No gravity, so balls fly straight. It is set in both constructors because factory-built
        // copies need it too.
        this.func_189654_d(true); // setNoGravity equivalent
    }

    protected WeatherBallReworkProjectile(EntityType<? extends ThrowableEntity> type, World level, LivingEntity owner)
    {
        // The super call takes owner before level, the reverse of this constructor's parameters.
        super(type, owner, level);
        this.func_189654_d(true); // setNoGravity equivalent
    }

    /** Sets the damage scaling context. */
    public void setPowerContext(int totalBallsAtFireTime, AOWReworkHelper.ClimaTier tier)
    {
        // Clamped to at least 1: a count of 0 or -3 becomes 1, so the scaling always receives a
        // positive count. The tier is stored as given.
        this.totalBallsAtFireTime = Math.max(1, totalBallsAtFireTime);
        this.tier = tier;
    }

    /** Element type of this projectile. */
    protected abstract AOWReworkHelper.BallKind getKind();

    /** Base damage before scaling. */
    protected abstract float getBaseDamage();

    @Override
    protected void func_70227_a(RayTraceResult result)
    {
        // Runs before the client check, so base impact handling happens on both sides.
        super.func_70227_a(result);

        // Absorption, damage and removal are server-only; the client returns without removing the
        // entity.
        if (this.field_70170_p.field_72995_K)
        {
            return;
        }

        // Cloud absorb check
        if (result.func_216346_c() == RayTraceResult.Type.ENTITY)
        {
            EntityRayTraceResult er = (EntityRayTraceResult) result;
            Entity hit = er.func_216348_a();
            // Checked before the living-entity branch and returns early, so a cloud is never
            // damaged by a ball.
            if (hit instanceof WeatherCloudReworkEntity)
            {
                WeatherCloudReworkEntity cloud = (WeatherCloudReworkEntity) hit;
                // Passes the count captured at fire time, not the current count.
                cloud.absorbBall(this.getKind(), this.totalBallsAtFireTime);
                this.func_70106_y();
                return;
            }
        }

        // Entity impact - deal scaled damage + element effect
        if (result.func_216346_c() == RayTraceResult.Type.ENTITY)
        {
            EntityRayTraceResult er = (EntityRayTraceResult) result;
            Entity hit = er.func_216348_a();
            if (hit instanceof LivingEntity)
            {
                LivingEntity target = (LivingEntity) hit;
                float dmg = AOWReworkHelper.scaleDamage(this.getBaseDamage(),
                        this.totalBallsAtFireTime, this.tier);
                target.func_70097_a(DamageSource.func_76356_a(this, this.func_234616_v_()), dmg);
                // Receives the computed damage whether or not the hurt call above took effect.
                applyExtraEffects(target, dmg);
            }
        }

        // Reached after block hits and after hits on non-living entities, so every server-side
        // impact removes the ball.
        this.func_70106_y();
    }

    /** Hook: additional element-specific on-hit effect. */
    protected void applyExtraEffects(LivingEntity target, float damageDealt) {}

}
