// Stand-in for net.minecraft.entity.projectile.ThrowableEntity (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.entity.projectile;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

// Flies along its motion each tick; what it meets first (entity or block) is its impact; then
// drag (0.99) and, unless it has no gravity, its gravity pull.
public abstract class ThrowableEntity extends ProjectileEntity
{
    protected ThrowableEntity(EntityType<? extends ThrowableEntity> type, World world)
    {
        super(type, world);
    }

    protected ThrowableEntity(EntityType<? extends ThrowableEntity> type, double x, double y, double z, World world)
    {
        this(type, world);
        this.func_70107_b(x, y, z);
    }

    protected ThrowableEntity(EntityType<? extends ThrowableEntity> type, LivingEntity thrower, World world)
    {
        this(type, thrower.func_226277_ct_(), thrower.func_226280_cw_() - 0.1D, thrower.func_226281_cx_(), world);
        this.func_212361_a(thrower);
    }

    protected float func_70185_h()
    {
        return 0.03F;
    }

    @Override
    public void func_70071_h_()
    {
        super.func_70071_h_();
        RayTraceResult hit = ProjectileHelper.func_234618_a_(this, this::func_230298_a_);
        if (hit.func_216346_c() != RayTraceResult.Type.MISS)
            this.func_70227_a(hit);
        if (this.field_70128_L)
            return;
        Vector3d motion = this.func_213322_ci();
        this.func_70107_b(this.func_226277_ct_() + motion.x, this.func_226278_cu_() + motion.y, this.func_226281_cx_() + motion.z);
        this.func_234617_x_();
        motion = motion.func_186678_a(0.99D);
        if (!this.func_189652_ae())
            motion = motion.func_72441_c(0.0D, -this.func_70185_h(), 0.0D);
        this.func_213317_d(motion);
    }
}
