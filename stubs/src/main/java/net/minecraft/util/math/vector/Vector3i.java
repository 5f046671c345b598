// Stand-in for net.minecraft.util.math.vector.Vector3i (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.util.math.vector;

public class Vector3i
{
    protected int x;
    protected int y;
    protected int z;

    public Vector3i(int x, int y, int z)
    {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public int func_177958_n()
    {
        return this.x;
    }

    public int func_177956_o()
    {
        return this.y;
    }

    public int func_177952_p()
    {
        return this.z;
    }

    public int getX()
    {
        return this.x;
    }

    public int getY()
    {
        return this.y;
    }

    public int getZ()
    {
        return this.z;
    }

    /**
     * Exact corners here; the game first adds 0.5 to this position, so (0,0,0) to (1,0,0) gives
     * 0.25 there, 1 here.
     */
    public double func_177951_i(Vector3i other)
    {
        double dx = this.x - other.x;
        double dy = this.y - other.y;
        double dz = this.z - other.z;
        return dx * dx + dy * dy + dz * dz;
    }

    public boolean func_218141_a(Vector3i other, double distance)
    {
        return this.func_177951_i(other) < distance * distance;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
            return true;
        if (!(o instanceof Vector3i))
            return false;
        Vector3i v = (Vector3i) o;
        return v.x == this.x && v.y == this.y && v.z == this.z;
    }

    @Override
    public int hashCode()
    {
        return (this.y + this.z * 31) * 31 + this.x;
    }

    @Override
    public String toString()
    {
        return "[" + this.x + ", " + this.y + ", " + this.z + "]";
    }
}
