// Stand-in for net.minecraft.world.biome.MobSpawnInfo (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.world.biome;

import net.minecraft.entity.EntityType;

public class MobSpawnInfo
{
    public static class Spawners
    {
        public final EntityType<?> field_242588_c;
        public final int field_242589_d;
        public final int field_242590_e;
        public final int field_242591_f;

        /**
         * Keeps the type as given, while Minecraft's constructor swaps a MISC-category type for
         * the pig.
         */
        public Spawners(EntityType<?> type, int weight, int minCount, int maxCount)
        {
            this.field_242588_c = type;
            this.field_242589_d = weight;
            this.field_242590_e = minCount;
            this.field_242591_f = maxCount;
        }
    }
}
