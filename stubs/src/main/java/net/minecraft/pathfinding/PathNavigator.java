// Stand-in for net.minecraft.pathfinding.PathNavigator (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.pathfinding;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.MobEntity;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

// Keeps the place the mob was sent to and steps the mob straight toward it each tick (no path finding).
public abstract class PathNavigator
{
    protected final MobEntity field_75515_a;
    protected final World field_75513_b;
    @Nullable
    private Vector3d target;
    @Nullable
    private Entity targetEntity;
    private double speed;

    public PathNavigator(MobEntity entity, World world)
    {
        this.field_75515_a = entity;
        this.field_75513_b = world;
    }

    /**
     * Always true here, whereas vanilla gives false when no path to the spot can be found.
     */
    public boolean func_75492_a(double x, double y, double z, double speed)
    {
        this.target = new Vector3d(x, y, z);
        this.targetEntity = null;
        this.speed = speed;
        return true;
    }

    /**
     * Always true here, whereas vanilla gives false when no path to the entity can be found.
     */
    public boolean func_75497_a(Entity entity, double speed)
    {
        this.targetEntity = entity;
        this.target = null;
        this.speed = speed;
        return true;
    }

    public void func_75499_g()
    {
        this.target = null;
        this.targetEntity = null;
    }

    public boolean func_75500_f()
    {
        return this.target == null && this.targetEntity == null;
    }

    public void func_75501_e()
    {
        Vector3d goal = this.targetEntity != null ? this.targetEntity.func_213303_ch() : this.target;
        if (goal == null)
            return;
        Vector3d delta = goal.func_178788_d(this.field_75515_a.func_213303_ch());
        double step = this.speed * this.field_75515_a.func_70689_ay();
        if (delta.func_72433_c() <= Math.max(step, 0.5D))
        {
            this.func_75499_g();
            return;
        }
        Vector3d move = delta.func_72432_b().func_186678_a(step);
        this.field_75515_a.func_70107_b(this.field_75515_a.func_226277_ct_() + move.x, this.field_75515_a.func_226278_cu_() + move.y, this.field_75515_a.func_226281_cx_() + move.z);
    }
}
