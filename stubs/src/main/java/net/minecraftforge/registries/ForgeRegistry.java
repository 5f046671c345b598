// Stand-in for net.minecraftforge.registries.ForgeRegistry (Forge 1.16.5): holds only what this mod calls.
package net.minecraftforge.registries;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.util.ResourceLocation;

/**
 * A registry kept in two maps, name to value and value to name.
 */
public class ForgeRegistry<V> implements IForgeRegistry<V>
{
    private final ResourceLocation name;
    private final Class<V> superType;
    private final int maxId;
    private final Map<ResourceLocation, V> byName = new LinkedHashMap<>();
    private final Map<V, ResourceLocation> byValue = new IdentityHashMap<>();

    public ForgeRegistry(ResourceLocation name, Class<V> superType, int maxId)
    {
        this.name = name;
        this.superType = superType;
        this.maxId = maxId;
    }

    @Override
    public ResourceLocation getRegistryName()
    {
        return this.name;
    }

    @Override
    public Class<V> getRegistrySuperType()
    {
        return this.superType;
    }

    @Override
    public void register(V value)
    {
        ResourceLocation key = registryNameOf(value);
        if (key == null)
            throw new IllegalArgumentException("Can't use a null-name for the registry, object " + value);
        this.register(key, value);
    }

    /**
     * Puts the value in under the key and gives the value that name if it can carry one.
     */
    public synchronized void register(ResourceLocation key, V value)
    {
        // A Forge registry also refuses new entries once it is locked after loading, while this
        // stub has no lock and takes entries at any time.
        if (value == null)
            throw new IllegalArgumentException("Can't add null-object to the registry, name " + key);
        if (this.byName.containsKey(key))
            throw new IllegalArgumentException("The name " + key + " has been registered twice, for " + this.byName.get(key) + " and " + value);
        if (this.byValue.containsKey(value))
            throw new IllegalArgumentException("The object " + value + " has been registered twice, using the names " + this.byValue.get(value) + " and " + key);
        if (this.byName.size() > this.maxId)
            throw new IllegalStateException("Registry " + this.name + " is full");
        if (registryNameOf(value) == null)
            setRegistryNameOf(value, key);
        this.byName.put(key, value);
        this.byValue.put(value, key);
    }

    @Override
    public boolean containsKey(ResourceLocation key)
    {
        return this.byName.containsKey(key);
    }

    @Override
    public V getValue(ResourceLocation key)
    {
        // This stub gives null for an unknown name, while a Forge registry with a default key,
        // such as blocks or items, gives its default entry instead.
        return this.byName.get(key);
    }

    @Override
    public ResourceLocation getKey(V value)
    {
        return this.byValue.get(value);
    }

    @Override
    public Set<ResourceLocation> getKeys()
    {
        return Collections.unmodifiableSet(this.byName.keySet());
    }

    @Override
    public Collection<V> getValues()
    {
        return Collections.unmodifiableCollection(new ArrayList<>(this.byName.values()));
    }

    @Override
    public Iterator<V> iterator()
    {
        return this.getValues().iterator();
    }

    /**
     * Reads an entry's own name, through IForgeRegistryEntry or a getRegistryName() method.
     */
    static ResourceLocation registryNameOf(Object value)
    {
        if (value instanceof IForgeRegistryEntry)
            return ((IForgeRegistryEntry<?>) value).getRegistryName();
        try
        {
            Method m = value.getClass().getMethod("getRegistryName");
            Object name = m.invoke(value);
            return name instanceof ResourceLocation ? (ResourceLocation) name : null;
        }
        catch (ReflectiveOperationException | RuntimeException e)
        {
            return null;
        }
    }

    /**
     * Gives an entry its name, through IForgeRegistryEntry or a setRegistryName(ResourceLocation)
     * method; entries that carry no name are left as they are.
     */
    static void setRegistryNameOf(Object value, ResourceLocation name)
    {
        if (value instanceof IForgeRegistryEntry)
        {
            ((IForgeRegistryEntry<?>) value).setRegistryName(name);
            return;
        }
        try
        {
            Method m = value.getClass().getMethod("setRegistryName", ResourceLocation.class);
            m.invoke(value, name);
        }
        catch (NoSuchMethodException e)
        {
            return;
        }
        catch (ReflectiveOperationException e)
        {
            throw new RuntimeException(e);
        }
    }
}
