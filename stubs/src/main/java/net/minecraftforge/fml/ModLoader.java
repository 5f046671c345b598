// Stand-in for the host's mod loading (Forge 1.16.5 FML): holds only what this mod calls.
package net.minecraftforge.fml;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.ReloadListener;
import net.minecraft.client.world.ClientWorld;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.net.JarURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.command.CommandSource;
import net.minecraft.data.DataGenerator;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.resources.IFutureReloadListener;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.IWorld;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.event.ParticleFactoryRegisterEvent;
import net.minecraftforge.client.event.TextureStitchEvent;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.world.BiomeGenerationSettingsBuilder;
import net.minecraftforge.common.world.MobSpawnInfoBuilder;
import net.minecraftforge.event.AddReloadListenerEvent;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.EntityAttributeModificationEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.world.BiomeLoadingEvent;
import net.minecraftforge.event.world.WorldEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.lifecycle.GatherDataEvent;
import net.minecraftforge.fml.event.lifecycle.InterModEnqueueEvent;
import net.minecraftforge.fml.event.lifecycle.InterModProcessEvent;
import net.minecraftforge.fml.event.lifecycle.ParallelDispatchEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLLoader;
import net.minecraftforge.fml.server.ServerLifecycleHooks;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.RegistryManager;
import xyz.pixelatedw.mineminenomi.commands.AbilityCommand;

/**
 * Stands in for the host's part of loading mods (FML's mod loader and its event hooks).
 *
 * Use: {@code ModLoader loader = new ModLoader(Dist.DEDICATED_SERVER);}, then
 * {@code loader.loadMod(ModMain.class, "net.talsario.cartaddon")} for each mod, then
 * {@code loader.finishLoading()}; on server start {@code loader.startServer(dispatcher, worlds)} and
 * {@code loader.loadBiome(...)} per biome; each game tick the tick hooks below.
 *
 * loadMod constructs the @Mod class with its own mod bus set in FMLJavaModLoadingContext, then
 * scans the compiled classes of the given packages on the class path: every class marked
 * {@code @Mod.EventBusSubscriber} for this mod and this side is loaded (its static initialiser
 * runs) and registered on the bus it names, and the {@code @CapabilityInject} fields are handed
 * to CapabilityManager (give the host's packages too when their capabilities must be injected).
 * finishLoading posts, on every mod bus, one RegistryEvent.Register per registry (blocks, items,
 * then the rest by name) so that every attached DeferredRegister fills, loads the registered
 * config files of the config folder (./config unless setConfigDir names another), then posts the entity attribute events, FMLCommonSetupEvent, in
 * client mode the particle factory, FMLClientSetupEvent (the registered entity renderers are
 * built before its enqueued work), model and texture events, and
 * InterModEnqueue and InterModProcess; the work a setup listener enqueues runs after all
 * listeners of that stage.
 *
 * The Forge bus, the registries and the capabilities are process-wide, so one loader serves one
 * process.
 *
 * A subscriber class that fails to load, or a loading-stage listener that throws, is reported on
 * standard error and in getErrors(), and loading goes on with the others.
 */
public final class ModLoader
{
    private static Dist dist = Dist.DEDICATED_SERVER;

    private final Map<String, ModEntry> mods = new LinkedHashMap<>();
    private final List<Throwable> errors = new ArrayList<>();
    private final Map<EntityType<? extends LivingEntity>, AttributeModifierMap> entityAttributes = new LinkedHashMap<>();
    private boolean registriesLoaded = false;
    private Path configDir = Paths.get("config");

    /**
     * A loader for one side; Forge itself is loaded first, as the mod "forge".
     */
    public ModLoader(Dist side)
    {
        dist = side;
        this.loadMod(ForgeMod.class);
        CapabilityManager.INSTANCE.injectCapabilities(Collections.singletonList(CapabilityItemHandler.class));
    }

    /**
     * The side the last loader was made for; DistExecutor and the event bus read it.
     */
    public static Dist getDist()
    {
        return dist;
    }

