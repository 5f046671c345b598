package net.talsario.cartaddon.cartapi;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Supplier;
import java.util.stream.Stream;

import net.minecraft.block.Block;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.item.Item;
import net.minecraft.particles.ParticleType;
import net.minecraft.potion.Effect;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.talsario.cartaddon.ModMain;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.charactercreator.CharacterCreatorSelectionMap.SelectionInfo;
import xyz.pixelatedw.mineminenomi.api.charactercreator.FactionId;
import xyz.pixelatedw.mineminenomi.api.charactercreator.RaceId;
import xyz.pixelatedw.mineminenomi.api.charactercreator.StyleId;
import xyz.pixelatedw.mineminenomi.api.interactions.Interaction;
import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.api.quests.QuestId;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;
import xyz.pixelatedw.mineminenomi.wypi.WyRegistry;

/**
 * The addon's registry facade. Every entry is queued on one of the deferred registers below under
 * the "cartaddon" namespace; the init classes attach each register to the mod bus once their own
 * fields have queued everything.
 *
 * The helpers take the display name, turn it into the registry name the way the host does
 * (WyHelper.getResourceName, e.g. "Goru Block" to "goru_block") and record the lang entry
 * "<kind>.cartaddon.<registry name>" with the display name as its text. Morphs, interactions,
 * particles and sounds have no lang entry. The lang map itself, registerName and the entity type
 * builder are the host's (WyRegistry), so there is one lang map for the host and the addon.
 */
