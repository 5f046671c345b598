// Stand-in for the Mixin service of the host's launcher (how the game's launcher serves Mixin its classes): holds only what this mod needs.
package net.minecraftforge.fml.loading;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Collection;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraftforge.api.distmarker.Dist;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.platform.container.ContainerHandleVirtual;
import org.spongepowered.asm.launch.platform.container.IContainerHandle;
import org.spongepowered.asm.logging.ILogger;
import org.spongepowered.asm.logging.Level;
import org.spongepowered.asm.logging.LoggerAdapterAbstract;
import org.spongepowered.asm.logging.LoggerAdapterConsole;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.transformer.IMixinTransformerFactory;
import org.spongepowered.asm.service.IClassBytecodeProvider;
import org.spongepowered.asm.service.IClassProvider;
import org.spongepowered.asm.service.IClassTracker;
import org.spongepowered.asm.service.IGlobalPropertyService;
import org.spongepowered.asm.service.IMixinAuditTrail;
import org.spongepowered.asm.service.IMixinInternal;
import org.spongepowered.asm.service.IMixinService;
import org.spongepowered.asm.service.IMixinServiceBootstrap;
import org.spongepowered.asm.service.IPropertyKey;
import org.spongepowered.asm.service.ITransformerProvider;
import org.spongepowered.asm.util.ReEntranceLock;

/**
 * The service through which Mixin, once FMLLoader has launched, finds classes and reads their
 * bytes: both from the class loader of the game's classes, the bytes as the class file on the
 * class path holds them. The side is the one FMLLoader launched for. Registered in
 * META-INF/services with its bootstrap and its global properties (below).
 */
public class StandInMixinService implements IMixinService, IClassProvider, IClassBytecodeProvider, IClassTracker
{
    /**
     * Null until Mixin's offer call hands over its transformer factory; FMLLoader.launch reads it
     * only after Mixin has reached its default phase.
     */
    static IMixinTransformerFactory transformerFactory;

    private final ReEntranceLock lock = new ReEntranceLock(1);
    private final Map<String, ILogger> loggers = new ConcurrentHashMap<>();

    private static ClassLoader loader()
    {
        return FMLLoader.class.getClassLoader();
    }

    @Override
    public String getName()
    {
        return "StandInLauncher";
    }

    @Override
    public boolean isValid()
    {
        return true;
    }

    @Override
    public void prepare()
    {
    }

    @Override
    public MixinEnvironment.Phase getInitialPhase()
    {
        return MixinEnvironment.Phase.PREINIT;
    }

    @Override
    public void init()
    {
    }

    @Override
    public void beginPhase()
    {
    }

    @Override
    public void checkEnv(Object bootSource)
    {
    }

    @Override
    public ReEntranceLock getReEntranceLock()
    {
        return this.lock;
    }

    @Override
    public IClassProvider getClassProvider()
    {
        return this;
    }

    @Override
    public IClassBytecodeProvider getBytecodeProvider()
    {
        return this;
    }

    @Override
    public ITransformerProvider getTransformerProvider()
    {
        return null;
    }

    @Override
    public IClassTracker getClassTracker()
    {
        return this;
    }

    @Override
    public IMixinAuditTrail getAuditTrail()
    {
        // No audit trail is kept: always null.
        return null;
    }

    @Override
    public Collection<String> getPlatformAgents()
    {
        return Collections.singletonList("org.spongepowered.asm.launch.platform.MixinPlatformAgentDefault");
    }

    @Override
    public IContainerHandle getPrimaryContainer()
    {
        return new ContainerHandleVirtual(this.getName());
    }

    @Override
    public Collection<IContainerHandle> getMixinContainers()
    {
        // No mixin containers of its own; the mods' configs are added by FMLLoader from their
        // manifests or the fml.mixinConfigs property.
        return Collections.emptyList();
    }

    @Override
    public MixinEnvironment.CompatibilityLevel getMinCompatibilityLevel()
    {
        return MixinEnvironment.CompatibilityLevel.JAVA_8;
    }

    @Override
    public MixinEnvironment.CompatibilityLevel getMaxCompatibilityLevel()
    {
        return MixinEnvironment.CompatibilityLevel.JAVA_17;
    }

    @Override
    public void offer(IMixinInternal internal)
    {
        if (internal instanceof IMixinTransformerFactory)
            transformerFactory = (IMixinTransformerFactory) internal;
    }

    @Override
    public InputStream getResourceAsStream(String name)
    {
        return loader().getResourceAsStream(name);
    }

    @Override
    public String getSideName()
    {
        return FMLLoader.getDist() == Dist.CLIENT ? "CLIENT" : "SERVER";
    }

