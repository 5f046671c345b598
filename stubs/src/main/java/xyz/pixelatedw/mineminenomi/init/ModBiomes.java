// Stand-in for xyz.pixelatedw.mineminenomi.init.ModBiomes (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.init;

import net.minecraft.world.biome.Biome;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class ModBiomes
{
    private static final DeferredRegister<Biome> BIOMES = DeferredRegister.create(ForgeRegistries.BIOMES, "mineminenomi");

    public static void register(IEventBus bus)
    {
        BIOMES.register(bus);
    }

    public static final RegistryObject<Biome> DRUM = BIOMES.register("drum", () -> new Biome(new Biome.Climate(0.8F, 0.4F), Biome.Category.NONE));
    public static final RegistryObject<Biome> RAIGO = BIOMES.register("raigo", () -> new Biome(new Biome.Climate(0.8F, 0.4F), Biome.Category.NONE));
}
