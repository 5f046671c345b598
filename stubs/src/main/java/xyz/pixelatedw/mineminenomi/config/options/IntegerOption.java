// Stand-in for xyz.pixelatedw.mineminenomi.config.options.IntegerOption (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.config.options;

import net.minecraftforge.common.ForgeConfigSpec;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class IntegerOption
{
    private final int defaultValue;
    private final int min;
    private final int max;
    private final String title;
    private final String description;
    private ForgeConfigSpec.ConfigValue<Integer> value;

    public IntegerOption(int defaultValue, int min, int max, String title, String description)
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

    public Integer get()
    {
        return this.value != null ? this.value.get() : this.defaultValue;
    }
}
