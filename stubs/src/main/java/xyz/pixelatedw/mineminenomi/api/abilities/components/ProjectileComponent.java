// Stand-in for xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.abilities.components;

import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.StringTextComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.init.ModAbilityKeys;

public class ProjectileComponent extends AbilityComponent<IAbility>
{
    @Nullable
    private final IProjectileFactory factory;
    private boolean hitScan;
    @Nullable
    private AbilityProjectileEntity shotProjectile;

    public ProjectileComponent(IAbility ability)
    {
        this(ability, null);
    }

    public ProjectileComponent(IAbility ability, @Nullable IProjectileFactory factory)
    {
        super(ability, ModAbilityKeys.PROJECTILE);
        this.factory = factory;
    }

    public static AbilityDescriptionLine.IDescriptionLine<?>[] getProjectileTooltips()
    {
        return new AbilityDescriptionLine.IDescriptionLine<?>[] { (entity, ability) -> new StringTextComponent("Projectile") };
    }

    /** A new projectile from the factory, not yet in the world. */
    @Nullable
    @SuppressWarnings("unchecked")
    public <T extends AbilityProjectileEntity> T getNewProjectile(LivingEntity entity)
    {
        return this.factory != null ? (T) this.factory.create(entity) : null;
    }

    @Nullable
    public AbilityProjectileEntity getShotProjectile()
    {
        return this.shotProjectile;
    }

    public void setHitScan(boolean hitScan)
    {
        this.hitScan = hitScan;
    }

    public boolean isHitScan()
    {
        return this.hitScan;
    }

    public void shoot(LivingEntity entity)
    {
        this.shoot(entity, 2.0F, 1.0F);
    }

    public void shoot(LivingEntity entity, float speed, float inaccuracy)
    {
        this.shoot(this.<AbilityProjectileEntity>getNewProjectile(entity), entity, speed, inaccuracy);
    }

    /** Puts the projectile at the user's eyes, aims it along the look vector and adds it to the world. */
    public void shoot(AbilityProjectileEntity projectile, LivingEntity entity, float speed, float inaccuracy)
    {
        if (projectile == null || entity == null)
            return;
        this.aim(projectile, entity, speed, inaccuracy);
        entity.field_70170_p.func_217376_c(projectile);
        this.shotProjectile = projectile;
    }

    public void shootWithSpread(LivingEntity entity, float speed, float inaccuracy, int spread)
    {
        this.shootWithSpread(this.<AbilityProjectileEntity>getNewProjectile(entity), entity, speed, inaccuracy, spread);
    }

    /** One projectile, shot as by shoot, its start moved by a random offset of up to spread blocks on each axis. */
    public void shootWithSpread(AbilityProjectileEntity projectile, LivingEntity entity, float speed, float inaccuracy, int spread)
    {
        if (projectile == null || entity == null)
            return;
        this.aim(projectile, entity, speed, inaccuracy);
        Random random = entity.func_70681_au();
        projectile.func_70107_b(projectile.func_226277_ct_() + (random.nextDouble() * 2.0D - 1.0D) * spread, projectile.func_226278_cu_() + (random.nextDouble() * 2.0D - 1.0D) * spread, projectile.func_226281_cx_() + (random.nextDouble() * 2.0D - 1.0D) * spread);
        entity.field_70170_p.func_217376_c(projectile);
        this.shotProjectile = projectile;
    }

    private void aim(AbilityProjectileEntity projectile, LivingEntity entity, float speed, float inaccuracy)
    {
        if (projectile.func_234616_v_() == null)
            projectile.func_212361_a(entity);
        Vector3d look = entity.func_70040_Z();
        projectile.func_70012_b(entity.func_226277_ct_(), entity.func_226280_cw_() - 0.1D, entity.func_226281_cx_(), entity.field_70177_z, entity.field_70125_A);
        projectile.func_70186_c(look.field_72450_a, look.field_72448_b, look.field_72449_c, speed, inaccuracy);
    }

    @FunctionalInterface
    public interface IProjectileFactory
    {
        AbilityProjectileEntity create(LivingEntity entity);
    }
}
