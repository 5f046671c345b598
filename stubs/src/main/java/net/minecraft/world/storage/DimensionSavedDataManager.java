// Stand-in for net.minecraft.world.storage.DimensionSavedDataManager (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.world.storage;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import javax.annotation.Nullable;

// The world's saved data by name, kept in memory.
public class DimensionSavedDataManager
{
    private final Map<String, WorldSavedData> savedDatum = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <T extends WorldSavedData> T func_215752_a(Supplier<T> defaultSupplier, String name)
    {
        T data = this.func_215753_b(defaultSupplier, name);
        if (data == null)
        {
            data = defaultSupplier.get();
            this.func_215757_a(data);
        }
        return data;
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public <T extends WorldSavedData> T func_215753_b(Supplier<T> defaultSupplier, String name)
    {
        // The supplier is unused here; the game calls it to read the data from its file when not
        // cached.
        return (T) this.savedDatum.get(name);
    }

    public void func_215757_a(WorldSavedData data)
    {
        this.savedDatum.put(data.func_195925_e(), data);
    }
}
