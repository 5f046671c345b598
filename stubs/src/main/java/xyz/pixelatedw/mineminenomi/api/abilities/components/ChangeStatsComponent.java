// Stand-in for xyz.pixelatedw.mineminenomi.api.abilities.components.ChangeStatsComponent (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.abilities.components;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import java.util.function.Supplier;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.ModifiableAttributeInstance;
import net.minecraft.util.text.StringTextComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityAttributeModifier;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.init.ModAbilityKeys;

public class ChangeStatsComponent extends AbilityComponent<IAbility>
{
    private final List<Entry> entries = new ArrayList<>();
    private boolean applied;

    public ChangeStatsComponent(IAbility ability)
    {
        super(ability, ModAbilityKeys.CHANGE_STATS);
    }

    public static AbilityDescriptionLine.IDescriptionLine<IAbility> getTooltip()
    {
        return (entity, ability) -> new StringTextComponent("Changes stats");
    }

    public void addAttributeModifier(Attribute attribute, AbilityAttributeModifier modifier)
    {
        this.addAttributeModifier(attribute, modifier, entity -> true);
    }

    public void addAttributeModifier(Attribute attribute, AbilityAttributeModifier modifier, boolean active)
    {
        this.addAttributeModifier(attribute, modifier, entity -> active);
    }

    public void addAttributeModifier(Attribute attribute, AbilityAttributeModifier modifier, Predicate<LivingEntity> check)
    {
        this.entries.add(new Entry(() -> attribute, modifier, check));
    }

    public void addAttributeModifier(Supplier<? extends Attribute> attribute, AbilityAttributeModifier modifier)
    {
        this.addAttributeModifier(attribute, modifier, entity -> true);
    }

    public void addAttributeModifier(Supplier<? extends Attribute> attribute, AbilityAttributeModifier modifier, boolean active)
    {
        this.addAttributeModifier(attribute, modifier, entity -> active);
    }

    public void addAttributeModifier(Supplier<? extends Attribute> attribute, AbilityAttributeModifier modifier, Predicate<LivingEntity> check)
    {
        this.entries.add(new Entry(attribute, modifier, check));
    }

    /** Puts on the entity every modifier whose check holds (as transient modifiers). */
    public void applyModifiers(LivingEntity entity)
    {
        this.applied = true;
        this.refresh(entity);
    }

    /** Takes every modifier of this component off the entity. */
    public void removeModifiers(LivingEntity entity)
    {
        this.applied = false;
        for (Entry entry : this.entries)
        {
            ModifiableAttributeInstance instance = entry.getInstance(entity);
            if (instance != null && instance.func_180374_a(entry.modifier))
                instance.func_111124_b(entry.modifier);
        }
    }

    /** While applied, the checks are read again each tick: a modifier whose check fails comes off. */
    @Override
    public void tick(LivingEntity entity)
    {
        if (this.applied)
            this.refresh(entity);
    }

    private void refresh(LivingEntity entity)
    {
        for (Entry entry : this.entries)
        {
            ModifiableAttributeInstance instance = entry.getInstance(entity);
            if (instance == null)
                continue;
            boolean active = entry.check == null || entry.check.test(entity);
            boolean present = instance.func_180374_a(entry.modifier);
            if (active && !present)
                instance.func_233767_b_(entry.modifier);
            else if (!active && present)
                instance.func_111124_b(entry.modifier);
        }
    }

    @Override
    public void onRemove(LivingEntity entity)
    {
        this.removeModifiers(entity);
    }

    private static class Entry
    {
        private final Supplier<? extends Attribute> attribute;
        private final AbilityAttributeModifier modifier;
        private final Predicate<LivingEntity> check;

        private Entry(Supplier<? extends Attribute> attribute, AbilityAttributeModifier modifier, Predicate<LivingEntity> check)
        {
            this.attribute = attribute;
            this.modifier = modifier;
            this.check = check;
        }

        private ModifiableAttributeInstance getInstance(LivingEntity entity)
        {
            Attribute attr = this.attribute.get();
            return attr == null ? null : entity.func_110148_a(attr);
        }
    }
}
