// Stand-in for net.minecraftforge.fml.ModList (Forge 1.16.5): holds only what this mod calls.
package net.minecraftforge.fml;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The ids of the mods the loader has loaded so far, in load order.
 */
public class ModList
{
    private static final ModList INSTANCE = new ModList();

    private final Set<String> mods = new LinkedHashSet<>();

    public static ModList get()
    {
        return INSTANCE;
    }

    public boolean isLoaded(String modId)
    {
        return this.mods.contains(modId);
    }

    void add(String modId)
    {
        this.mods.add(modId);
    }
}
