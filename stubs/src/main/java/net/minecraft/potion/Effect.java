// Stand-in for net.minecraft.potion.Effect (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.potion;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.AttributeModifierManager;
import net.minecraft.entity.ai.attributes.ModifiableAttributeInstance;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class Effect extends ForgeRegistryEntry<Effect>
{
    private final Map<Attribute, AttributeModifier> attributeModifiers = new LinkedHashMap<>();
    private final EffectType type;
    private final int liquidColor;
    private String name;

    protected Effect(EffectType type, int liquidColor)
    {
        this.type = type;
        this.liquidColor = liquidColor;
    }

    /**
     * Empty here: vanilla's base method itself heals, hurts or adds exhaustion for regeneration,
     * poison, wither, hunger and the instant effects.
     */
    public void func_76394_a(LivingEntity entity, int amplifier)
    {
    }

    /**
     * Always false here; vanilla's base method answers for regeneration, poison and wither, and is
     * true on every tick for hunger.
     */
    public boolean func_76397_a(int duration, int amplifier)
    {
        return false;
    }

    public Effect getEffect()
    {
        return this;
    }

    public boolean shouldRender(EffectInstance effect)
    {
        return true;
    }

    public boolean shouldRenderHUD(EffectInstance effect)
    {
        return true;
    }

    public String func_76393_a()
    {
        if (this.name == null)
            this.name = this.getRegistryName() != null ? "effect." + this.getRegistryName().func_110624_b() + "." + this.getRegistryName().func_110623_a() : "effect.unknown";
        return this.name;
    }

    public boolean func_188408_i()
    {
        return this.type == EffectType.BENEFICIAL;
    }

    public Effect func_220304_a(Attribute attribute, String uuid, double amount, AttributeModifier.Operation operation)
    {
        this.attributeModifiers.put(attribute, new AttributeModifier(UUID.fromString(uuid), uuid, amount, operation));
        return this;
    }

    public void func_111187_a(LivingEntity entity, AttributeModifierManager attributes, int amplifier)
    {
        for (Map.Entry<Attribute, AttributeModifier> e : this.attributeModifiers.entrySet())
        {
            ModifiableAttributeInstance instance = attributes.func_233779_a_(e.getKey());
            if (instance != null)
                instance.func_111124_b(e.getValue());
        }
    }

    public void func_111185_a(LivingEntity entity, AttributeModifierManager attributes, int amplifier)
    {
        for (Map.Entry<Attribute, AttributeModifier> e : this.attributeModifiers.entrySet())
        {
            ModifiableAttributeInstance instance = attributes.func_233779_a_(e.getKey());
            if (instance != null)
            {
                AttributeModifier m = e.getValue();
                instance.func_111124_b(m);
                instance.func_233769_c_(new AttributeModifier(m.func_111167_a(), this.func_76393_a() + " " + amplifier, this.func_111183_a(amplifier, m), m.func_220375_c()));
            }
        }
    }

    public double func_111183_a(int amplifier, AttributeModifier modifier)
    {
        return modifier.func_111164_d() * (double) (amplifier + 1);
    }

    @Override
    public String toString()
    {
        return this.func_76393_a();
    }
}
