// Stand-in for xyz.pixelatedw.mineminenomi.api.math.VectorHelper (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.math;

import net.minecraft.util.math.vector.Vector3d;

public class VectorHelper
{
    public static Vector3d rotateAroundX(Vector3d vec, double angle)
    {
        double cos = Math.cos(angle);
        double sin = Math.sin(angle);
        return new Vector3d(vec.field_72450_a, vec.field_72448_b * cos - vec.field_72449_c * sin, vec.field_72448_b * sin + vec.field_72449_c * cos);
    }

    public static Vector3d rotateAroundY(Vector3d vec, double angle)
    {
        double cos = Math.cos(angle);
        double sin = Math.sin(angle);
        return new Vector3d(vec.field_72450_a * cos + vec.field_72449_c * sin, vec.field_72448_b, -vec.field_72450_a * sin + vec.field_72449_c * cos);
    }

    public static Vector3d calculateViewVectorFromBodyRot(float pitch, float yaw)
    {
        double p = Math.toRadians(pitch);
        double y = Math.toRadians(-yaw);
        double cosPitch = Math.cos(p);
        return new Vector3d(Math.sin(y) * cosPitch, -Math.sin(p), Math.cos(y) * cosPitch);
    }

    public static Vector3d calculateRotationBasedOffsetPosition(Vector3d pos, float yaw, double x, double y, double z)
    {
        double angle = Math.toRadians(-yaw);
        double cos = Math.cos(angle);
        double sin = Math.sin(angle);
        return new Vector3d(pos.field_72450_a + x * cos + z * sin, pos.field_72448_b + y, pos.field_72449_c - x * sin + z * cos);
    }
}