    /**
     * Loads the mods the game finds beside the given one, Curios and the host, then the given mod
     * from its packages.
     */
    public void loadModsWithHost(Class<?> modClass, String... packages)
    {
        this.loadMod(top.theillusivec4.curios.Curios.class);
        this.loadMod(xyz.pixelatedw.mineminenomi.ModMain.class);
        this.loadMod(modClass, packages);
    }

    /**
     * Constructs the @Mod class and joins the subscribers and capability fields found in the
     * given packages. Gives back the mod's instance.
     */
    public Object loadMod(Class<?> modClass, String... packages)
    {
        FMLLoader.launch(dist);
        Mod mod = modClass.getAnnotation(Mod.class);
        if (mod == null)
            throw new IllegalArgumentException(modClass.getName() + " has no @Mod annotation");
        String modId = mod.value();
        if (this.mods.containsKey(modId))
            throw new IllegalStateException("Mod " + modId + " is loaded twice");
        EventBus modBus = new EventBus();
        FMLJavaModLoadingContext.set(new FMLJavaModLoadingContext(modId, modBus));
        ModEntry entry = new ModEntry(modId, modBus);
        this.mods.put(modId, entry);
        ModList.get().add(modId);

        List<Class<?>> classes = new ArrayList<>();
        for (String pkg : packages)
            classes.addAll(this.scanPackage(pkg, modClass.getClassLoader()));
        CapabilityManager.INSTANCE.injectCapabilities(classes);

        try
        {
            Constructor<?> ctor = modClass.getDeclaredConstructor();
            ctor.setAccessible(true);
            entry.instance = ctor.newInstance();
        }
        catch (InvocationTargetException e)
        {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException)
                throw (RuntimeException) cause;
            if (cause instanceof Error)
                throw (Error) cause;
            throw new RuntimeException("Constructing mod " + modId + " failed", cause);
        }
        catch (ReflectiveOperationException e)
        {
            throw new RuntimeException("Constructing mod " + modId + " failed", e);
        }

