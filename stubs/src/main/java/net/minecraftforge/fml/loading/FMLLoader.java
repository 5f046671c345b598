// Stand-in for the host's launch-time loading (the game's launcher with FML's loader): holds only what this mod needs.
package net.minecraftforge.fml.loading;

import java.io.IOException;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.JarURLConnection;
import java.net.URL;
import java.security.ProtectionDomain;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.jar.Attributes;
import java.util.jar.Manifest;

import net.bytebuddy.agent.ByteBuddyAgent;
import net.minecraftforge.api.distmarker.Dist;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.Config;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

/**
 * Stands in for the launch that comes before any game class loads: it finds the mods on the class
 * path (a root with META-INF/mods.toml), reads the mixin configs each mod's jar names in its
 * manifest ({@code MixinConfigs}, comma separated), boots Mixin with the stand-in's service
 * (StandInMixinService) and adds those configs, then has Mixin transform every game class as it
 * loads (through a class file transformer of the running JVM).
 *
 * A mod run from a folder (a dev run) has no built manifest: as the host's dev runs are told their
 * configs on the command line, its configs are read from the system property {@code fml.mixinConfigs},
 * which the build sets to the jar's entry.
 *
 * A mixin that cannot apply is printed at once and thrown by {@link #finishMixins()}, which
 * ModLoader.finishLoading calls; it first loads every class a mixin targets that has not loaded.
 */
public final class FMLLoader
{
    private static final String[] NOT_TRANSFORMED = { "java.", "javax.", "jdk.", "sun.", "com.sun.", "org.spongepowered.", "org.objectweb.", "net.bytebuddy.", "com.google.", "org.apache.", "org.junit.", "org.opentest4j." };

    private static Dist dist;
    private static ClassLoader gameLoader;
    private static IMixinTransformer transformer;
    private static final Set<String> loadedClasses = ConcurrentHashMap.newKeySet();
    private static final List<String> mixinPackages = new ArrayList<>();
    private static final List<Throwable> mixinErrors = new CopyOnWriteArrayList<>();
    private static final ThreadLocal<Boolean> transforming = ThreadLocal.withInitial(() -> false);

    private FMLLoader()
    {
    }

    /**
     * The launcher's main: launches for the side the arguments name ({@code --client}, or else a
     * dedicated server), then runs the main class named by the system property fml.launchTarget.
     */
    public static void main(String[] args) throws Throwable
    {
        launch(Arrays.asList(args).contains("--client") ? Dist.CLIENT : Dist.DEDICATED_SERVER);
        Method main = Class.forName(System.getProperty("fml.launchTarget"), false, FMLLoader.class.getClassLoader()).getMethod("main", String[].class);
        try
        {
            main.invoke(null, (Object) args);
        }
        catch (InvocationTargetException e)
        {
            throw e.getCause();
        }
    }

    /**
     * Boots Mixin for the side, adds the mods' mixin configs and transforms the classes that load
     * from then on. Only the first call launches.
     */
    public static synchronized void launch(Dist side)
    {
        if (dist != null)
            return;
        dist = side;
        gameLoader = FMLLoader.class.getClassLoader();
        Instrumentation instrumentation = ByteBuddyAgent.install();
        for (Class<?> loaded : instrumentation.getAllLoadedClasses())
            loadedClasses.add(loaded.getName());

        MixinBootstrap.init();
        for (String config : findMixinConfigs())
            Mixins.addConfiguration(config);
        for (Config config : Mixins.getConfigs())
            mixinPackages.add(config.getConfig().getMixinPackage());
        try
        {
            Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
            gotoPhase.setAccessible(true);
            gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
            gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        }
        catch (ReflectiveOperationException e)
        {
            throw new IllegalStateException("Mixin cannot enter its default phase", e);
        }
        transformer = StandInMixinService.transformerFactory.createTransformer();
        instrumentation.addTransformer(new ClassFileTransformer()
        {
            @Override
            public byte[] transform(ClassLoader loader, String className, Class<?> redefined, ProtectionDomain domain, byte[] bytes)
            {
                return className == null || redefined != null ? null : FMLLoader.transform(loader, className.replace('/', '.'), bytes);
            }
        });
    }

    /** The side launched for, or null before the launch. */
    public static Dist getDist()
    {
        return dist;
    }

    private static byte[] transform(ClassLoader loader, String name, byte[] bytes)
    {
        loadedClasses.add(name);
        if (loader != gameLoader || transforming.get())
            return null;
        for (String prefix : NOT_TRANSFORMED)
            if (name.startsWith(prefix))
                return null;
        transforming.set(true);
        try
        {
            return transformer.transformClassBytes(name, name, bytes);
        }
        catch (Throwable e)
        {
            System.err.println("[mixin] " + name + " cannot be transformed: " + e);
            reportMixinError(e);
            return null;
        }
        finally
        {
            transforming.set(false);
        }
    }

    /** A mixin that cannot apply: finishMixins throws it. */
    static void reportMixinError(Throwable error)
    {
        mixinErrors.add(error);
    }

    /** Whether a class has been loaded in this JVM (Mixin may not change it any more). */
    static boolean isClassLoaded(String name)
    {
        return loadedClasses.contains(name);
    }

    /** Whether the class sits in the package of a mixin config: it is applied, never loaded itself. */
    public static boolean isMixinClass(String name)
    {
        return mixinPackages.stream().anyMatch(name::startsWith);
    }

    /**
     * Loads every class a selected mixin targets that has not loaded yet, so that each mixin is
     * applied, and throws the first mixin that could not apply.
     */
    public static void finishMixins()
    {
        if (transformer == null)
            return;
        transformer.audit(MixinEnvironment.getCurrentEnvironment());
        if (!mixinErrors.isEmpty())
        {
            IllegalStateException failure = new IllegalStateException("A mixin cannot be applied", mixinErrors.get(0));
            mixinErrors.stream().skip(1).forEach(failure::addSuppressed);
            throw failure;
        }
    }

    private static List<String> findMixinConfigs()
    {
        List<String> configs = new ArrayList<>();
        try
        {
            Enumeration<URL> mods = gameLoader.getResources("META-INF/mods.toml");
            while (mods.hasMoreElements())
            {
                URL url = mods.nextElement();
                String names = null;
                if ("jar".equals(url.getProtocol()))
                {
                    Manifest manifest = ((JarURLConnection) url.openConnection()).getManifest();
                    names = manifest == null ? null : manifest.getMainAttributes().getValue(new Attributes.Name("MixinConfigs"));
                }
                else
                {
                    names = System.getProperty("fml.mixinConfigs");
                }
                if (names != null)
                    for (String name : names.split(","))
                        if (!name.trim().isEmpty() && !configs.contains(name.trim()))
                            configs.add(name.trim());
            }
        }
        catch (IOException e)
        {
            throw new IllegalStateException("Cannot read the mods on the class path", e);
        }
        return configs;
    }
}
