// Stand-in for net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext (Forge 1.16.5): holds only what this mod calls.
package net.minecraftforge.fml.javafmlmod;

import net.minecraftforge.eventbus.api.IEventBus;

/**
 * The context of the mod being constructed: the loader sets it before it calls the constructor of
 * a @Mod class, so that the constructor finds its own mod bus.
 */
public class FMLJavaModLoadingContext
{
    private static FMLJavaModLoadingContext current;

    private final String modId;
    private final IEventBus modEventBus;

    public FMLJavaModLoadingContext(String modId, IEventBus modEventBus)
    {
        this.modId = modId;
        this.modEventBus = modEventBus;
    }

    public static FMLJavaModLoadingContext get()
    {
        return current;
    }

    public static void set(FMLJavaModLoadingContext context)
    {
        current = context;
    }

    public IEventBus getModEventBus()
    {
        return this.modEventBus;
    }

    public String getModId()
    {
        return this.modId;
    }
}