        for (Class<?> cls : classes)
            this.injectSubscriber(cls, entry);
        return entry.instance;
    }

    private void injectSubscriber(Class<?> cls, ModEntry entry)
    {
        Mod.EventBusSubscriber sub;
        try
        {
            sub = cls.getAnnotation(Mod.EventBusSubscriber.class);
        }
        catch (Throwable e)
        {
            return;
        }
        if (sub == null)
            return;
        if (!sub.modid().isEmpty() && !sub.modid().equals(entry.modId))
            return;
        if (!Arrays.asList(sub.value()).contains(dist))
            return;
        try
        {
            Class<?> loaded = Class.forName(cls.getName(), true, cls.getClassLoader());
            IEventBus bus = sub.bus() == Mod.EventBusSubscriber.Bus.MOD ? entry.bus : MinecraftForge.EVENT_BUS;
            bus.register(loaded);
            entry.subscribers.add(loaded);
        }
        catch (Throwable e)
        {
            this.report("Subscriber " + cls.getName() + " of mod " + entry.modId + " failed to load", e);
        }
    }

    /**
     * Every class whose compiled file sits in the package (or below it) on the class path. Classes
     * are loaded without running their static initialisers.
     */
    private List<Class<?>> scanPackage(String pkg, ClassLoader loader)
    {
        Set<String> names = new HashSet<>();
        String path = pkg.replace('.', '/');
        try
        {
            Enumeration<URL> roots = loader.getResources(path);
            while (roots.hasMoreElements())
            {
                URL url = roots.nextElement();
                if ("file".equals(url.getProtocol()))
                {
                    File dir = new File(URLDecoder.decode(url.getPath(), StandardCharsets.UTF_8.name()));
                    collectFromDirectory(dir, pkg, names);
                }
                else if ("jar".equals(url.getProtocol()))
                {
                    JarFile jar = ((JarURLConnection) url.openConnection()).getJarFile();
                    Enumeration<JarEntry> entries = jar.entries();
                    while (entries.hasMoreElements())
                    {
                        String n = entries.nextElement().getName();
                        if (n.startsWith(path + "/") && n.endsWith(".class"))
                            names.add(n.substring(0, n.length() - 6).replace('/', '.'));
                    }
                }
            }
        }
        catch (IOException e)
        {
            throw new RuntimeException("Cannot scan package " + pkg, e);
        }
        List<String> sorted = new ArrayList<>(names);
        Collections.sort(sorted);
        List<Class<?>> classes = new ArrayList<>();
        for (String n : sorted)
        {
            if (n.endsWith("package-info") || n.endsWith("module-info") || FMLLoader.isMixinClass(n))
                continue;
            try
            {
                classes.add(Class.forName(n, false, loader));
            }
            catch (Throwable e)
            {
                this.report("Class " + n + " cannot be loaded", e);
            }
        }
        return classes;
    }

    private static void collectFromDirectory(File dir, String pkg, Set<String> names)
    {
        File[] files = dir.listFiles();
        if (files == null)
            return;
        for (File f : files)
        {
            if (f.isDirectory())
                collectFromDirectory(f, pkg + "." + f.getName(), names);
            else if (f.getName().endsWith(".class"))
                names.add(pkg + "." + f.getName().substring(0, f.getName().length() - 6));
        }
    }

    /**
     * The folder finishLoading loads the config files from (and writes the missing ones to).
     */
    public void setConfigDir(Path dir)
    {
        this.configDir = dir;
    }

    /**
     * Fills the registries, loads the registered config files from the config folder, then runs
     * the setup stages. Call once after every loadMod.
     */
    public void finishLoading()
    {
        this.loadRegistries();
        this.loadConfigs(this.configDir);
        this.setup();
        FMLLoader.finishMixins();
    }

    /**
     * Loads each registered config from its file in the folder. A missing file is first written
     * with the defaults. Values the file does not name, or names with a value that fails its check,
     * are corrected back to their defaults (a refused value is reported) and the file is written
     * again with the corrected values. The file is plain TOML: [section] headers (dotted for
     * nesting, parts may be quoted) and key = value lines with booleans, numbers, quoted strings or
     * [lists] of those; comments start with #.
     */
    public void loadConfigs(Path dir)
    {
        for (ModConfig config : ModLoadingContext.get().getConfigs())
        {
            Path file = dir.resolve(config.getFileName());
            try
            {
                if (!Files.isRegularFile(file))
                    writeConfig(file, config.getSpec(), true);
                Map<List<String>, Object> read = new LinkedHashMap<>();
                List<String> section = new ArrayList<>();
                for (String raw : Files.readAllLines(file, StandardCharsets.UTF_8))
                {
                    String line = stripComment(raw).trim();
                    if (line.isEmpty())
                        continue;
                    if (line.startsWith("[") && line.endsWith("]"))
                    {
                        section = splitKey(line.substring(1, line.length() - 1));
                        continue;
                    }
                    int eq = indexOutsideQuotes(line, '=');
                    if (eq < 0)
                        continue;
                    List<String> path = new ArrayList<>(section);
                    path.addAll(splitKey(line.substring(0, eq)));
                    read.put(path, parseValue(line.substring(eq + 1).trim()));
                }
                List<List<String>> corrected = config.getSpec().load(read);
                for (List<String> path : corrected)
                    if (read.containsKey(path))
                        System.err.println("[ModLoader] " + file + ": value " + path + " = " + read.get(path) + " is refused; corrected to its default " + config.getSpec().getValues().get(path).get());
                if (!corrected.isEmpty())
                    writeConfig(file, config.getSpec(), false);
            }
            catch (IOException e)
            {
                this.report("Config " + file + " cannot be read", e);
            }
        }
    }

    /**
     * Writes the spec as TOML: the values outside any section first, then each section once under
     * its [header], each value (its default, or its current value) with its comment.
     */
    private static void writeConfig(Path file, ForgeConfigSpec spec, boolean defaults) throws IOException
    {
        Map<List<String>, List<ForgeConfigSpec.ConfigValue<?>>> sections = new LinkedHashMap<>();
        sections.put(Collections.emptyList(), new ArrayList<>());
        for (ForgeConfigSpec.ConfigValue<?> v : spec.getValues().values())
            sections.computeIfAbsent(v.getPath().subList(0, v.getPath().size() - 1), k -> new ArrayList<>()).add(v);
        StringBuilder out = new StringBuilder();
        for (Map.Entry<List<String>, List<ForgeConfigSpec.ConfigValue<?>>> e : sections.entrySet())
        {
            if (e.getValue().isEmpty())
                continue;
            if (!e.getKey().isEmpty())
            {
                List<String> header = new ArrayList<>();
                for (String part : e.getKey())
                    header.add(tomlKey(part));
                writeComment(out, spec.getComment(e.getKey()), "");
                out.append('[').append(String.join(".", header)).append("]\n");
            }
            for (ForgeConfigSpec.ConfigValue<?> v : e.getValue())
            {
                writeComment(out, spec.getComment(v.getPath()), "\t");
                out.append(e.getKey().isEmpty() ? "" : "\t").append(tomlKey(v.getPath().get(v.getPath().size() - 1)))
                        .append(" = ").append(tomlValue(defaults ? v.getDefault() : v.get())).append('\n');
            }
            out.append('\n');
        }
        Files.createDirectories(file.toAbsolutePath().getParent());
        Files.write(file, out.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void writeComment(StringBuilder out, String comment, String indent)
    {
        if (comment != null && !comment.isEmpty())
            for (String line : comment.split("\n"))
                out.append(indent).append('#').append(line).append('\n');
    }

    private static String tomlKey(String key)
    {
        return key.matches("[A-Za-z0-9_-]+") ? key : "\"" + key + "\"";
    }

    private static String tomlValue(Object value)
    {
        if (value instanceof List)
        {
            List<String> items = new ArrayList<>();
            for (Object o : (List<?>) value)
                items.add(tomlValue(o));
            return "[" + String.join(", ", items) + "]";
        }
        if (value instanceof Boolean || value instanceof Number)
            return String.valueOf(value);
        return "\"" + (value instanceof Enum ? ((Enum<?>) value).name() : String.valueOf(value)) + "\"";
    }

    private static String stripComment(String line)
    {
        int i = indexOutsideQuotes(line, '#');
        return i < 0 ? line : line.substring(0, i);
    }

    private static int indexOutsideQuotes(String s, char c)
    {
        boolean quoted = false;
        for (int i = 0; i < s.length(); i++)
        {
            char ch = s.charAt(i);
            if (ch == '"')
                quoted = !quoted;
            else if (ch == c && !quoted)
                return i;
        }
        return -1;
    }

    private static List<String> splitKey(String key)
    {
        List<String> parts = new ArrayList<>();
        StringBuilder cur = new StringBuilder();
        boolean quoted = false;
        for (char ch : key.trim().toCharArray())
        {
            if (ch == '"')
                quoted = !quoted;
            else if (ch == '.' && !quoted)
            {
                parts.add(cur.toString().trim());
                cur.setLength(0);
            }
            else
                cur.append(ch);
        }
        parts.add(cur.toString().trim());
        return parts;
    }

    private static Object parseValue(String v)
    {
        if (v.startsWith("[") && v.endsWith("]"))
        {
            List<Object> list = new ArrayList<>();
            String inner = v.substring(1, v.length() - 1).trim();
            if (inner.isEmpty())
                return list;
            int start = 0;
            while (true)
            {
                int comma = indexOutsideQuotes(inner.substring(start), ',');
                String item = comma < 0 ? inner.substring(start) : inner.substring(start, start + comma);
                list.add(parseValue(item.trim()));
                if (comma < 0)
                    break;
                start += comma + 1;
            }
            return list;
        }
        if (v.startsWith("\"") && v.endsWith("\"") && v.length() >= 2)
            return v.substring(1, v.length() - 1);
        if (v.equals("true") || v.equals("false"))
            return Boolean.valueOf(v);
        try
        {
            if (v.matches("[-+]?\\d+"))
                return Long.valueOf(v);
            return Double.valueOf(v);
        }
        catch (NumberFormatException e)
        {
            return v;
        }
    }

    /**
     * Posts one RegistryEvent.Register per registry on every mod bus: blocks, items, then the
     * others in the order of their names.
     */
    @SuppressWarnings({ "unchecked", "rawtypes" })
    public void loadRegistries()
    {
        if (this.registriesLoaded)
            throw new IllegalStateException("Registries are already loaded");
        this.registriesLoaded = true;
        // The game's bootstrap: its own blocks and items are made and in their registries before the mods' events.
        net.minecraft.item.Items.field_190931_a.func_199767_j();
        List<IForgeRegistry<?>> regs = new ArrayList<>(RegistryManager.ACTIVE.getRegistries());
        regs.sort((a, b) -> Integer.compare(rank(a), rank(b)) != 0 ? Integer.compare(rank(a), rank(b)) : a.getRegistryName().toString().compareTo(b.getRegistryName().toString()));
        for (IForgeRegistry reg : regs)
            this.postToModBuses(new RegistryEvent.Register(reg.getRegistryName(), reg.getRegistrySuperType(), reg));
    }

    private static int rank(IForgeRegistry<?> reg)
    {
        String name = reg.getRegistryName().toString();
        if (name.equals("minecraft:block"))
            return 0;
        if (name.equals("minecraft:item"))
            return 1;
        return 2;
    }

    /**
     * The entity attribute events, then common setup, the client stages in client mode, and the
     * messages between mods.
     */
    public void setup()
    {
        EntityAttributeCreationEvent creation = new EntityAttributeCreationEvent(this.entityAttributes);
        this.postToModBuses(creation);
        this.postToModBuses(new EntityAttributeModificationEvent());

        CapabilityItemHandler.register();
        if (dist == Dist.CLIENT)
            this.postToModBuses(new ParticleFactoryRegisterEvent());
        this.postStage(new FMLCommonSetupEvent());
        if (dist == Dist.CLIENT)
        {
            // As Forge does, the renderer factories registered so far are built into the renderer
            // map after the client setup listeners and before the work they enqueued; those the
            // work registered are built after it.
            FMLClientSetupEvent clientSetup = new FMLClientSetupEvent();
            this.postToModBuses(clientSetup);
            RenderingRegistry.loadEntityRenderers(Minecraft.func_71410_x().func_175598_ae());
            this.runStageWork(clientSetup);
            RenderingRegistry.loadEntityRenderers(Minecraft.func_71410_x().func_175598_ae());
            this.postToModBuses(new ModelRegistryEvent());
            this.postToModBuses(new TextureStitchEvent.Pre(null, new HashSet<>()));
        }
        this.postStage(new InterModEnqueueEvent());
        this.postStage(new InterModProcessEvent());
    }

    private void postStage(ParallelDispatchEvent event)
    {
        this.postToModBuses(event);
        this.runStageWork(event);
    }

    private void runStageWork(ParallelDispatchEvent event)
    {
        try
        {
            event.runEnqueuedWork();
        }
        catch (RuntimeException | LinkageError e)
        {
            this.report("Work enqueued in " + event.getClass().getSimpleName() + " failed", e);
        }
    }

    /**
     * Posts the event on each mod bus, Forge's first, and tells whether it ended cancelled. A
     * listener that throws is reported (stderr and getErrors()) and the next mod's bus goes on.
     */
    public boolean postToModBuses(Event event)
    {
        for (ModEntry m : this.mods.values())
        {
            FMLJavaModLoadingContext.set(new FMLJavaModLoadingContext(m.modId, m.bus));
            try
            {
                m.bus.post(event);
            }
            catch (RuntimeException | LinkageError e)
            {
                this.report(event.getClass().getSimpleName() + " failed in mod " + m.modId, e);
            }
        }
        return event.isCanceled();
    }

    /**
     * The server's start: the server's loot tables and the data-pack reload listeners are gathered,
     * loaded from the class path's data folder (the listeners given back, in order),
     * the commands are added to the server's dispatcher and each given world is announced as
     * loaded.
     */
    public List<IFutureReloadListener> startServer(CommandDispatcher<CommandSource> dispatcher, IWorld... worlds)
    {
        MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
        if (server != null)
            server.func_200249_aQ().reload(null);
        AddReloadListenerEvent reload = new AddReloadListenerEvent();
        MinecraftForge.EVENT_BUS.post(reload);
        for (IFutureReloadListener listener : reload.getListeners())
            if (listener instanceof ReloadListener)
                ((ReloadListener<?>) listener).reload(null);
        // The host's own commands, then the mods' through the event.
        AbilityCommand.register(dispatcher);
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
        for (IWorld world : worlds)
            MinecraftForge.EVENT_BUS.post(new WorldEvent.Load(world));
        return reload.getListeners();
    }

    /**
     * A biome loads: listeners add their features and mob spawns to the builders, which are given
     * back inside the event.
     */
    public BiomeLoadingEvent loadBiome(ResourceLocation name, Biome.Climate climate, Biome.Category category)
    {
        BiomeLoadingEvent event = new BiomeLoadingEvent(name, climate, category, new BiomeGenerationSettingsBuilder(), new MobSpawnInfoBuilder());
        MinecraftForge.EVENT_BUS.post(event);
        return event;
    }

    /**
     * Data generation: providers join the generator.
     */
    public void gatherData(DataGenerator generator)
    {
        this.postToModBuses(new GatherDataEvent(generator));
    }

    /**
     * A data run: the providers that join in GatherDataEvent write their files under the output
     * folder (data/<namespace>/...). Call after the registries are loaded.
     */
    public DataGenerator runData(Path output) throws IOException
    {
        DataGenerator generator = new DataGenerator(output);
        this.gatherData(generator);
        generator.run();
        return generator;
    }

    /**
     * The data run as the game's data launch: {@code ModLoader <mod class> <package> <output folder>}
     * loads the mod as a dedicated server does (after Curios and the host, which the game loads beside it), fills the
     * registries and runs its data providers.
     */
    public static void main(String[] args) throws Exception
    {
        ModLoader loader = new ModLoader(Dist.DEDICATED_SERVER);
        loader.loadModsWithHost(Class.forName(args[0]), args[1]);
        loader.loadRegistries();
        loader.runData(Paths.get(args[2]));
    }

    /**
     * A player joins. In a client run the client joins with the first player: from then on its
     * world shows the entities of that player's server world.
     */
    public static void playerLoggedIn(PlayerEntity player)
    {
        if (dist == Dist.CLIENT && Minecraft.func_71410_x().field_71441_e == null)
            Minecraft.func_71410_x().field_71441_e = new ClientWorld(player.field_70170_p);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        xyz.pixelatedw.mineminenomi.events.abilities.AbilityProgressionEvents.checkAllForNewUnlocks(player);
    }

    public static void serverTick(TickEvent.Phase phase)
    {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(phase));
    }

    public static void worldTick(World world, TickEvent.Phase phase)
    {
        MinecraftForge.EVENT_BUS.post(new TickEvent.WorldTickEvent(LogicalSide.SERVER, phase, world));
    }

    /**
     * The attribute maps that mods gave their entity types in EntityAttributeCreationEvent.
     */
    public Map<EntityType<? extends LivingEntity>, AttributeModifierMap> getEntityAttributes()
    {
        return Collections.unmodifiableMap(this.entityAttributes);
    }

    public Object getModInstance(String modId)
    {
        ModEntry m = this.mods.get(modId);
        return m == null ? null : m.instance;
    }

    public IEventBus getModEventBus(String modId)
    {
        ModEntry m = this.mods.get(modId);
        return m == null ? null : m.bus;
    }

    /**
     * The subscriber classes registered for the mod, in the order they were found.
     */
    public List<Class<?>> getSubscribers(String modId)
    {
        ModEntry m = this.mods.get(modId);
        return m == null ? Collections.emptyList() : Collections.unmodifiableList(m.subscribers);
    }

    public List<Throwable> getErrors()
    {
        return Collections.unmodifiableList(this.errors);
    }

    private void report(String what, Throwable e)
    {
        this.errors.add(new RuntimeException(what, e));
        System.err.println("[ModLoader] " + what + ": " + e);
    }

    private static final class ModEntry
    {
        final String modId;
        final EventBus bus;
        final List<Class<?>> subscribers = new ArrayList<>();
        Object instance;

        ModEntry(String modId, EventBus bus)
        {
            this.modId = modId;
            this.bus = bus;
        }
    }
}
