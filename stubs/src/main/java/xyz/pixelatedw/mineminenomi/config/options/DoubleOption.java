// Stand-in for xyz.pixelatedw.mineminenomi.config.options.DoubleOption (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.config.options;

import net.minecraftforge.common.ForgeConfigSpec;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class DoubleOption
{
    private final double defaultValue;
    private final double min;
    private final double max;
    private final String title;
    private final String description;
    private ForgeConfigSpec.ConfigValue<Double> value;

    public DoubleOption(double defaultValue, double min, double max, String title, String description)
    {
        this.defaultValue = defaultValue;
        this.min = min;
        this.max = max;
        this.title = title;
        this.description = description;
    }

    public void createValue(ForgeConfigSpec.Builder builder)
    {
        String key = WyHelper.getResourceName(this.title);
        builder.comment(this.description);
        this.value = builder.defineInRange(key, this.defaultValue, this.min, this.max);
    }

    public Double get()
    {
        return this.value != null ? this.value.get() : this.defaultValue;
    }
}
