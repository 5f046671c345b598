/*
 * Builds a two-tier SANDY_STONE rock from two centered filled cubes. An 8 by 1 by 8 slab is
 * centered on pos, and a 6 by 1 by 6 slab is centered on the position func_177984_a gives from
 * pos. The union of the positions reported by both StructuresHelper calls is returned.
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

public class LargeSandyRockPart extends ArenaPart
{

    public LargeSandyRockPart(InProgressChallenge ipc) {
        super(ipc);
    }

    @Override
    public Set<BlockPos> buildPart(ServerWorld world, BlockPos pos) {
        Set<BlockPos> blocks = new HashSet<>();

        blocks.addAll(StructuresHelper.createCenteredFilledCube(world, pos, 8, 1, 8, CartBlocks.SANDY_STONE.get().func_176223_P(), 0, (BlockProtectionRule) null));
        // The smaller footprint of this second slab keeps it within the bounds of the 8 by 8 slab,
        // since both are centered on the same x and z.
        blocks.addAll(StructuresHelper.createCenteredFilledCube(world, pos.func_177984_a(), 6, 1, 6, CartBlocks.SANDY_STONE.get().func_176223_P(), 0, (BlockProtectionRule) null));

        return blocks;
    }
}
