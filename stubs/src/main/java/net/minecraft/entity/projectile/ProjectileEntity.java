// Stand-in for net.minecraft.entity.projectile.ProjectileEntity (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.entity.projectile;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.EntityRayTraceResult;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public abstract class ProjectileEntity extends Entity
{
    @Nullable
    private UUID ownerId;
    @Nullable
    private Entity owner;

    protected ProjectileEntity(EntityType<? extends ProjectileEntity> type, World world)
    {
        super(type, world);
    }

    public void func_212361_a(@Nullable Entity shooter)
    {
        this.owner = shooter;
        this.ownerId = shooter != null ? shooter.func_110124_au() : null;
    }

    /**
     * Gives back the entity last passed to func_212361_a; the game's class looks the owner up
     * again by its stored id.
     */
    @Nullable
    public Entity func_234616_v_()
    {
        return this.owner;
    }

    // Sends it along (x, y, z) at the given speed, with a random spread of inaccuracy.
    public void func_70186_c(double x, double y, double z, float velocity, float inaccuracy)
    {
        Vector3d motion = new Vector3d(x, y, z).func_72432_b()
            .func_72441_c(this.field_70146_Z.nextGaussian() * 0.0075D * inaccuracy, this.field_70146_Z.nextGaussian() * 0.0075D * inaccuracy, this.field_70146_Z.nextGaussian() * 0.0075D * inaccuracy)
            .func_186678_a(velocity);
        this.func_213317_d(motion);
        float horizontal = MathHelper.func_76133_a(Entity.func_213296_b(motion));
        this.field_70177_z = (float) (MathHelper.func_181159_b(motion.x, motion.z) * (180.0D / Math.PI));
        this.field_70125_A = (float) (MathHelper.func_181159_b(motion.y, horizontal) * (180.0D / Math.PI));
        this.field_70126_B = this.field_70177_z;
        this.field_70127_C = this.field_70125_A;
    }

    // Shoots along the shooter's look (pitch, yaw) and adds the shooter's own motion.
    public void func_234612_a_(Entity shooter, float pitch, float yaw, float roll, float velocity, float inaccuracy)
    {
        float x = -MathHelper.func_76126_a(yaw * ((float) Math.PI / 180F)) * MathHelper.func_76134_b(pitch * ((float) Math.PI / 180F));
        float y = -MathHelper.func_76126_a((pitch + roll) * ((float) Math.PI / 180F));
        float z = MathHelper.func_76134_b(yaw * ((float) Math.PI / 180F)) * MathHelper.func_76134_b(pitch * ((float) Math.PI / 180F));
        this.func_70186_c(x, y, z, velocity, inaccuracy);
        Vector3d shooterMotion = shooter.func_213322_ci();
        this.func_213317_d(this.func_213322_ci().func_72441_c(shooterMotion.x, shooter.func_233570_aj_() ? 0.0D : shooterMotion.y, shooterMotion.z));
    }

    public void shoot(double x, double y, double z, float velocity, float inaccuracy)
    {
        this.func_70186_c(x, y, z, velocity, inaccuracy);
    }

    public void shoot(Entity shooter, float pitch, float yaw, float roll, float velocity, float inaccuracy)
    {
        this.func_234612_a_(shooter, pitch, yaw, roll, velocity, inaccuracy);
    }

    /**
     * In this stub the shooter and anything riding with it are never hit; the game's class allows
     * them once the projectile has left its shooter.
     */
    protected boolean func_230298_a_(Entity entity)
    {
        if (entity.func_175149_v() || !entity.func_70089_S() || !entity.func_70067_L())
            return false;
        Entity shooter = this.func_234616_v_();
        return shooter == null || !shooter.func_184223_x(entity) && shooter != entity;
    }

    protected void func_70227_a(RayTraceResult result)
    {
        RayTraceResult.Type type = result.func_216346_c();
        if (type == RayTraceResult.Type.ENTITY)
            this.func_213868_a((EntityRayTraceResult) result);
        else if (type == RayTraceResult.Type.BLOCK)
            this.func_230299_a_((BlockRayTraceResult) result);
    }

    protected void func_213868_a(EntityRayTraceResult result)
    {
    }

    /**
     * Empty here; the game's class tells the struck block of the hit.
     */
    protected void func_230299_a_(BlockRayTraceResult result)
    {
    }

    /**
     * Sets rotation straight to the heading; the game eases it a fifth of the way with
     * func_234614_e_.
     */
    protected void func_234617_x_()
    {
        Vector3d motion = this.func_213322_ci();
        float horizontal = MathHelper.func_76133_a(Entity.func_213296_b(motion));
        this.field_70125_A = (float) (MathHelper.func_181159_b(motion.y, horizontal) * (180.0D / Math.PI));
        this.field_70177_z = (float) (MathHelper.func_181159_b(motion.x, motion.z) * (180.0D / Math.PI));
    }

    // Moves the previous angle within 180 degrees of the current one, then goes a fifth of the way.
    protected static float func_234614_e_(float previous, float current)
    {
        while (current - previous < -180.0F)
            previous -= 360.0F;
        while (current - previous >= 180.0F)
            previous += 360.0F;
        return MathHelper.func_219799_g(0.2F, previous, current);
    }

    protected void func_181015_d(BlockPos pos)
    {
    }
}
