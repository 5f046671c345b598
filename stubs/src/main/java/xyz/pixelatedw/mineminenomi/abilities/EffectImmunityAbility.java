// Stand-in for xyz.pixelatedw.mineminenomi.abilities.EffectImmunityAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.Effect;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.PassiveAbility2;

/** A passive that takes the listed effects off its user every tick. */
public class EffectImmunityAbility extends PassiveAbility2
{
    private final ImmunityInfo info;

    public EffectImmunityAbility(AbilityCore<?> core, ImmunityInfo info)
    {
        super(core);
        this.info = info;
        this.addDuringPassiveEvent(this::removeImmuneEffects);
    }

    private void removeImmuneEffects(LivingEntity entity)
    {
        if (this.info == null)
            return;
        for (Supplier<? extends Effect> supplier : this.info.immunities)
        {
            Effect effect = supplier.get();
            if (effect != null && entity.func_70644_a(effect))
                entity.func_195063_d(effect);
        }
    }

    public ImmunityInfo getImmunityInfo()
    {
        return this.info;
    }

    public static class ImmunityInfo
    {
        private final List<Supplier<? extends Effect>> immunities = new ArrayList<>();
        private final Map<Supplier<? extends Effect>, Integer> resistances = new LinkedHashMap<>();
        private boolean logiaImmunities;

        @SafeVarargs
        public final ImmunityInfo addImmunityEffects(Supplier<? extends Effect>... effects)
        {
            for (Supplier<? extends Effect> effect : effects)
                this.immunities.add(effect);
            return this;
        }

        public ImmunityInfo addImmunityEffects(Effect... effects)
        {
            for (Effect effect : effects)
                this.immunities.add(() -> effect);
            return this;
        }

        public ImmunityInfo addResistanceEffect(Supplier<? extends Effect> effect, int amount)
        {
            this.resistances.put(effect, amount);
            return this;
        }

        public ImmunityInfo addLogiaImmunities()
        {
            this.logiaImmunities = true;
            return this;
        }

        public boolean hasLogiaImmunities()
        {
            return this.logiaImmunities;
        }
    }
}
