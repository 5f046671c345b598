// Stand-in for net.minecraft.world.biome.Biomes (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.world.biome;

import net.minecraft.util.RegistryKey;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.Registry;

/**
 * Holds only these fifteen biome keys, each made from the biome's name in the biome registry,
 * while Minecraft's class declares a key for every vanilla biome.
 */
public class Biomes
{
    public static final RegistryKey<Biome> field_76771_b = key("ocean");
    public static final RegistryKey<Biome> field_76767_f = key("forest");
    public static final RegistryKey<Biome> field_76769_d = key("desert");
    public static final RegistryKey<Biome> field_76770_e = key("mountains");
    public static final RegistryKey<Biome> field_76780_h = key("swamp");
    public static final RegistryKey<Biome> field_76774_n = key("snowy_tundra");
    public static final RegistryKey<Biome> field_76782_w = key("jungle");
    public static final RegistryKey<Biome> field_150575_M = key("deep_ocean");
    public static final RegistryKey<Biome> field_150588_X = key("savanna");
    public static final RegistryKey<Biome> field_150589_Z = key("badlands");
    public static final RegistryKey<Biome> field_185440_P = key("ice_spikes");
    public static final RegistryKey<Biome> field_203614_T = key("warm_ocean");
    public static final RegistryKey<Biome> field_203615_U = key("lukewarm_ocean");
    public static final RegistryKey<Biome> field_203617_W = key("deep_warm_ocean");
    public static final RegistryKey<Biome> field_203618_X = key("deep_lukewarm_ocean");

    private static RegistryKey<Biome> key(String name)
    {
        return RegistryKey.func_240903_a_(Registry.field_239720_u_, new ResourceLocation(name));
    }
}
