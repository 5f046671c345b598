// Stand-in for net.minecraft.util.registry.Registry (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.util.registry;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

import javax.annotation.Nullable;

import net.minecraft.loot.LootConditionType;
import net.minecraft.loot.LootFunctionType;
import net.minecraft.potion.Effect;
import net.minecraft.util.RegistryKey;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.gen.feature.structure.IStructurePieceType;

// A registry: names to entries, both ways.
public class Registry<T>
{
    public static final RegistryKey<Registry<World>> field_239699_ae_ = RegistryKey.func_240904_a_(new ResourceLocation("dimension"));
    public static final RegistryKey<Registry<Biome>> field_239720_u_ = RegistryKey.func_240904_a_(new ResourceLocation("worldgen/biome"));
    public static final Registry<Effect> field_212631_t = new Registry<>();
    public static final Registry<IStructurePieceType> field_218362_C = new Registry<>();
    public static final Registry<LootFunctionType> field_239694_aZ_ = new Registry<>();
    public static final Registry<LootConditionType> field_239704_ba_ = new Registry<>();

    private final Map<ResourceLocation, T> byName = new LinkedHashMap<>();
    private final Map<T, ResourceLocation> byValue = new LinkedHashMap<>();

    public static <V, T extends V> T func_218322_a(Registry<V> registry, ResourceLocation name, T value)
    {
        registry.byName.put(name, value);
        registry.byValue.put(value, name);
        return value;
    }

    @Nullable
    public ResourceLocation func_177774_c(T value)
    {
        // The game's plain registries give null for a value never registered; here a Forge entry
        // still gives its own registry name.
        ResourceLocation name = this.byValue.get(value);
        if (name == null && value instanceof net.minecraftforge.registries.IForgeRegistryEntry)
            name = ((net.minecraftforge.registries.IForgeRegistryEntry<?>) value).getRegistryName();
        return name;
    }

    @Nullable
    public T func_82594_a(@Nullable ResourceLocation name)
    {
        return this.byName.get(name);
    }

    public Optional<T> func_241873_b(@Nullable ResourceLocation name)
    {
        return Optional.ofNullable(this.func_82594_a(name));
    }
}
