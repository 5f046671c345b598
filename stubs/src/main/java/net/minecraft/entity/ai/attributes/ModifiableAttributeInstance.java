// Stand-in for net.minecraft.entity.ai.attributes.ModifiableAttributeInstance (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.entity.ai.attributes;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Consumer;

import javax.annotation.Nullable;

public class ModifiableAttributeInstance
{
    private final Attribute attribute;
    private final Map<UUID, AttributeModifier> modifiers = new LinkedHashMap<>();
    private final Set<UUID> permanent = new HashSet<>();
    private double baseValue;
    private final Consumer<ModifiableAttributeInstance> onChange;

    public ModifiableAttributeInstance(Attribute attribute, Consumer<ModifiableAttributeInstance> onChange)
    {
        this.attribute = attribute;
        this.onChange = onChange;
        this.baseValue = attribute.func_111110_b();
    }

    public double func_111125_b()
    {
        return this.baseValue;
    }

    public void func_111128_a(double value)
    {
        if (value != this.baseValue)
        {
            this.baseValue = value;
            this.onChange.accept(this);
        }
    }

    public Set<AttributeModifier> func_225505_c_()
    {
        // The copy returned here can be changed, while Minecraft returns an immutable set.
        return new HashSet<>(this.modifiers.values());
    }

    @Nullable
    public AttributeModifier func_111127_a(UUID id)
    {
        return this.modifiers.get(id);
    }

    @Nullable
    public AttributeModifier getModifier(UUID id)
    {
        return this.func_111127_a(id);
    }

    public boolean func_180374_a(AttributeModifier modifier)
    {
        return this.modifiers.containsKey(modifier.func_111167_a());
    }

    // Transient: not kept when the entity is saved.
    public void func_233767_b_(AttributeModifier modifier)
    {
        if (this.modifiers.containsKey(modifier.func_111167_a()))
            throw new IllegalArgumentException("Modifier is already applied on this attribute!");
        this.modifiers.put(modifier.func_111167_a(), modifier);
        this.onChange.accept(this);
    }

    // Permanent: kept when the entity is saved.
    public void func_233769_c_(AttributeModifier modifier)
    {
        this.func_233767_b_(modifier);
        this.permanent.add(modifier.func_111167_a());
    }

    public void addPermanentModifier(AttributeModifier modifier)
    {
        this.func_233769_c_(modifier);
    }

    public void func_111124_b(AttributeModifier modifier)
    {
        this.func_188479_b(modifier.func_111167_a());
    }

    public void func_188479_b(UUID id)
    {
        if (this.modifiers.remove(id) != null)
        {
            this.permanent.remove(id);
            this.onChange.accept(this);
        }
    }

    public void removeModifier(UUID id)
    {
        this.func_188479_b(id);
    }

    // Additions to the base, then each MULTIPLY_BASE adds base * amount, then each MULTIPLY_TOTAL multiplies by (1 + amount).
    public double func_111126_e()
    {
        double base = this.baseValue;
        for (AttributeModifier m : this.modifiers.values())
            if (m.func_220375_c() == AttributeModifier.Operation.ADDITION)
                base += m.func_111164_d();
        double value = base;
        for (AttributeModifier m : this.modifiers.values())
            if (m.func_220375_c() == AttributeModifier.Operation.MULTIPLY_BASE)
                value += base * m.func_111164_d();
        for (AttributeModifier m : this.modifiers.values())
            if (m.func_220375_c() == AttributeModifier.Operation.MULTIPLY_TOTAL)
                value *= 1.0D + m.func_111164_d();
        return this.attribute.func_111109_a(value);
    }
}
