// Stand-in for net.minecraft.util.IndirectEntityDamageSource (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.util;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;

public class IndirectEntityDamageSource extends EntityDamageSource
{
    @Nullable
    private final Entity indirectEntity;

    public IndirectEntityDamageSource(String damageType, Entity source, @Nullable Entity indirectEntity)
    {
        super(damageType, source);
        this.indirectEntity = indirectEntity;
    }

    @Nullable
    @Override
    public Entity func_76364_f()
    {
        return this.field_76386_o;
    }

    @Nullable
    @Override
    public Entity func_76346_g()
    {
        return this.indirectEntity;
    }
}