public class CartRegistry
{
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, ModMain.MOD_ID);
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, ModMain.MOD_ID);
    public static final DeferredRegister<Effect> EFFECTS = DeferredRegister.create(ForgeRegistries.POTIONS, ModMain.MOD_ID);
    public static final DeferredRegister<Enchantment> ENCHANTMENTS = DeferredRegister.create(ForgeRegistries.ENCHANTMENTS, ModMain.MOD_ID);
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister.create(ForgeRegistries.ENTITIES, ModMain.MOD_ID);
    public static final DeferredRegister<ParticleType<?>> PARTICLE_TYPES = DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES, ModMain.MOD_ID);
    public static final DeferredRegister<SoundEvent> SOUNDS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, ModMain.MOD_ID);

    // The host's registries are made by the host itself, so they are named by their entry class,
    // for the register to find.
    public static final DeferredRegister<AbilityCore<?>> ABILITIES = createHostRegister(AbilityCore.class);
    public static final DeferredRegister<MorphInfo> MORPHS = DeferredRegister.create(MorphInfo.class, ModMain.MOD_ID);
    public static final DeferredRegister<ParticleEffect<?>> PARTICLE_EFFECTS = createHostRegister(ParticleEffect.class);
    public static final DeferredRegister<StyleId> STYLES = DeferredRegister.create(StyleId.class, ModMain.MOD_ID);
    public static final DeferredRegister<RaceId> RACES = DeferredRegister.create(RaceId.class, ModMain.MOD_ID);
    public static final DeferredRegister<FactionId> FACTIONS = DeferredRegister.create(FactionId.class, ModMain.MOD_ID);
    public static final DeferredRegister<QuestId> QUESTS = DeferredRegister.create(QuestId.class, ModMain.MOD_ID);
    public static final DeferredRegister<Interaction> INTERACTIONS = DeferredRegister.create(Interaction.class, ModMain.MOD_ID);

    // One entry per ability registry name: a core listed by two fruits, or twice by one, is handed
    // in once per listing but only queued the first time.
    private static final Map<String, RegistryObject<AbilityCore<?>>> REGISTERED_ABILITIES = new HashMap<>();
    private static final Set<String> REGISTERED_QUESTS = new HashSet<>();

    /**
     * For the entry types that are generic (AbilityCore<?>, ParticleEffect<?>), whose class
     * literal is raw.
     */
    @SuppressWarnings({ "unchecked", "rawtypes" })
    private static <T> DeferredRegister<T> createHostRegister(Class<?> entryClass)
    {
        return (DeferredRegister<T>) DeferredRegister.create((Class) entryClass, ModMain.MOD_ID);
    }

    /**
     * The host's lang map: translation key to English text.
     */
    public static Map<String, String> getLangMap()
    {
        return WyRegistry.getLangMap();
    }

    /**
     * Records the lang entry and returns the key, so a field can hold the key it registered.
     */
    public static String registerName(String key, String localizedName)
    {
        return WyRegistry.registerName(key, localizedName);
    }

    private static String registerLangEntry(String kind, String localizedName)
    {
        String resourceName = WyHelper.getResourceName(localizedName);
        getLangMap().put(kind + "." + ModMain.MOD_ID + "." + resourceName, localizedName);
        return resourceName;
    }

    public static <T extends Item> RegistryObject<T> registerItem(String localizedName, Supplier<T> item)
    {
        String resourceName = registerLangEntry("item", localizedName);
        return ITEMS.register(resourceName, item);
    }

    public static <T extends Block> RegistryObject<T> registerBlock(String localizedName, Supplier<T> block)
    {
        String resourceName = registerLangEntry("block", localizedName);
        return BLOCKS.register(resourceName, block);
    }

    public static <T extends Effect> RegistryObject<T> registerEffect(String localizedName, Supplier<T> effect)
    {
        String resourceName = registerLangEntry("effect", localizedName);
        return EFFECTS.register(resourceName, effect);
    }

    public static <T extends Enchantment> RegistryObject<T> registerEnchantment(String localizedName, Supplier<T> enchantment)
    {
        String resourceName = registerLangEntry("enchantment", localizedName);
        return ENCHANTMENTS.register(resourceName, enchantment);
    }

    public static <T extends Entity> RegistryObject<EntityType<T>> registerEntityType(String localizedName, Supplier<EntityType<T>> type)
    {
        String resourceName = registerLangEntry("entity", localizedName);
        return ENTITY_TYPES.register(resourceName, type);
    }

    /**
     * The builder the callers size and build; the same as the host's.
     */
    @SuppressWarnings("rawtypes")
    public static <T extends Entity> EntityType.Builder createEntityType(EntityType.IFactory<T> factory)
    {
        return WyRegistry.createEntityType(factory);
    }

    /**
     * Queues the core under the registry name of its name, once; later calls with the same name
     * return the entry of the first.
     */
    public static RegistryObject<AbilityCore<?>> registerAbility(AbilityCore<?> core)
    {
        String localizedName = core.getName();
        String resourceName = WyHelper.getResourceName(localizedName);
        RegistryObject<AbilityCore<?>> registered = REGISTERED_ABILITIES.get(resourceName);
        if (registered != null)
            return registered;
        registerLangEntry("ability", localizedName);
        registered = ABILITIES.register(resourceName, () -> core);
        REGISTERED_ABILITIES.put(resourceName, registered);
        return registered;
    }

    /**
     * The id is the morph's form name as is (lower snake case), with no lang entry.
     */
    public static <T extends MorphInfo> RegistryObject<T> registerMorph(String id, Supplier<T> morph)
    {
        return MORPHS.register(id, morph);
    }

    /**
     * The type's data is made from the type alone, e.g. SimpleParticleData::new.
     */
    public static <T> RegistryObject<ParticleType<T>> registerParticleType(String localizedName, Function<ParticleType<T>, T> dataFactory)
    {
        String resourceName = WyHelper.getResourceName(localizedName);
        return PARTICLE_TYPES.register(resourceName, () -> new CartParticleType<>(dataFactory));
    }

    public static <T extends ParticleEffect<?>> RegistryObject<T> registerParticleEffect(String localizedName, Supplier<T> effect)
    {
        String resourceName = WyHelper.getResourceName(localizedName);
        return PARTICLE_EFFECTS.register(resourceName, effect);
    }

    /**
     * The style is built here, once, so the abilities it offers are queued on ABILITIES like a
     * fruit's, before the registers fire.
     */
    public static <T extends StyleId> RegistryObject<T> registerStyle(String localizedName, Supplier<T> style)
    {
        String resourceName = registerLangEntry("style", localizedName);
        T id = style.get();
        registerSelectionAbilities(id.getInfo());
        return STYLES.register(resourceName, () -> id);
    }

    public static <T extends RaceId> RegistryObject<T> registerRace(String localizedName, Supplier<T> race)
    {
        String resourceName = registerLangEntry("race", localizedName);
        T id = race.get();
        registerSelectionAbilities(id.getInfo());
        return RACES.register(resourceName, () -> id);
    }

    /**
     * The perks among them stand for their phantom key and are not abilities of their own.
     */
    private static void registerSelectionAbilities(SelectionInfo info)
    {
        Stream.concat(info.getTopAbilities().stream(), info.getBottomAbilities().stream()).filter(core -> core.getPhantomKey() == null).forEach(CartRegistry::registerAbility);
    }

    /**
     * Queues the quest under the registry name of its title and returns the same QuestId, so the
     * field holds the quest's INSTANCE. CartQuests hands some quests in twice (a shield trial line
     * reuses trident quests); a name already queued is not queued again.
     */
    public static QuestId registerQuest(QuestId quest)
    {
        String resourceName = registerLangEntry("quest", quest.getTitle());
        if (REGISTERED_QUESTS.add(resourceName))
            QUESTS.register(resourceName, () -> quest);
        return quest;
    }

    /**
     * The id is the interaction's registry name as is, with no lang entry.
     */
    public static <T extends Interaction> RegistryObject<T> registerInteraction(String id, Supplier<T> interaction)
    {
        return INTERACTIONS.register(id, interaction);
    }

    public static RegistryObject<SoundEvent> registerSound(String localizedName)
    {
        String resourceName = WyHelper.getResourceName(localizedName);
        ResourceLocation location = new ResourceLocation(ModMain.MOD_ID, resourceName);
        return SOUNDS.register(resourceName, () -> new SoundEvent(location));
    }

    /**
     * A particle type whose data needs nothing but the type.
     */
    public static class CartParticleType<T> extends ParticleType<T>
    {
        private final Function<ParticleType<T>, T> dataFactory;

        public CartParticleType(Function<ParticleType<T>, T> dataFactory)
        {
            super(false);
            this.dataFactory = dataFactory;
        }
    }
}
