// Stand-in for net.minecraftforge.registries.DeferredRegister (Forge 1.16.5): holds only what this mod calls.
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.RegistryObject;

/**
 * Entries named now and made later: register(name, supplier) gives a RegistryObject at once. When
 * the registry event of the target registry reaches the bus this was attached to, every entry not
 * made yet is made, in order: the supplier runs, the entry gets its name and goes into the
 * registry, and the RegistryObject points at it. A RegistryObject read before that makes its own
 * entry the same way.
 */
public class DeferredRegister<T>
{
    private final IForgeRegistry<T> type;
    private final String modid;
    private final Map<ResourceLocation, Entry<T>> entries = new LinkedHashMap<>();

    private DeferredRegister(IForgeRegistry<T> reg, String modid)
    {
        this.type = reg;
        this.modid = modid;
    }

    public static <B> DeferredRegister<B> create(IForgeRegistry<B> reg, String modid)
    {
        return new DeferredRegister<>(reg, modid);
    }

    /**
     * A register for the registry of the given entry type (one of the host's own registries).
     */
    public static <B> DeferredRegister<B> create(Class<B> base, String modid)
    {
        return new DeferredRegister<>(RegistryManager.ACTIVE.getRegistry(base), modid);
    }

    @SuppressWarnings("unchecked")
    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> sup)
    {
        ResourceLocation key = new ResourceLocation(this.modid, name);
        if (this.entries.containsKey(key))
            throw new IllegalArgumentException("Duplicate registration " + name);
        RegistryObject<I> ret = new RegistryObject<>(key, () -> (I) this.make(key));
        this.entries.put(key, new Entry<>((RegistryObject<T>) ret, sup));
        return ret;
    }

    public void register(IEventBus bus)
    {
        bus.addListener(EventPriority.NORMAL, false, RegistryEvent.Register.class, this::addEntries);
    }

    public Collection<RegistryObject<T>> getEntries()
    {
        List<RegistryObject<T>> list = new ArrayList<>();
        for (Entry<T> e : this.entries.values())
            list.add(e.object);
        return Collections.unmodifiableList(list);
    }

    private synchronized T make(ResourceLocation key)
    {
        Entry<T> e = this.entries.get(key);
        if (e.value != null)
            return e.value;
        T value = e.supplier.get();
        if (this.type instanceof ForgeRegistry)
        {
            ((ForgeRegistry<T>) this.type).register(key, value);
        }
        else
        {
            ForgeRegistry.setRegistryNameOf(value, key);
            this.type.register(value);
        }
        e.value = value;
        e.object.updateReference(value);
        return value;
    }

    private void addEntries(RegistryEvent.Register<?> event)
    {
        if (event.getRegistry() != this.type)
            return;
        for (ResourceLocation key : new ArrayList<>(this.entries.keySet()))
            this.make(key);
    }

    private static final class Entry<T>
    {
        final RegistryObject<T> object;
        final Supplier<? extends T> supplier;
        T value;

        Entry(RegistryObject<T> object, Supplier<? extends T> supplier)
        {
            this.object = object;
            this.supplier = supplier;
        }
    }
}
