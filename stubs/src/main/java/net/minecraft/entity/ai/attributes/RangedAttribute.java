// Stand-in for net.minecraft.entity.ai.attributes.RangedAttribute (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.entity.ai.attributes;

public class RangedAttribute extends Attribute
{
    private final double minimumValue;
    private final double maximumValue;

    public RangedAttribute(String name, double defaultValue, double min, double max)
    {
        // The constructor does not check that min <= default <= max, while Minecraft's constructor
        // throws when they are out of order.
        super(name, defaultValue);
        this.minimumValue = min;
        this.maximumValue = max;
    }

    @Override
    public double func_111109_a(double value)
    {
        return Double.isNaN(value) ? this.minimumValue : Math.max(this.minimumValue, Math.min(this.maximumValue, value));
    }
}
