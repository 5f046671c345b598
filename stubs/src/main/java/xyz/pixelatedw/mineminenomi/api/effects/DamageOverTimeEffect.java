// Stand-in for xyz.pixelatedw.mineminenomi.api.effects.DamageOverTimeEffect (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.effects;

import java.util.function.Function;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectType;
import net.minecraft.util.DamageSource;

public class DamageOverTimeEffect extends ModEffect
{
    private final DamageSource damageSource;
    private final float damage;
    private final int interval;
    private Function<Integer, Float> damageFunction;

    public DamageOverTimeEffect()
    {
        this(DamageSource.field_76376_m, 1.0F, 20);
    }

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

    public float getBaseDamage()
    {
        return this.damage;
    }

    public void setDamageFunction(Function<Integer, Float> damageFunction)
    {
        this.damageFunction = damageFunction;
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
        float amount = this.damageFunction != null ? this.damageFunction.apply(amplifier) : this.damage * (amplifier + 1);
        entity.func_70097_a(this.damageSource, amount);
    }
}
