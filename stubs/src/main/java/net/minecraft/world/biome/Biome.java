// Stand-in for net.minecraft.world.biome.Biome (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.world.biome;

import net.minecraft.util.math.BlockPos;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class Biome extends ForgeRegistryEntry<Biome>
{
    private final Biome.Climate climate;
    private final Biome.Category category;

    public Biome(Biome.Climate climate, Biome.Category category)
    {
        this.climate = climate;
        this.category = category;
    }

    public Biome.Category func_201856_r()
    {
        return this.category;
    }

    public float func_242445_k()
    {
        return this.climate.field_242461_c;
    }

    // Colder higher up, as in the game: 0.05 per 30 blocks above sea level + 1.
    public float func_225486_c(BlockPos pos)
    {
        float t = this.func_242445_k();
        // The game also subtracts a temperature noise sampled at the column before the height
        // term; here only the height counts.
        return pos.func_177956_o() > 64 ? t - (float) (pos.func_177956_o() - 64) * 0.05F / 30.0F : t;
    }

    public enum Category
    {
        NONE,
        TAIGA,
        EXTREME_HILLS,
        JUNGLE,
        MESA,
        PLAINS,
        SAVANNA,
        ICY,
        THEEND,
        BEACH,
        FOREST,
        OCEAN,
        DESERT,
        RIVER,
        SWAMP,
        MUSHROOM,
        NETHER;
    }

    public static class Climate
    {
        public final float field_242461_c;
        public final float field_242463_e;

        public Climate(float temperature, float downfall)
        {
            this.field_242461_c = temperature;
            this.field_242463_e = downfall;
        }
    }
}
