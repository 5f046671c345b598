/*
 * Exposes the private biomes array of BiomeContainer through an accessor; callers cast a
 * BiomeContainer to this interface to read it.
 */
package net.talsario.cartaddon.mixins;

import net.minecraft.world.biome.Biome;
import net.minecraft.world.biome.BiomeContainer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(BiomeContainer.class)
public interface BiomeContainerAccessor
{
	@Accessor("biomes")
	Biome[] cartaddon$getBiomes();
}
