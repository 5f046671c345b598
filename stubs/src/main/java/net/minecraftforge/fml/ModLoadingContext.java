// Stand-in for net.minecraftforge.fml.ModLoadingContext (Forge 1.16.5): holds only what this mod calls.
package net.minecraftforge.fml;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * Keeps the configs that mods register while they are constructed.
 */
public class ModLoadingContext
{
    /**
     * One instance shared by all threads in this stub, unlike Forge, which keeps one context per
     * thread.
     */
    private static final ModLoadingContext INSTANCE = new ModLoadingContext();

    private final List<ModConfig> configs = new ArrayList<>();

    public static ModLoadingContext get()
    {
        return INSTANCE;
    }

    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec)
    {
        this.registerConfig(type, spec, this.activeModId() + "-" + type.name().toLowerCase() + ".toml");
    }

    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec, String fileName)
    {
        this.configs.add(new ModConfig(type, spec, this.activeModId(), fileName));
    }

    public List<ModConfig> getConfigs()
    {
        return Collections.unmodifiableList(this.configs);
    }

    private String activeModId()
    {
        FMLJavaModLoadingContext context = FMLJavaModLoadingContext.get();
        return context == null ? "minecraft" : context.getModId();
    }
}
