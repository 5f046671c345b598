// Stand-in for net.minecraft.entity.ai.attributes.AttributeModifierMap (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;

public class AttributeModifierMap
{
    private final Map<Attribute, Double> defaults;

    public AttributeModifierMap(Map<Attribute, Double> defaults)
    {
        this.defaults = new LinkedHashMap<>(defaults);
    }

    Map<Attribute, Double> defaults()
    {
        return this.defaults;
    }

    public static AttributeModifierMap.MutableAttribute func_233803_a_()
    {
        return new AttributeModifierMap.MutableAttribute();
    }

    public static class MutableAttribute
    {
        private final Map<Attribute, Double> values = new LinkedHashMap<>();

        public MutableAttribute()
        {
        }

        public MutableAttribute(AttributeModifierMap from)
        {
            this.values.putAll(from.defaults);
        }

        public AttributeModifierMap.MutableAttribute func_233814_a_(Attribute attribute)
        {
            this.values.put(attribute, attribute.func_111110_b());
            return this;
        }

        public AttributeModifierMap.MutableAttribute func_233815_a_(Attribute attribute, double value)
        {
            this.values.put(attribute, value);
            return this;
        }

        public AttributeModifierMap func_233813_a_()
        {
            // The builder can still be changed after this call; Minecraft's builder refuses
            // further changes once it has built its map.
            return new AttributeModifierMap(this.values);
        }
    }
}
