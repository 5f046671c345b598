// Stand-in for net.minecraft.util.math.AxisAlignedBB (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.util.math;

import java.util.Optional;

import net.minecraft.util.math.vector.Vector3d;

/**
 * No equals or hashCode here, so two boxes with the same bounds are unequal and hash apart, unlike
 * the game's class, which compares the six coordinates.
 */
public class AxisAlignedBB
{
    public final double field_72340_a;
    public final double field_72338_b;
    public final double field_72339_c;
    public final double field_72336_d;
    public final double field_72337_e;
    public final double field_72334_f;

    public AxisAlignedBB(double x1, double y1, double z1, double x2, double y2, double z2)
    {
        this.field_72340_a = Math.min(x1, x2);
        this.field_72338_b = Math.min(y1, y2);
        this.field_72339_c = Math.min(z1, z2);
        this.field_72336_d = Math.max(x1, x2);
        this.field_72337_e = Math.max(y1, y2);
        this.field_72334_f = Math.max(z1, z2);
    }

    public AxisAlignedBB(BlockPos pos)
    {
        this(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), pos.func_177958_n() + 1, pos.func_177956_o() + 1, pos.func_177952_p() + 1);
    }

    public AxisAlignedBB(BlockPos a, BlockPos b)
    {
        this(a.func_177958_n(), a.func_177956_o(), a.func_177952_p(), b.func_177958_n(), b.func_177956_o(), b.func_177952_p());
    }

    public AxisAlignedBB(Vector3d a, Vector3d b)
    {
        this(a.x, a.y, a.z, b.x, b.y, b.z);
    }

    public double func_216364_b()
    {
        return this.field_72336_d - this.field_72340_a;
    }

    public double func_216360_c()
    {
        return this.field_72337_e - this.field_72338_b;
    }

    public double func_216362_d()
    {
        return this.field_72334_f - this.field_72339_c;
    }

    public double func_72320_b()
    {
        return (this.func_216364_b() + this.func_216360_c() + this.func_216362_d()) / 3.0D;
    }

    public AxisAlignedBB func_72321_a(double x, double y, double z)
    {
        double x1 = this.field_72340_a, y1 = this.field_72338_b, z1 = this.field_72339_c;
        double x2 = this.field_72336_d, y2 = this.field_72337_e, z2 = this.field_72334_f;
        if (x < 0) x1 += x; else x2 += x;
        if (y < 0) y1 += y; else y2 += y;
        if (z < 0) z1 += z; else z2 += z;
        return new AxisAlignedBB(x1, y1, z1, x2, y2, z2);
    }

    public AxisAlignedBB func_216361_a(Vector3d vec)
    {
        return this.func_72321_a(vec.x, vec.y, vec.z);
    }

    public AxisAlignedBB func_72314_b(double x, double y, double z)
    {
        return new AxisAlignedBB(this.field_72340_a - x, this.field_72338_b - y, this.field_72339_c - z, this.field_72336_d + x, this.field_72337_e + y, this.field_72334_f + z);
    }

    public AxisAlignedBB func_186662_g(double value)
    {
        return this.func_72314_b(value, value, value);
    }

    public AxisAlignedBB inflate(double value)
    {
        return this.func_186662_g(value);
    }

    public AxisAlignedBB func_72317_d(double x, double y, double z)
    {
        return new AxisAlignedBB(this.field_72340_a + x, this.field_72338_b + y, this.field_72339_c + z, this.field_72336_d + x, this.field_72337_e + y, this.field_72334_f + z);
    }

    public AxisAlignedBB func_191194_a(Vector3d vec)
    {
        return this.func_72317_d(vec.x, vec.y, vec.z);
    }

    public AxisAlignedBB func_186670_a(BlockPos pos)
    {
        return this.func_72317_d(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
    }

    public boolean func_72326_a(AxisAlignedBB other)
    {
        return this.field_72340_a < other.field_72336_d && this.field_72336_d > other.field_72340_a
            && this.field_72338_b < other.field_72337_e && this.field_72337_e > other.field_72338_b
            && this.field_72339_c < other.field_72334_f && this.field_72334_f > other.field_72339_c;
    }

    public boolean func_72318_a(Vector3d vec)
    {
        return vec.x >= this.field_72340_a && vec.x < this.field_72336_d && vec.y >= this.field_72338_b && vec.y < this.field_72337_e && vec.z >= this.field_72339_c && vec.z < this.field_72334_f;
    }

    /**
     * A segment that starts inside or on the box returns its start point here, because tMin begins
     * at 0; the game's method tests only the faces the segment enters and gives no hit there.
     */
    public Optional<Vector3d> func_216365_b(Vector3d from, Vector3d to)
    {
        double tMin = 0.0D;
        double tMax = 1.0D;
        double[] start = { from.x, from.y, from.z };
        double[] delta = { to.x - from.x, to.y - from.y, to.z - from.z };
        double[] min = { this.field_72340_a, this.field_72338_b, this.field_72339_c };
        double[] max = { this.field_72336_d, this.field_72337_e, this.field_72334_f };
        for (int i = 0; i < 3; i++)
        {
            if (Math.abs(delta[i]) < 1.0E-12D)
            {
                if (start[i] < min[i] || start[i] > max[i])
                    return Optional.empty();
            }
            else
            {
                double t1 = (min[i] - start[i]) / delta[i];
                double t2 = (max[i] - start[i]) / delta[i];
                tMin = Math.max(tMin, Math.min(t1, t2));
                tMax = Math.min(tMax, Math.max(t1, t2));
                if (tMin > tMax)
                    return Optional.empty();
            }
        }
        return Optional.of(new Vector3d(from.x + delta[0] * tMin, from.y + delta[1] * tMin, from.z + delta[2] * tMin));
    }

    /**
     * This text differs from the game's toString, which begins with AABB and brackets each corner.
     */
    @Override
    public String toString()
    {
        return "box[" + this.field_72340_a + ", " + this.field_72338_b + ", " + this.field_72339_c + " -> " + this.field_72336_d + ", " + this.field_72337_e + ", " + this.field_72334_f + "]";
    }
}
