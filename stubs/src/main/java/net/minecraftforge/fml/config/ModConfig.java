// Stand-in for net.minecraftforge.fml.config.ModConfig (Forge 1.16.5): holds only what this mod calls.
package net.minecraftforge.fml.config;

import net.minecraftforge.common.ForgeConfigSpec;

/**
 * A config spec registered by a mod, with its kind and its file name.
 */
public class ModConfig
{
    private final Type type;
    private final ForgeConfigSpec spec;
    private final String fileName;
    private final String modId;

    public ModConfig(Type type, ForgeConfigSpec spec, String modId, String fileName)
    {
        this.type = type;
        this.spec = spec;
        this.modId = modId;
        this.fileName = fileName;
    }

    public Type getType()
    {
        return this.type;
    }

    public ForgeConfigSpec getSpec()
    {
        return this.spec;
    }

    public String getFileName()
    {
        return this.fileName;
    }

    public String getModId()
    {
        return this.modId;
    }

    public enum Type
    {
        COMMON,
        CLIENT,
        SERVER
    }
}
