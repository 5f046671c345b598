// Stand-in for net.minecraft.util.registry.DynamicRegistries (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.util.registry;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.util.RegistryKey;

public class DynamicRegistries
{
    private static final DynamicRegistries BUILTIN = new DynamicRegistries();

    private final Map<RegistryKey<?>, Registry<?>> registries = new HashMap<>();

    public static DynamicRegistries func_239770_b_()
    {
        return BUILTIN;
    }

    @SuppressWarnings("unchecked")
    public <E> Registry<E> func_243612_b(RegistryKey<? extends Registry<E>> key)
    {
        return (Registry<E>) this.registries.computeIfAbsent(key, k -> new Registry<>());
    }
}
