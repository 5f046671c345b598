// Stand-in for net.minecraft.entity.ai.attributes.Attribute (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.entity.ai.attributes;

import net.minecraftforge.registries.ForgeRegistryEntry;

public class Attribute extends ForgeRegistryEntry<Attribute>
{
    private final double defaultValue;
    private boolean shouldWatch;
    private final String name;

    protected Attribute(String name, double defaultValue)
    {
        this.defaultValue = defaultValue;
        this.name = name;
    }

    public double func_111110_b()
    {
        return this.defaultValue;
    }

    public Attribute func_233753_a_(boolean watch)
    {
        this.shouldWatch = watch;
        return this;
    }

    public double func_111109_a(double value)
    {
        return value;
    }

    public String func_233754_c_()
    {
        return this.name;
    }

    @Override
    public String toString()
    {
        return this.name;
    }
}
