// Stand-in for net.minecraft.util.math.vector.Quaternion (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.util.math.vector;

public class Quaternion
{
    private final float x;
    private final float y;
    private final float z;
    private final float w;

    public Quaternion(float x, float y, float z, float w)
    {
        this.x = x;
        this.y = y;
        this.z = z;
        this.w = w;
    }

    public Quaternion(Vector3f axis, float angle, boolean degrees)
    {
        float a = degrees ? (float) Math.toRadians(angle) : angle;
        float s = (float) Math.sin(a / 2.0F);
        this.x = axis.func_195899_a() * s;
        this.y = axis.func_195900_b() * s;
        this.z = axis.func_195902_c() * s;
        this.w = (float) Math.cos(a / 2.0F);
    }

    public float func_195889_a()
    {
        return this.x;
    }

    public float func_195891_b()
    {
        return this.y;
    }

    public float func_195893_c()
    {
        return this.z;
    }

    public float func_195894_d()
    {
        return this.w;
    }
}
