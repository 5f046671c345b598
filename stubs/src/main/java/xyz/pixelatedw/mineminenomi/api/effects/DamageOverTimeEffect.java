// Stand-in for xyz.pixelatedw.mineminenomi.api.effects.DamageOverTimeEffect (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.effects;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectType;
import net.minecraft.util.DamageSource;

public class DamageOverTimeEffect extends ModEffect
{
    private final DamageSource damageSource;
    private final float damage;
    private final int interval;

    public DamageOverTimeEffect(DamageSource damageSource, float damage, int interval)
    {
        super(EffectType.HARMFUL, 0);
        this.damageSource = damageSource;
        this.damage = damage;
        this.interval = Math.max(1, interval);
    }

    public DamageSource getDamageSource()
    {
        return this.damageSource;
    }

    public float getDamage()
    {
        return this.damage;
    }

    public int getInterval()
    {
        return this.interval;
    }

    @Override
    public boolean func_76397_a(int duration, int amplifier)
    {
        return duration % this.interval == 0;
    }

    @Override
    public void func_76394_a(LivingEntity entity, int amplifier)
    {
        entity.func_70097_a(this.damageSource, this.damage * (amplifier + 1));
    }
}
