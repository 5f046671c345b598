/*
 * Adds a white lead ore feature to a biome's underground ore generation each time a biome is
 * loaded.
 */
package net.talsario.cartaddon.init;

import net.minecraft.world.gen.GenerationStage;
import net.minecraft.world.gen.feature.ConfiguredFeature;
import net.minecraft.world.gen.feature.Feature;
import net.minecraft.world.gen.feature.OreFeatureConfig;
import net.minecraft.world.gen.placement.Placement;
import net.minecraft.world.gen.placement.TopSolidRangeConfig;
import net.minecraftforge.event.world.BiomeLoadingEvent;
import net.minecraftforge.eventbus.api.IEventBus;

public class CartFeatures 
{

	public static void register(IEventBus eventBus) 
	{
	}

    public static void setupFeatures(BiomeLoadingEvent event)
    {
    	
        // OreFeatureConfig takes the ore block's default state and a vein size of 8;
        // TopSolidRangeConfig(0, 0, 72) gives zero bottom and top offsets with a maximum of 72.
        ConfiguredFeature<?, ?> white_lead = Feature.field_202290_aj.func_225566_b_(new OreFeatureConfig(OreFeatureConfig.FillerBlockType.field_241882_a, CartBlocks.WHITE_LEAD_ORE.get().func_176223_P(), 8))
                .func_227228_a_(Placement.field_242907_l.func_227446_a_(new TopSolidRangeConfig(0, 0, 72)))
                .func_242728_a()
                .func_242731_b(8);
        
        // A new configured feature is built on every call, so each biome event gets its own
        // instance.
        event.getGeneration().func_242513_a(GenerationStage.Decoration.UNDERGROUND_ORES, white_lead);
        
	}
}
