// Stand-in for net.minecraft.world.gen.feature.IFeatureConfig (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.world.gen.feature;

public interface IFeatureConfig
{
    NoFeatureConfig field_202429_e = NoFeatureConfig.field_236559_b_;
}
