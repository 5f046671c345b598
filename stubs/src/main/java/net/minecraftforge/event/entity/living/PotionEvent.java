// Stand-in for net.minecraftforge.event.entity.living.PotionEvent (Forge 1.16.5): holds only what this mod calls.
package net.minecraftforge.event.entity.living;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;

public class PotionEvent extends LivingEvent
{
    private final EffectInstance effect;

    public PotionEvent(LivingEntity living, EffectInstance effect)
    {
        super(living);
        this.effect = effect;
    }

    public EffectInstance getPotionEffect()
    {
        return this.effect;
    }

    /**
     * Posted when an effect is added or replaced; getPotionEffect gives the new one.
     */
    public static class PotionAddedEvent extends PotionEvent
    {
        private final EffectInstance oldEffect;

        public PotionAddedEvent(LivingEntity living, EffectInstance oldEffect, EffectInstance newEffect)
        {
            super(living, newEffect);
            this.oldEffect = oldEffect;
        }

        public EffectInstance getOldPotionEffect()
        {
            return this.oldEffect;
        }
    }

    /**
     * Posted when an effect runs out.
     */
    public static class PotionExpiryEvent extends PotionEvent
    {
        public PotionExpiryEvent(LivingEntity living, EffectInstance effect)
        {
            super(living, effect);
        }
    }
}
