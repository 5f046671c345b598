// Stand-in for xyz.pixelatedw.mineminenomi.api.damagesource.ModIndirectEntityDamageSource (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.damagesource;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;

public class ModIndirectEntityDamageSource extends ModDamageSource
{
    @Nullable
    private final Entity direct;
    @Nullable
    private final Entity indirect;

    /** Damage from the direct entity (e.g. a projectile) on behalf of the indirect one (its thrower). */
    public ModIndirectEntityDamageSource(String damageType, @Nullable Entity direct, @Nullable Entity indirect)
    {
        super(damageType);
        this.direct = direct;
        this.indirect = indirect;
    }

    @Override
    @Nullable
    public Entity func_76364_f()
    {
        return this.direct;
    }

    @Override
    @Nullable
    public Entity func_76346_g()
    {
        return this.indirect;
    }
}
