// Stand-in for net.minecraft.util.IWorldPosCallable (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.util;

import java.util.Optional;
import java.util.function.BiFunction;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public interface IWorldPosCallable
{
    <T> Optional<T> func_221484_a(BiFunction<World, BlockPos, T> function);

    static IWorldPosCallable func_221488_a(World world, BlockPos pos)
    {
        return new IWorldPosCallable()
        {
            @Override
            public <T> Optional<T> func_221484_a(BiFunction<World, BlockPos, T> function)
            {
                // A null result gives an empty Optional here; Minecraft's Optional.of throws.
                return Optional.ofNullable(function.apply(world, pos));
            }
        };
    }
}
