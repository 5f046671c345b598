// Stand-in for xyz.pixelatedw.mineminenomi.init.ModStructures (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.init;

import java.util.HashMap;
import net.minecraft.world.gen.feature.NoFeatureConfig;
import net.minecraft.world.gen.feature.StructureFeature;
import net.minecraft.world.gen.feature.structure.Structure;
import net.minecraft.world.gen.settings.StructureSeparationSettings;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.BiomeLoadingEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import xyz.pixelatedw.mineminenomi.world.features.structures.OPStructure;

public class ModStructures
{
    private static final DeferredRegister<Structure<?>> STRUCTURES = DeferredRegister.create(ForgeRegistries.STRUCTURE_FEATURES, "mineminenomi");

    public static void register(IEventBus bus)
    {
        STRUCTURES.register(bus);
    }

    public static final HashMap<Structure<?>, StructureFeature<?, ?>> REGISTERED_STRUCTURES = new HashMap<>();
    private static final HashMap<StructureFeature<?, ?>, StructureSeparationSettings> SPACINGS = new HashMap<>();

    public static final RegistryObject<Structure<?>> BANDIT_CAMP = register("bandit_camp");
    public static final RegistryObject<Structure<?>> BANDIT_LARGE_BASE = register("bandit_large_base");
    public static final RegistryObject<Structure<?>> BANDIT_SMALL_BASE = register("bandit_small_base");
    public static final RegistryObject<Structure<?>> GHOST_SHIP = register("ghost_ship");
    public static final RegistryObject<Structure<?>> MARINE_BATTLESHIP = register("marine_battleship");
    public static final RegistryObject<Structure<?>> MARINE_CAMP = register("marine_camp");
    public static final RegistryObject<Structure<?>> MARINE_LARGE_BASE = register("marine_large_base");
    public static final RegistryObject<Structure<?>> MARINE_SMALL_BASE = register("marine_small_base");
    public static final RegistryObject<Structure<?>> PIRATE_LARGE_SHIP = register("pirate_large_ship");
    public static final RegistryObject<Structure<?>> PIRATE_MEDIUM_SHIP = register("pirate_medium_ship");
    public static final RegistryObject<Structure<?>> PIRATE_SMALL_SHIP = register("pirate_small_ship");
    public static final RegistryObject<Structure<?>> TAVERN = register("tavern");

    static
    {
        // The host adds the registered structures to each biome as it loads.
        MinecraftForge.EVENT_BUS.addListener(EventPriority.NORMAL, false, BiomeLoadingEvent.class, ModStructures::addToBiome);
    }

    private static RegistryObject<Structure<?>> register(String name)
    {
        return STRUCTURES.register(name, HostStructure::new);
    }

    public static void setupMapSpacingAndLand(StructureFeature<?, ?> feature, StructureSeparationSettings settings, boolean transformSurroundingLand)
    {
        REGISTERED_STRUCTURES.put(feature.field_236268_b_, feature);
        SPACINGS.put(feature, settings);
    }

    /**
     * Each registered structure whose biome check passes generates in the loading biome. A biome
     * with no registry name (built outside the registries) gets none.
     */
    private static void addToBiome(BiomeLoadingEvent event)
    {
        if (event.getName() == null)
            return;
        for (StructureFeature<?, ?> feature : REGISTERED_STRUCTURES.values())
            if (feature.field_236268_b_ instanceof OPStructure && ((OPStructure<?>) feature.field_236268_b_).biomeCheck(event))
                event.getGeneration().getStructures().add(() -> feature);
    }

    private static class HostStructure extends Structure<NoFeatureConfig>
    {
        HostStructure()
        {
            super(null);
        }

        @Override
        public Structure.IStartFactory<NoFeatureConfig> func_214557_a()
        {
            return null;
        }
    }
}
