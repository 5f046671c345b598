// Stand-in for net.minecraft.item.ItemModelsProperties (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;

public class ItemModelsProperties
{
    private static final Map<Item, Map<ResourceLocation, IItemPropertyGetter>> PROPERTIES = new HashMap<>();

    public static void func_239418_a_(Item item, ResourceLocation name, IItemPropertyGetter getter)
    {
        // Nothing reads these back, unlike the game's lookup.
        PROPERTIES.computeIfAbsent(item, (key) -> new HashMap<>()).put(name, getter);
    }
}
