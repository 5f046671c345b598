// Stand-in for net.minecraft.util.math.vector.Vector3d (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.util.math.vector;

import net.minecraft.util.math.BlockPos;

public class Vector3d
{
    public static final Vector3d field_186680_a = new Vector3d(0.0D, 0.0D, 0.0D);

    public final double field_72450_a;
    public final double field_72448_b;
    public final double field_72449_c;
    /**
     * x, y and z repeat the three fields above; the game's class holds each axis once.
     */
    public final double x;
    public final double y;
    public final double z;

    public Vector3d(double x, double y, double z)
    {
        this.field_72450_a = x;
        this.field_72448_b = y;
        this.field_72449_c = z;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Vector3d(Vector3f vec)
    {
        this(vec.func_195899_a(), vec.func_195900_b(), vec.func_195902_c());
    }

    public static Vector3d func_237489_a_(Vector3i pos)
    {
        return new Vector3d(pos.func_177958_n() + 0.5D, pos.func_177956_o() + 0.5D, pos.func_177952_p() + 0.5D);
    }

    public static Vector3d func_237492_c_(Vector3i pos)
    {
        return new Vector3d(pos.func_177958_n() + 0.5D, pos.func_177956_o(), pos.func_177952_p() + 0.5D);
    }

    public static Vector3d func_237491_b_(Vector3i pos)
    {
        return new Vector3d(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
    }

    public double func_82615_a()
    {
        return this.x;
    }

    public double func_82617_b()
    {
        return this.y;
    }

    public double func_82616_c()
    {
        return this.z;
    }

    public double getX()
    {
        return this.x;
    }

    public double getY()
    {
        return this.y;
    }

    public double getZ()
    {
        return this.z;
    }

    public Vector3d func_178788_d(Vector3d vec)
    {
        return this.func_178786_a(vec.x, vec.y, vec.z);
    }

    public Vector3d subtract(Vector3d vec)
    {
        return this.func_178788_d(vec);
    }

    public Vector3d func_178786_a(double x, double y, double z)
    {
        return this.func_72441_c(-x, -y, -z);
    }

    public Vector3d func_178787_e(Vector3d vec)
    {
        return this.func_72441_c(vec.x, vec.y, vec.z);
    }

    public Vector3d add(Vector3d vec)
    {
        return this.func_178787_e(vec);
    }

    public Vector3d func_72441_c(double x, double y, double z)
    {
        return new Vector3d(this.x + x, this.y + y, this.z + z);
    }

    public Vector3d add(double x, double y, double z)
    {
        return this.func_72441_c(x, y, z);
    }

    public Vector3d func_186678_a(double factor)
    {
        return this.func_216372_d(factor, factor, factor);
    }

    public Vector3d scale(double factor)
    {
        return this.func_186678_a(factor);
    }

    public Vector3d func_216372_d(double x, double y, double z)
    {
        return new Vector3d(this.x * x, this.y * y, this.z * z);
    }

    public Vector3d multiply(double x, double y, double z)
    {
        return this.func_216372_d(x, y, z);
    }

    public Vector3d mul(double x, double y, double z)
    {
        return this.func_216372_d(x, y, z);
    }

    public Vector3d func_216371_e()
    {
        return this.func_186678_a(-1.0D);
    }

    public Vector3d func_72432_b()
    {
        double d = Math.sqrt(this.x * this.x + this.y * this.y + this.z * this.z);
        return d < 1.0E-4D ? field_186680_a : new Vector3d(this.x / d, this.y / d, this.z / d);
    }

    public Vector3d normalize()
    {
        return this.func_72432_b();
    }

    public double func_72430_b(Vector3d vec)
    {
        return this.x * vec.x + this.y * vec.y + this.z * vec.z;
    }

    public double dot(Vector3d vec)
    {
        return this.func_72430_b(vec);
    }

    public Vector3d func_72431_c(Vector3d vec)
    {
        return new Vector3d(this.y * vec.z - this.z * vec.y, this.z * vec.x - this.x * vec.z, this.x * vec.y - this.y * vec.x);
    }

    public Vector3d cross(Vector3d vec)
    {
        return this.func_72431_c(vec);
    }

    public double func_72433_c()
    {
        return Math.sqrt(this.func_189985_c());
    }

    public double length()
    {
        return this.func_72433_c();
    }

    public double func_189985_c()
    {
        return this.x * this.x + this.y * this.y + this.z * this.z;
    }

    public double lengthSquared()
    {
        return this.func_189985_c();
    }

    public double func_72438_d(Vector3d vec)
    {
        return Math.sqrt(this.func_72436_e(vec));
    }

    public double distanceTo(Vector3d vec)
    {
        return this.func_72438_d(vec);
    }

    public double func_72436_e(Vector3d vec)
    {
        double dx = vec.x - this.x;
        double dy = vec.y - this.y;
        double dz = vec.z - this.z;
        return dx * dx + dy * dy + dz * dz;
    }

    public double func_186679_c(double x, double y, double z)
    {
        double dx = x - this.x;
        double dy = y - this.y;
        double dz = z - this.z;
        return dx * dx + dy * dy + dz * dz;
    }

    @Override
    public boolean equals(Object o)
    {
        if (!(o instanceof Vector3d))
            return false;
        Vector3d v = (Vector3d) o;
        return Double.compare(v.x, this.x) == 0 && Double.compare(v.y, this.y) == 0 && Double.compare(v.z, this.z) == 0;
    }

    @Override
    public int hashCode()
    {
        return Double.hashCode(this.x) * 961 + Double.hashCode(this.y) * 31 + Double.hashCode(this.z);
    }

    @Override
    public String toString()
    {
        return "(" + this.x + ", " + this.y + ", " + this.z + ")";
    }
}
