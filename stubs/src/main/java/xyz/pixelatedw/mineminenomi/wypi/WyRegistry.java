// Stand-in for xyz.pixelatedw.mineminenomi.wypi.WyRegistry (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.wypi;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;
import java.util.stream.Stream;

import net.minecraft.block.Block;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.item.BlockItem;
import net.minecraft.item.Item;
import net.minecraft.particles.ParticleType;
import net.minecraft.potion.Effect;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.text.LanguageMap;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.RegistryManager;
import xyz.pixelatedw.mineminenomi.ModMain;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.charactercreator.CharacterCreatorSelectionMap.SelectionInfo;
import xyz.pixelatedw.mineminenomi.api.charactercreator.FactionId;
import xyz.pixelatedw.mineminenomi.api.charactercreator.ICharacterCreatorEntry;
import xyz.pixelatedw.mineminenomi.api.charactercreator.RaceId;
import xyz.pixelatedw.mineminenomi.api.charactercreator.StyleId;

public class WyRegistry
{
    private static final Map<String, String> LANG_MAP = new HashMap<String, String>()
    {
        @Override
        public String put(String key, String value)
        {
            LanguageMap.func_74808_a().put(key, value);
            return super.put(key, value);
        }
    };

    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, ModMain.PROJECT_ID);
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, ModMain.PROJECT_ID);
    public static final DeferredRegister<Effect> EFFECTS = DeferredRegister.create(ForgeRegistries.POTIONS, ModMain.PROJECT_ID);
    public static final DeferredRegister<Attribute> ATTRIBUTES = DeferredRegister.create(ForgeRegistries.ATTRIBUTES, ModMain.PROJECT_ID);
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister.create(ForgeRegistries.ENTITIES, ModMain.PROJECT_ID);
    public static final DeferredRegister<SoundEvent> SOUNDS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, ModMain.PROJECT_ID);
    public static final DeferredRegister<ParticleType<?>> PARTICLE_TYPES = DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES, ModMain.PROJECT_ID);
    public static final DeferredRegister<Enchantment> ENCHANTMENTS = DeferredRegister.create(ForgeRegistries.ENCHANTMENTS, ModMain.PROJECT_ID);
    public static final DeferredRegister<FactionId> FACTIONS = DeferredRegister.create(FactionId.class, ModMain.PROJECT_ID);
    public static final DeferredRegister<StyleId> STYLES = DeferredRegister.create(StyleId.class, ModMain.PROJECT_ID);
    public static final DeferredRegister<RaceId> RACES = DeferredRegister.create(RaceId.class, ModMain.PROJECT_ID);

    /**
     * Attaches every register above to the host's mod bus, and after them the registration of the
     * abilities the host's styles and factions offer.
     */
    public static void register(IEventBus bus)
    {
        for (DeferredRegister<?> register : Arrays.asList(BLOCKS, ITEMS, EFFECTS, ATTRIBUTES, ENTITY_TYPES, SOUNDS, PARTICLE_TYPES, ENCHANTMENTS, FACTIONS, STYLES, RACES))
            register.register(bus);
        bus.addListener(EventPriority.LOW, false, RegistryEvent.Register.class, WyRegistry::registerSelectionAbilities);
    }

    /**
     * Once the styles (or the factions) are made, each ability they list goes into the ability
     * registry under the host's id, with its lang entry. A perk stands for its phantom key, and an
     * ability that already has its name (listed twice, or registered by its own mod) is left as it is.
     */
    @SuppressWarnings({ "unchecked", "rawtypes" })
    private static void registerSelectionAbilities(RegistryEvent.Register<?> event)
    {
        DeferredRegister<? extends ICharacterCreatorEntry> entries;
        if (event.getRegistry() == RegistryManager.ACTIVE.getRegistry(StyleId.class))
            entries = STYLES;
        else if (event.getRegistry() == RegistryManager.ACTIVE.getRegistry(FactionId.class))
            entries = FACTIONS;
        else
            return;
        IForgeRegistry<AbilityCore<?>> abilities = RegistryManager.ACTIVE.getRegistry((Class) AbilityCore.class);
        for (RegistryObject<? extends ICharacterCreatorEntry> entry : entries.getEntries())
        {
            SelectionInfo info = entry.get().getInfo();
            Stream.concat(info.getTopAbilities().stream(), info.getBottomAbilities().stream()).filter(core -> core.getPhantomKey() == null && core.getRegistryName() == null).forEach(core ->
            {
                String resourceName = WyHelper.getResourceName(core.getName());
                LANG_MAP.put("ability." + ModMain.PROJECT_ID + "." + resourceName, core.getName());
                core.setRegistryName(new ResourceLocation(ModMain.PROJECT_ID, resourceName));
                abilities.register(core);
            });
        }
    }

    public static Map<String, String> getLangMap()
    {
        return LANG_MAP;
    }

    public static String registerName(String key, String localizedName)
    {
        LANG_MAP.put(key, localizedName);
        return key;
    }

    @SuppressWarnings("rawtypes")
    public static <T extends Entity> EntityType.Builder createEntityType(EntityType.IFactory<T> factory)
    {
        return EntityType.Builder.func_220322_a(factory);
    }

    public static <T extends Entity> RegistryObject<EntityType<T>> registerEntityType(String localizedName, Supplier<EntityType<T>> supplier)
    {
        String resourceName = WyHelper.getResourceName(localizedName);
        LANG_MAP.put("entity." + ModMain.PROJECT_ID + "." + resourceName, localizedName);
        return ENTITY_TYPES.register(resourceName, supplier);
    }

    public static <T extends Item> RegistryObject<T> registerItem(String localizedName, Supplier<T> supplier)
    {
        String resourceName = WyHelper.getResourceName(localizedName);
        LANG_MAP.put("item." + ModMain.PROJECT_ID + "." + resourceName, localizedName);
        return ITEMS.register(resourceName, supplier);
    }

    public static <T extends Block> RegistryObject<T> registerBlock(String localizedName, Supplier<T> supplier)
    {
        String resourceName = WyHelper.getResourceName(localizedName);
        LANG_MAP.put("block." + ModMain.PROJECT_ID + "." + resourceName, localizedName);
        RegistryObject<T> block = BLOCKS.register(resourceName, supplier);
        // The host gives each of its blocks an item under the block's id, built once the block is.
        ITEMS.register(resourceName, () -> new BlockItem(block.get(), new Item.Properties()));
        return block;
    }

    public static <T extends Effect> RegistryObject<T> registerEffect(String localizedName, Supplier<T> supplier)
    {
        String resourceName = WyHelper.getResourceName(localizedName);
        LANG_MAP.put("effect." + ModMain.PROJECT_ID + "." + resourceName, localizedName);
        return EFFECTS.register(resourceName, supplier);
    }

    public static <T extends Attribute> RegistryObject<T> registerAttribute(String localizedName, Supplier<T> supplier)
    {
        String resourceName = WyHelper.getResourceName(localizedName);
        LANG_MAP.put("attribute.name.generic." + ModMain.PROJECT_ID + "." + resourceName, localizedName);
        return ATTRIBUTES.register(resourceName, supplier);
    }

    public static <T extends SoundEvent> RegistryObject<T> registerSoundEvent(String resourceName, Supplier<T> supplier)
    {
        return SOUNDS.register(resourceName, supplier);
    }

    public static <T extends ParticleType<?>> RegistryObject<T> registerParticleType(String resourceName, Supplier<T> supplier)
    {
        return PARTICLE_TYPES.register(resourceName, supplier);
    }

    public static <T extends Enchantment> RegistryObject<T> registerEnchantment(String localizedName, Supplier<T> supplier)
    {
        String resourceName = WyHelper.getResourceName(localizedName);
        LANG_MAP.put("enchantment." + ModMain.PROJECT_ID + "." + resourceName, localizedName);
        return ENCHANTMENTS.register(resourceName, supplier);
    }

    public static <I extends FactionId> RegistryObject<I> registerFaction(String localizedName, Supplier<I> faction)
    {
        return registerFaction(WyHelper.getResourceName(localizedName), localizedName, faction);
    }

    public static <I extends FactionId> RegistryObject<I> registerFaction(String id, String localizedName, Supplier<I> faction)
    {
        LANG_MAP.put("faction." + ModMain.PROJECT_ID + "." + id, localizedName);
        return FACTIONS.register(id, faction);
    }

    public static <I extends StyleId> RegistryObject<I> registerStyle(String localizedName, Supplier<I> style)
    {
        String resourceName = WyHelper.getResourceName(localizedName);
        LANG_MAP.put("style." + ModMain.PROJECT_ID + "." + resourceName, localizedName);
        return STYLES.register(resourceName, style);
    }

    public static <I extends RaceId> RegistryObject<I> registerRace(String localizedName, Supplier<I> race)
    {
        String resourceName = WyHelper.getResourceName(localizedName);
        LANG_MAP.put("race." + ModMain.PROJECT_ID + "." + resourceName, localizedName);
        return RACES.register(resourceName, race);
    }
}
