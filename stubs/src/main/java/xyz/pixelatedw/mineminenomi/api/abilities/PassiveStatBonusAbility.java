// Stand-in for xyz.pixelatedw.mineminenomi.api.abilities.PassiveStatBonusAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.abilities;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.ModifiableAttributeInstance;

/** While its check holds, the pushed modifiers are on the entity (dynamic ones made again each tick); else they are off. */
public class PassiveStatBonusAbility extends PassiveAbility2
{
    private final List<Bonus> bonuses = new ArrayList<>();

    public PassiveStatBonusAbility(AbilityCore<?> core)
    {
        super(core);
        this.addRemoveEvent((entity, ability) -> this.removeAll(entity));
    }

    public void pushStaticAttribute(Attribute attribute, AttributeModifier modifier)
    {
        this.bonuses.add(new Bonus(() -> attribute, entity -> modifier));
    }

    public void pushStaticAttribute(Supplier<? extends Attribute> attribute, AttributeModifier modifier)
    {
        this.bonuses.add(new Bonus(attribute, entity -> modifier));
    }

    public void pushDynamicAttribute(Attribute attribute, Function<LivingEntity, AttributeModifier> modifier)
    {
        this.bonuses.add(new Bonus(() -> attribute, modifier));
    }

    public void pushDynamicAttribute(Supplier<? extends Attribute> attribute, Function<LivingEntity, AttributeModifier> modifier)
    {
        this.bonuses.add(new Bonus(attribute, modifier));
    }

    @Override
    public void tick(LivingEntity entity)
    {
        super.tick(entity);
        boolean active = !this.isPaused() && this.getCheck().test(entity);
        for (Bonus bonus : this.bonuses)
        {
            Attribute attribute = bonus.attribute.get();
            ModifiableAttributeInstance instance = attribute == null ? null : entity.func_110148_a(attribute);
            if (instance == null)
                continue;
            if (bonus.applied != null)
            {
                instance.func_111124_b(bonus.applied);
                bonus.applied = null;
            }
            if (active)
            {
                AttributeModifier modifier = bonus.modifier.apply(entity);
                if (modifier != null && !instance.func_180374_a(modifier))
                {
                    instance.func_233767_b_(modifier);
                    bonus.applied = modifier;
                }
            }
        }
    }

    private void removeAll(LivingEntity entity)
    {
        for (Bonus bonus : this.bonuses)
        {
            Attribute attribute = bonus.attribute.get();
            ModifiableAttributeInstance instance = attribute == null ? null : entity.func_110148_a(attribute);
            if (instance != null && bonus.applied != null)
                instance.func_111124_b(bonus.applied);
            bonus.applied = null;
        }
    }

    private static class Bonus
    {
        private final Supplier<? extends Attribute> attribute;
        private final Function<LivingEntity, AttributeModifier> modifier;
        private AttributeModifier applied;

        private Bonus(Supplier<? extends Attribute> attribute, Function<LivingEntity, AttributeModifier> modifier)
        {
            this.attribute = attribute;
            this.modifier = modifier;
        }
    }
}
