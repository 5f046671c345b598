// Stand-in for net.minecraft.entity.ai.attributes.AttributeModifierManager (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.entity.ai.attributes;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import javax.annotation.Nullable;

public class AttributeModifierManager
{
    private final Map<Attribute, ModifiableAttributeInstance> instances = new LinkedHashMap<>();
    private final AttributeModifierMap supplier;

    public AttributeModifierManager(AttributeModifierMap supplier)
    {
        this.supplier = supplier;
        for (Map.Entry<Attribute, Double> e : supplier.defaults().entrySet())
        {
            // The change callback does nothing here, so no change is marked for syncing, which
            // Minecraft's manager does for syncable attributes.
            ModifiableAttributeInstance instance = new ModifiableAttributeInstance(e.getKey(), i -> {});
            instance.func_111128_a(e.getValue());
            this.instances.put(e.getKey(), instance);
        }
    }

    @Nullable
    public ModifiableAttributeInstance func_233779_a_(Attribute attribute)
    {
        return this.instances.get(attribute);
    }

    public double func_233795_c_(Attribute attribute)
    {
        ModifiableAttributeInstance instance = this.instances.get(attribute);
        if (instance == null)
            throw new IllegalArgumentException("Can't find attribute " + attribute);
        return instance.func_111126_e();
    }

}
