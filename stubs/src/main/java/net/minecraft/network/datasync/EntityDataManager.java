// Stand-in for net.minecraft.network.datasync.EntityDataManager (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.network.datasync;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.entity.Entity;

public class EntityDataManager
{
    private static final Map<Class<? extends Entity>, Integer> NEXT_ID = new HashMap<>();

    private final Entity entity;
    private final Map<Integer, Object> entries = new LinkedHashMap<>();
    private boolean dirty;

    public EntityDataManager(Entity entity)
    {
        this.entity = entity;
    }

    // Ids are handed out per class, after those of its superclasses.
    public static synchronized <T> DataParameter<T> func_187226_a(Class<? extends Entity> clazz, IDataSerializer<T> serializer)
    {
        int id = 0;
        for (Class<?> c = clazz; c != null; c = c.getSuperclass())
        {
            Integer next = NEXT_ID.get(c);
            if (next != null)
            {
                id = next;
                break;
            }
        }
        // No id cap here, while Minecraft rejects ids above 254.
        NEXT_ID.put(clazz, id + 1);
        return new DataParameter<>(id, serializer);
    }

    public <T> void func_187214_a(DataParameter<T> key, T value)
    {
        // A repeated id overwrites here, where Minecraft throws.
        this.entries.put(key.func_187155_a(), value);
    }

    @SuppressWarnings("unchecked")
    public <T> T func_187225_a(DataParameter<T> key)
    {
        if (!this.entries.containsKey(key.func_187155_a()))
            throw new IllegalArgumentException("Data parameter " + key.func_187155_a() + " is not registered for " + this.entity);
        return (T) this.entries.get(key.func_187155_a());
    }

    public <T> void func_187227_b(DataParameter<T> key, T value)
    {
        Object old = this.func_187225_a(key);
        if (old == null ? value != null : !old.equals(value))
        {
            // Stores a copy from the serializer, while Minecraft's set stores the given value
            // itself.
            this.entries.put(key.func_187155_a(), key.func_187156_b().func_192717_a(value));
            this.dirty = true;
            this.entity.func_184206_a(key);
        }
    }

}
