// Stand-in for net.minecraft.world.gen.feature.NoFeatureConfig (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.world.gen.feature;

public class NoFeatureConfig implements IFeatureConfig
{
    public static final NoFeatureConfig field_236559_b_ = new NoFeatureConfig();
    // The config's codec; nothing here reads it.
    public static final Object field_236558_a_ = new Object();
}
