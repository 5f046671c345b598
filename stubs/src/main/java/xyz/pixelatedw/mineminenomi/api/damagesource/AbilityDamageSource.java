// Stand-in for xyz.pixelatedw.mineminenomi.api.damagesource.AbilityDamageSource (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.damagesource;

import java.util.ArrayList;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;

public class AbilityDamageSource extends ModDamageSource
{
    @Nullable
    private final Entity source;
    @Nullable
    private final AbilityCore<?> core;

    /** Damage dealt by an ability: it takes the element, haki nature and source types of the ability's core. */
    public AbilityDamageSource(@Nullable Entity source, @Nullable AbilityCore<?> core)
    {
        this("ability", source, core);
    }

    public AbilityDamageSource(String damageType, @Nullable Entity source, @Nullable AbilityCore<?> core)
    {
        super(damageType);
        this.source = source;
        this.core = core;
        if (core != null)
        {
            this.setSourceElement(core.getSourceElement());
            this.setHakiNature(core.getSourceHakiNature());
            this.setSourceTypes(new ArrayList<>(core.getSourceTypes()));
        }
    }

    @Nullable
    public AbilityCore<?> getAbilitySource()
    {
        return this.core;
    }

    @Override
    public AbilityDamageSource setFistDamage()
    {
        super.setFistDamage();
        return this;
    }

    /** Marks it as fire damage (func_76361_j). */
    public AbilityDamageSource setIsFire()
    {
        this.func_76361_j();
        return this;
    }

    @Override
    @Nullable
    public Entity func_76364_f()
    {
        return this.source;
    }

    @Override
    @Nullable
    public Entity func_76346_g()
    {
        return this.source;
    }
}
