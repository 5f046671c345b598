// Stand-in for xyz.pixelatedw.mineminenomi.api.effects.ModEffect (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.effects;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.EffectType;

public class ModEffect extends Effect
{
    protected ModEffect(EffectType type, int color)
    {
        super(type, color);
    }

    public boolean isRemoveable()
    {
        return true;
    }

    public boolean shouldUpdateClient()
    {
        return false;
    }

    public boolean isBlockingRotations()
    {
        return false;
    }

    public boolean isBlockingSwings()
    {
        return false;
    }

    public void startEffect(LivingEntity entity, EffectInstance instance)
    {
    }

    public void stopEffect(LivingEntity entity)
    {
    }
}
