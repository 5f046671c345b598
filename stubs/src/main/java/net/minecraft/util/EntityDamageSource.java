// Stand-in for net.minecraft.util.EntityDamageSource (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.util;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.util.math.vector.Vector3d;

public class EntityDamageSource extends DamageSource
{
    @Nullable
    protected final Entity field_76386_o;

    public EntityDamageSource(String damageType, @Nullable Entity source)
    {
        super(damageType);
        this.field_76386_o = source;
    }

    @Nullable
    @Override
    public Vector3d func_188404_v()
    {
        return this.field_76386_o != null ? this.field_76386_o.func_213303_ch() : null;
    }

    @Nullable
    @Override
    public Entity func_76346_g()
    {
        return this.field_76386_o;
    }
}
