// Stand-in for xyz.pixelatedw.mineminenomi.api.abilities.ExplosionAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.abilities;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.item.FallingBlockEntity;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.world.World;
import xyz.pixelatedw.mineminenomi.api.damagesource.AbilityDamageSource;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;

public class ExplosionAbility
{
    public List<FallingBlockEntity> removedBlocks = new ArrayList<>();
    public List<Entity> damagedEntities = new ArrayList<>();
    public List<Entity> immuneEntities = new ArrayList<>();

    @Nullable
    private final Entity exploder;
    private final World world;
    private final double explosionX;
    private final double explosionY;
    private final double explosionZ;
    private float explosionSize;
    private float staticDamage = -1.0F;
    private float staticBlockResistance = -1.0F;
    private int heightDifference;
    private boolean destroyBlocks = true;
    private boolean fireAfterExplosion;
    private boolean explosionSound = true;
    private boolean damageOwner = true;
    private boolean damageEntities = true;
    private boolean knockback = true;
    private boolean protectOwnerFromFalling;
    private boolean addRemovedBlocksToList;
    @Nullable
    private ParticleEffect<?> smokeParticles;
    @Nullable
    private DamageSource damageSource;

    public ExplosionAbility(@Nullable Entity exploder, World world, double x, double y, double z, float size)
    {
        this.exploder = exploder;
        this.world = world;
        this.explosionX = x;
        this.explosionY = y;
        this.explosionZ = z;
        this.explosionSize = size;
    }

    /**
     * Hurts every living entity within the explosion size (the exploder only with setDamageOwner(true), never
     * the immune ones): the static damage when set, else more the nearer it is; pushes them away unless the
     * knockback is disabled. Blocks are not broken by the stand-in.
     */
    public void doExplosion()
    {
        // Only entity damage and knockback happen here. The sound, fire and smoke-particle
        // settings are stored by their setters but never read in this stub, whereas the host mod's
        // explosion plays its sound, sets fires and spawns the smoke particles when those are
        // turned on.
        if (this.world == null || this.world.field_72995_K || !this.damageEntities)
            return;
        double size = this.explosionSize;
        AxisAlignedBB area = new AxisAlignedBB(this.explosionX - size, this.explosionY - size, this.explosionZ - size, this.explosionX + size, this.explosionY + size, this.explosionZ + size);
        DamageSource source = this.damageSource != null ? this.damageSource : new AbilityDamageSource("explosion", this.exploder, null);
        for (LivingEntity target : this.world.func_175647_a(LivingEntity.class, area, candidate -> true))
        {
            if (target == this.exploder && !this.damageOwner)
                continue;
            if (this.immuneEntities.contains(target))
                continue;
            double distance = Math.sqrt(target.func_70092_e(this.explosionX, this.explosionY, this.explosionZ));
            if (distance > size)
                continue;
            float damage = this.staticDamage >= 0.0F ? this.staticDamage : (float) ((1.0D - distance / Math.max(size, 0.1D)) * size * 4.0D);
            if (target.func_70097_a(source, damage))
                this.damagedEntities.add(target);
            if (this.knockback && distance > 0.0D)
            {
                double push = (1.0D - distance / Math.max(size, 0.1D));
                double dx = (target.func_226277_ct_() - this.explosionX) / distance;
                double dy = (target.func_226278_cu_() - this.explosionY) / distance;
                double dz = (target.func_226281_cx_() - this.explosionZ) / distance;
                target.func_213293_j(target.func_213322_ci().field_72450_a + dx * push, target.func_213322_ci().field_72448_b + dy * push, target.func_213322_ci().field_72449_c + dz * push);
            }
        }
    }

    public void setStaticDamage(float damage)
    {
        this.staticDamage = damage;
    }

    public void setStaticBlockResistance(float resistance)
    {
        this.staticBlockResistance = resistance;
    }

    public void setExplosionSize(float size)
    {
        this.explosionSize = size;
    }

    public void setHeightDifference(int heightDifference)
    {
        this.heightDifference = heightDifference;
    }

    public void setDestroyBlocks(boolean destroyBlocks)
    {
        this.destroyBlocks = destroyBlocks;
    }

    public void setFireAfterExplosion(boolean fire)
    {
        this.fireAfterExplosion = fire;
    }

    public void setExplosionSound(boolean sound)
    {
        this.explosionSound = sound;
    }

    public void setDamageOwner(boolean damageOwner)
    {
        this.damageOwner = damageOwner;
    }

    public void setDamageEntities(boolean damageEntities)
    {
        this.damageEntities = damageEntities;
    }

    public void setProtectOwnerFromFalling(boolean protect)
    {
        this.protectOwnerFromFalling = protect;
    }

    public void disableExplosionKnockback()
    {
        this.knockback = false;
    }

    public void setSmokeParticles(@Nullable ParticleEffect<?> particles)
    {
        this.smokeParticles = particles;
    }

    public boolean hasSmokeParticles()
    {
        return this.smokeParticles != null;
    }

    public void setDamageSource(DamageSource source)
    {
        this.damageSource = source;
    }

    public void addRemovedBlocksToList()
    {
        this.addRemovedBlocksToList = true;
    }
}
