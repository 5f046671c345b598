/*
 * Builds a single flat SANDY_STONE slab, 4 by 1 by 4, centered on pos. HachinosuDetailsPart uses
 * it as the small rock next to LargeSandyRockPart.
 */
package net.talsario.cartaddon.challenges.arenas.parts;

import java.util.HashSet;
import java.util.Set;

import net.talsario.cartaddon.init.CartBlocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.server.ServerWorld;

import xyz.pixelatedw.mineminenomi.api.challenges.ArenaPart;
import xyz.pixelatedw.mineminenomi.api.challenges.InProgressChallenge;
import xyz.pixelatedw.mineminenomi.api.helpers.StructuresHelper;
import xyz.pixelatedw.mineminenomi.api.protection.BlockProtectionRule;

public class SmallSandyRockPart extends ArenaPart
{

    public SmallSandyRockPart(InProgressChallenge ipc) {
        super(ipc);
    }

    @Override
    public Set<BlockPos> buildPart(ServerWorld world, BlockPos pos) {
        Set<BlockPos> blocks = new HashSet<>();

        // The helper's positions are copied into a new set owned by this call. The returned set is
        // therefore separate from the collection the helper returns.
        blocks.addAll(StructuresHelper.createCenteredFilledCube(world, pos, 4, 1, 4, CartBlocks.SANDY_STONE.get().func_176223_P(), 0, (BlockProtectionRule) null));

        return blocks;
    }
}
