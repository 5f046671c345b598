// Stand-in for xyz.pixelatedw.mineminenomi.ModMain (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import xyz.pixelatedw.mineminenomi.abilities.blackleg.ConcasseAbility;
import xyz.pixelatedw.mineminenomi.abilities.brawler.HakaiHoAbility;
import xyz.pixelatedw.mineminenomi.abilities.brawler.SpinningBrawlAbility;
import xyz.pixelatedw.mineminenomi.abilities.sniper.HissatsuAbility;
import xyz.pixelatedw.mineminenomi.abilities.swordsman.OTatsumakiAbility;
import xyz.pixelatedw.mineminenomi.abilities.swordsman.SanbyakurokujuPoundHoAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.charactercreator.CharacterCreatorSelectionMap;
import xyz.pixelatedw.mineminenomi.api.charactercreator.FactionId;
import xyz.pixelatedw.mineminenomi.api.charactercreator.StyleId;
import xyz.pixelatedw.mineminenomi.init.ModArmors;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;
import xyz.pixelatedw.mineminenomi.init.ModBiomes;
import xyz.pixelatedw.mineminenomi.init.ModBlocks;
import xyz.pixelatedw.mineminenomi.init.ModChallenges;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModEnchantments;
import xyz.pixelatedw.mineminenomi.init.ModEntities;
import xyz.pixelatedw.mineminenomi.init.ModItems;
import xyz.pixelatedw.mineminenomi.init.ModMorphs;
import xyz.pixelatedw.mineminenomi.init.ModNPCGroups;
import xyz.pixelatedw.mineminenomi.init.ModParticleEffects;
import xyz.pixelatedw.mineminenomi.init.ModParticleTypes;
import xyz.pixelatedw.mineminenomi.init.ModSounds;
import xyz.pixelatedw.mineminenomi.init.ModStructures;
import xyz.pixelatedw.mineminenomi.init.ModWeapons;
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
        // The host's init classes queue their entries as they load.
        for (Class<?> init : new Class<?>[] {ModArmors.class, ModAttributes.class, ModBlocks.class, ModEffects.class, ModEnchantments.class, ModEntities.class, ModItems.class, ModNPCGroups.class, ModParticleTypes.class, ModSounds.class, ModWeapons.class})
        {
            try
            {
                Class.forName(init.getName(), true, init.getClassLoader());
            }
            catch (ClassNotFoundException e)
            {
                throw new IllegalStateException(e);
            }
        }
        registerStyles();
        registerFactions();
        WyRegistry.register(bus);
        ModChallenges.register(bus);
        ModMorphs.register(bus);
        ModParticleEffects.register(bus);
        ModStructures.register(bus);
        ModBiomes.register(bus);
    }

    /**
     * The host's fighting styles (their ids are in ModValues), each through WyRegistry.registerStyle
     * with the host's abilities of that style that the stand-in holds.
     */
    private static void registerStyles()
    {
        WyRegistry.registerStyle("Swordsman", () -> style("swordsman", 1, OTatsumakiAbility.INSTANCE, SanbyakurokujuPoundHoAbility.INSTANCE));
        WyRegistry.registerStyle("Sniper", () -> style("sniper", 2, HissatsuAbility.INSTANCE));
        WyRegistry.registerStyle("Art of Weather", () -> style("art_of_weather", 4));
        WyRegistry.registerStyle("Brawler", () -> style("brawler", 5, HakaiHoAbility.INSTANCE, SpinningBrawlAbility.INSTANCE));
        WyRegistry.registerStyle("Black Leg", () -> style("black_leg", 6, ConcasseAbility.INSTANCE));
    }

    private static StyleId style(String id, int order, AbilityCore<?>... abilities)
    {
        CharacterCreatorSelectionMap.SelectionInfo info = new CharacterCreatorSelectionMap.SelectionInfo(new ResourceLocation(PROJECT_ID, "textures/gui/" + id + ".png"));
        info.addTopAbilities(abilities);
        return new StyleId(info, true, order);
    }

    /**
     * The host's factions a player can pick (their ids are in ModValues), each through
     * WyRegistry.registerFaction.
     */
    private static void registerFactions()
    {
        WyRegistry.registerFaction("Pirate", () -> faction("pirate", 1));
        WyRegistry.registerFaction("Marine", () -> faction("marine", 2));
        WyRegistry.registerFaction("Bounty Hunter", () -> faction("bounty_hunter", 3));
        WyRegistry.registerFaction("Revolutionary", () -> faction("revolutionary", 4));
        WyRegistry.registerFaction("Bandit", () -> faction("bandit", 5));
    }

    private static FactionId faction(String id, int order)
    {
        return new FactionId(new CharacterCreatorSelectionMap.SelectionInfo(new ResourceLocation(PROJECT_ID, "textures/gui/" + id + ".png")), true, order);
    }

    public static boolean hasCuriosInstalled()
    {
        return curiosInstalled;
    }
}
