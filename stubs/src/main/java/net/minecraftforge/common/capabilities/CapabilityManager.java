// Stand-in for net.minecraftforge.common.capabilities.CapabilityManager (Forge 1.16.5): holds only what this mod calls.
package net.minecraftforge.common.capabilities;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * Makes one Capability per registered type and hands it to every static field marked
 * {@code @CapabilityInject(type)} of the classes the loader has shown it, whichever comes first.
 */
public class CapabilityManager
{
    public static final CapabilityManager INSTANCE = new CapabilityManager();

    private final Map<String, Capability<?>> providers = new HashMap<>();
    private final List<Field> injectionPoints = new ArrayList<>();

    public <T> void register(Class<T> type, Capability.IStorage<T> storage, Callable<? extends T> factory)
    {
        String name = type.getName().intern();
        if (this.providers.containsKey(name))
            throw new IllegalArgumentException("Cannot register a capability implementation multiple times : " + name);
        Capability<T> cap = new Capability<>(name, storage, factory);
        this.providers.put(name, cap);
        for (Field f : this.injectionPoints)
        {
            if (f.getAnnotation(CapabilityInject.class).value().getName().equals(name))
                inject(f, cap);
        }
    }

    /**
     * Remembers the @CapabilityInject fields of the given classes and fills those whose
     * capability is already registered.
     */
    public void injectCapabilities(Iterable<Class<?>> classes)
    {
        for (Class<?> cls : classes)
        {
            Field[] fields;
            try
            {
                fields = cls.getDeclaredFields();
            }
            catch (Throwable e)
            {
                continue;
            }
            for (Field f : fields)
            {
                CapabilityInject ann = f.getAnnotation(CapabilityInject.class);
                if (ann == null || !Modifier.isStatic(f.getModifiers()) || this.injectionPoints.contains(f))
                    continue;
                this.injectionPoints.add(f);
                Capability<?> cap = this.providers.get(ann.value().getName());
                if (cap != null)
                    inject(f, cap);
            }
        }
    }

    private static void inject(Field f, Capability<?> cap)
    {
        try
        {
            f.setAccessible(true);
            f.set(null, cap);
        }
        catch (IllegalAccessException e)
        {
            throw new RuntimeException("Cannot inject capability into " + f, e);
        }
    }
}
