/*
 * Scatters sandy rock formations around an arena center for a challenge. Four anchor positions are
 * derived from pos by halves and quarters of the radius. Random booleans then choose which rock
 * layout, if any, is placed near each anchor. All positions reported by the LargeSandyRockPart and
 * SmallSandyRockPart builds are merged into one set and returned.
 */
package net.talsario.cartaddon.challenges.arenas.parts;

import com.google.common.collect.Sets;

import java.util.Set;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.server.ServerWorld;

import xyz.pixelatedw.mineminenomi.api.challenges.ArenaPart;
import xyz.pixelatedw.mineminenomi.api.challenges.InProgressChallenge;

public class HachinosuDetailsPart extends ArenaPart
{

    /**
     * Only the integer halves and quarters of this radius are used. For a radius of 30 the offsets
     * are 15 and 7, with the remainder dropped.
     */
    private final int arenaSizeRadius;

    public HachinosuDetailsPart(InProgressChallenge ipc, int arenaSizeRadius) {
        super(ipc);
        this.arenaSizeRadius = arenaSizeRadius;
    }

    @Override
    public Set<BlockPos> buildPart(ServerWorld world, BlockPos pos) {
        Set<BlockPos> blocks = Sets.newHashSet();

        // The anchors are not symmetric. neCorner uses quarter offsets on both axes, while
        // swCorner mixes a quarter and a half, so changing the radius moves each anchor by a
        // different amount.
        BlockPos nwCorner = pos.func_177985_f(arenaSizeRadius / 2).func_177964_d(arenaSizeRadius / 2);
        BlockPos neCorner = pos.func_177965_g(arenaSizeRadius / 4).func_177964_d(arenaSizeRadius / 4);
        BlockPos seCorner = pos.func_177965_g(arenaSizeRadius / 2).func_177970_e(arenaSizeRadius / 2);
        BlockPos swCorner = pos.func_177985_f(arenaSizeRadius / 4).func_177970_e(arenaSizeRadius / 2);

        // All four draws happen in a fixed order before anything is built. Adding or reordering a
        // draw changes which layout each later corner gets from the same random sequence.
        boolean nwCornerAlt = this.getRNG().nextBoolean();
        boolean neCornerAlt = this.getRNG().nextBoolean();
        boolean swCornerAlt = this.getRNG().nextBoolean();
        boolean seCornerAlt = this.getRNG().nextBoolean();

        // The nw anchor gets its two large rocks only when its roll is false; when the roll is
        // true, nothing is placed there.
        if (!nwCornerAlt) {
            blocks.addAll(new LargeSandyRockPart(this.getChallenge()).buildPart(world, nwCorner.func_177964_d(5)));
            blocks.addAll(new LargeSandyRockPart(this.getChallenge()).buildPart(world, nwCorner.func_177965_g(21)));
        }

        if (neCornerAlt) {
            blocks.addAll(new LargeSandyRockPart(this.getChallenge()).buildPart(world, neCorner.func_177970_e(10).func_177965_g(10)));
            blocks.addAll(new LargeSandyRockPart(this.getChallenge()).buildPart(world, neCorner.func_177964_d(20).func_177965_g(13)));
        }
        else {
            blocks.addAll(new LargeSandyRockPart(this.getChallenge()).buildPart(world, neCorner.func_177964_d(4).func_177965_g(11)));
            blocks.addAll(new LargeSandyRockPart(this.getChallenge()).buildPart(world, neCorner.func_177964_d(15).func_177965_g(18)));
        }

        // The true branch places one small rock and three large ones; the false branch places a
        // single large rock. Because results are collected in a set, a position covered by
        // overlapping rocks appears only once.
        if (swCornerAlt) {
            blocks.addAll(new SmallSandyRockPart(this.getChallenge()).buildPart(world, swCorner.func_177985_f(7)));
            blocks.addAll(new LargeSandyRockPart(this.getChallenge()).buildPart(world, swCorner.func_177964_d(20).func_177985_f(6)));
            blocks.addAll(new LargeSandyRockPart(this.getChallenge()).buildPart(world, swCorner.func_177970_e(4).func_177985_f(20)));
            blocks.addAll(new LargeSandyRockPart(this.getChallenge()).buildPart(world, swCorner.func_177964_d(24).func_177985_f(8)));
        }
        else {
            blocks.addAll(new LargeSandyRockPart(this.getChallenge()).buildPart(world, swCorner.func_177985_f(12)));
        }

        return blocks;
    }
}
