// Stand-in for net.minecraft.entity.EntitySize (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.entity;

import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.vector.Vector3d;

public class EntitySize
{
    public final float field_220315_a;
    public final float field_220316_b;
    public final boolean field_220317_c;

    public EntitySize(float width, float height, boolean fixed)
    {
        this.field_220315_a = width;
        this.field_220316_b = height;
        this.field_220317_c = fixed;
    }

    public static EntitySize func_220314_b(float width, float height)
    {
        return new EntitySize(width, height, false);
    }

    public AxisAlignedBB func_242286_a(Vector3d pos)
    {
        float w = this.field_220315_a / 2.0F;
        return new AxisAlignedBB(pos.x - w, pos.y, pos.z - w, pos.x + w, pos.y + this.field_220316_b, pos.z + w);
    }

    public EntitySize func_220313_a(float factor)
    {
        return this.func_220312_a(factor, factor);
    }

    public EntitySize func_220312_a(float widthFactor, float heightFactor)
    {
        return this.field_220317_c || (widthFactor == 1.0F && heightFactor == 1.0F) ? this : func_220314_b(this.field_220315_a * widthFactor, this.field_220316_b * heightFactor);
    }
}
