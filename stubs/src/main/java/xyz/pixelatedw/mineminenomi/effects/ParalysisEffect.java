// Stand-in for xyz.pixelatedw.mineminenomi.effects.ParalysisEffect (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.effects;

import net.minecraft.potion.EffectType;
import xyz.pixelatedw.mineminenomi.api.effects.ModEffect;

public class ParalysisEffect extends ModEffect
{
    public ParalysisEffect()
    {
        super(EffectType.HARMFUL, 0);
    }

    @Override
    public boolean isBlockingRotations()
    {
        return true;
    }

    @Override
    public boolean isBlockingSwings()
    {
        return true;
    }
}
