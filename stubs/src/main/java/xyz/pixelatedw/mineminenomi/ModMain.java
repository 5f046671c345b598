// Stand-in for xyz.pixelatedw.mineminenomi.ModMain (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import xyz.pixelatedw.mineminenomi.init.ModBiomes;
import xyz.pixelatedw.mineminenomi.init.ModChallenges;
import xyz.pixelatedw.mineminenomi.init.ModMorphs;
import xyz.pixelatedw.mineminenomi.init.ModParticleEffects;
import xyz.pixelatedw.mineminenomi.init.ModStructures;
import xyz.pixelatedw.mineminenomi.wypi.WyRegistry;

/**
 * The host mod: constructed by the loader before the mods that need it, it asks the mod list
 * whether Curios is loaded and attaches its registers to its mod bus, so that their entries (and
 * those other mods add to them) are made when the registries load.
 */
@Mod(ModMain.PROJECT_ID)
public class ModMain
{
    public static final String PROJECT_ID = "mineminenomi";

    private static boolean curiosInstalled = false;

    public ModMain()
    {
        curiosInstalled = ModList.get().isLoaded("curios");
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        WyRegistry.register(bus);
        ModChallenges.register(bus);
        ModMorphs.register(bus);
        ModParticleEffects.register(bus);
        ModStructures.register(bus);
        ModBiomes.register(bus);
    }

    public static boolean hasCuriosInstalled()
    {
        return curiosInstalled;
    }
}