    /**
     * Mixin's messages of warning level and above, on standard error; an error is also a mixin that
     * cannot apply, which fails the load (FMLLoader.finishMixins).
     */
    @Override
    public ILogger getLogger(String name)
    {
        return this.loggers.computeIfAbsent(name, id -> new LoggerAdapterConsole(id)
        {
            @Override
            public void log(Level level, String message, Object... params)
            {
                // Only levels at or above WARN (fatal, error, warn) are printed; Mixin's info,
                // debug and trace messages are dropped.
                if (level.compareTo(Level.WARN) <= 0)
                    super.log(level, message, params);
                if (level.compareTo(Level.ERROR) <= 0)
                {
                    LoggerAdapterAbstract.FormattedMessage text = new LoggerAdapterAbstract.FormattedMessage(message, params);
                    FMLLoader.reportMixinError(new IllegalStateException(text.getMessage(), text.getThrowable()));
                }
            }

            @Override
            public void log(Level level, String message, Throwable t)
            {
                if (level.compareTo(Level.WARN) <= 0)
                    super.log(level, message, t);
                if (level.compareTo(Level.ERROR) <= 0)
                    FMLLoader.reportMixinError(new IllegalStateException(message, t));
            }
        });
    }

    // class provider

    @Override
    public URL[] getClassPath()
    {
        // An empty class path: classes are reached only through the game loader's resources and
        // Class.forName.
        return new URL[0];
    }

    @Override
    public Class<?> findClass(String name) throws ClassNotFoundException
    {
        return Class.forName(name, true, loader());
    }

    @Override
    public Class<?> findClass(String name, boolean initialize) throws ClassNotFoundException
    {
        return Class.forName(name, initialize, loader());
    }

    @Override
    public Class<?> findAgentClass(String name, boolean initialize) throws ClassNotFoundException
    {
        return Class.forName(name, initialize, loader());
    }

    // bytecode provider

    @Override
    public ClassNode getClassNode(String name) throws ClassNotFoundException, IOException
    {
        return this.getClassNode(name, true, 0);
    }

    @Override
    public ClassNode getClassNode(String name, boolean runTransformers) throws ClassNotFoundException, IOException
    {
        return this.getClassNode(name, runTransformers, 0);
    }

    /**
     * readerFlags is passed on but runTransformers is ignored: the node always holds the class
     * file exactly as stored on the class path, never transformed bytes.
     */
    @Override
    public ClassNode getClassNode(String name, boolean runTransformers, int readerFlags) throws ClassNotFoundException, IOException
    {
        String path = name.replace('.', '/') + ".class";
        try (InputStream in = loader().getResourceAsStream(path))
        {
            if (in == null)
                throw new ClassNotFoundException(name);
            ClassNode node = new ClassNode();
            new ClassReader(in).accept(node, readerFlags);
            return node;
        }
    }

    // class tracker

    @Override
    public void registerInvalidClass(String name)
    {
    }

    @Override
    public boolean isClassLoaded(String name)
    {
        return FMLLoader.isClassLoaded(name);
    }

    @Override
    public String getClassRestrictions(String name)
    {
        // An empty string for every name: no class carries a restriction.
        return "";
    }

    /** Boots nothing of its own: the service needs no setup before Mixin asks for it. */
    public static class Bootstrap implements IMixinServiceBootstrap
    {
        @Override
        public String getName()
        {
            return "StandInLauncher";
        }

        @Override
        public String getServiceClassName()
        {
            return StandInMixinService.class.getName();
        }

        @Override
        public void bootstrap()
        {
        }
    }

    /** Mixin's global properties, held for the process. */
    public static class GlobalProperties implements IGlobalPropertyService
    {
        private final Map<String, Object> values = new ConcurrentHashMap<>();

        private static final class Key implements IPropertyKey
        {
            final String name;

            Key(String name)
            {
                this.name = name;
            }
        }

        @Override
        public IPropertyKey resolveKey(String name)
        {
            return new Key(name);
        }

        @Override
        public void setProperty(IPropertyKey key, Object value)
        {
            this.values.put(((Key) key).name, value);
        }

        @Override
        @SuppressWarnings("unchecked")
        public <T> T getProperty(IPropertyKey key)
        {
            return (T) this.values.get(((Key) key).name);
        }

        @Override
        @SuppressWarnings("unchecked")
        public <T> T getProperty(IPropertyKey key, T defaultValue)
        {
            return (T) this.values.getOrDefault(((Key) key).name, defaultValue);
        }

        @Override
        public String getPropertyString(IPropertyKey key, String defaultValue)
        {
            Object value = this.values.get(((Key) key).name);
            return value == null ? defaultValue : value.toString();
        }
    }
}
