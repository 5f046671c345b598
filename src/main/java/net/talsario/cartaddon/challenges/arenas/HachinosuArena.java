package net.talsario.cartaddon.challenges.arenas;

import com.google.common.collect.Sets;
import java.util.Set;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MutableBoundingBox;
import net.talsario.cartaddon.challenges.arenas.parts.HachinosuDetailsPart;

import xyz.pixelatedw.mineminenomi.api.challenges.ArenaStyle;
import xyz.pixelatedw.mineminenomi.api.challenges.ChallengeArena;
import xyz.pixelatedw.mineminenomi.api.challenges.InProgressChallenge;
import xyz.pixelatedw.mineminenomi.api.helpers.ChallengesHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.StructuresHelper;
import xyz.pixelatedw.mineminenomi.api.util.WeightedList;
import xyz.pixelatedw.mineminenomi.challenges.arenas.parts.SimpleBasePart;

/**
 * Hachinosu's sandy shore: a stone base under a sand floor, with the island's sandy rock formations
 * (HachinosuDetailsPart) scattered around.
 */
public class HachinosuArena extends ChallengeArena {
    public static final HachinosuArena INSTANCE = new HachinosuArena();
    private static final int ARENA_XZ_SIZE_RADIUS = 40;
    private static final int ARENA_Y_SIZE_RADIUS = 50;
    /**
     * Equal to 2 x ARENA_XZ_SIZE_RADIUS, so keep the two in step.
     */
    private static final int ARENA_XZ_SIZE = 80;
    private static final int GROUND_LEVEL = 30;

    private final WeightedList<BlockState> floorBlocks = new WeightedList<>(
            Blocks.field_150354_m.func_176223_P(), 100,
            Blocks.field_150351_n.func_176223_P(), 20);

    private HachinosuArena() {
        super(ArenaStyle.SIMPLE);
    }

    @Override
    public Set<BlockPos> buildArena(InProgressChallenge challenge) {
        Set<BlockPos> blocks = Sets.newHashSet();
        // groundLayer is GROUND_LEVEL above the bottom, 19 below the arena position.
        BlockPos bottomLayer = challenge.getArenaPos().func_185334_h().func_177979_c(ARENA_Y_SIZE_RADIUS - 1);
        BlockPos groundLayer = bottomLayer.func_177981_b(GROUND_LEVEL);
        // The solid base fills the whole arena up to the ground.
        blocks.addAll(StructuresHelper.createCenteredFilledCube(challenge.getShard(), bottomLayer.func_177984_a(), ARENA_XZ_SIZE, GROUND_LEVEL, ARENA_XZ_SIZE, Blocks.field_150348_b.func_176223_P(), 0, null));
        // The floor disc, two blocks thick, is laid one below groundLayer over the base.
        blocks.addAll(StructuresHelper.createCenteredFilledCircle(challenge.getShard(), groundLayer.func_177977_b(), ARENA_XZ_SIZE / 2 - 10, 2, this.floorBlocks, 0, null));
        // The rock formations stand on the floor, spread out to the arena radius.
        blocks.addAll(new HachinosuDetailsPart(challenge, ARENA_XZ_SIZE_RADIUS).buildPart(challenge.getShard(), groundLayer));
        blocks.addAll(new SimpleBasePart(challenge).buildPart(challenge.getShard(), challenge.getArenaPos()));
        return blocks;
    }

    @Override
    public MutableBoundingBox getArenaLimits() {
        return new MutableBoundingBox(-ARENA_XZ_SIZE_RADIUS, -ARENA_Y_SIZE_RADIUS, -ARENA_XZ_SIZE_RADIUS, ARENA_XZ_SIZE_RADIUS, ARENA_Y_SIZE_RADIUS, ARENA_XZ_SIZE_RADIUS);
    }

    /**
     * Challengers stand side by side at X -21 - posId and Z -20, on the floor; yaw -45 faces them
     * toward the enemies on the +X, +Z side.
     */
    public static ChallengeArena.SpawnPosition getChallengerSpawnPos(int posId, InProgressChallenge challenge) {
        BlockPos pos = new BlockPos(challenge.getArenaPos().func_177958_n() - 20 - (posId + 1), challenge.getArenaPos().func_177956_o() - 16, challenge.getArenaPos().func_177952_p() - 20);
        return new ChallengeArena.SpawnPosition(pos, -45.0F, 0.0F);
    }

    /**
     * The mirror of the challengers' spot, at X +20 and Z +20 on the same height.
     */
    public static ChallengeArena.SpawnPosition[] getEnemySpawnPos(InProgressChallenge challenge) {
        BlockPos pos = new BlockPos(challenge.getArenaPos().func_177958_n() + 20, challenge.getArenaPos().func_177956_o() - 16, challenge.getArenaPos().func_177952_p() + 20);
        return ChallengesHelper.get4DefaultSpawnPoints(pos, 140.0F);
    }
}
