// Stand-in for xyz.pixelatedw.mineminenomi.config.options.BooleanOption (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.config.options;

import net.minecraftforge.common.ForgeConfigSpec;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class BooleanOption
{
    private final boolean defaultValue;
    private final String title;
    private final String description;
    private ForgeConfigSpec.ConfigValue<Boolean> value;

    public BooleanOption(boolean defaultValue, String title, String description)
    {
        this.defaultValue = defaultValue;
        this.title = title;
        this.description = description;
    }

    public void createValue(ForgeConfigSpec.Builder builder)
    {
        String key = WyHelper.getResourceName(this.title);
        builder.comment(this.description);
        this.value = builder.define(key, this.defaultValue);
    }

    public Boolean get()
    {
        return this.value != null ? this.value.get() : this.defaultValue;
    }
}
