/*
 * Builds a challenge arena from a cube of SKY_BLOCK under a grass circle ringed by a jungle
 * border, plus the shared base, and supplies its limits and diagonal spawn points. Every layer is
 * placed relative to a bottom layer 49 blocks under the arena position, and each placed position
 * is collected into the returned set.
 */
package net.talsario.cartaddon.challenges.arenas;

import com.google.common.collect.Sets;

import java.util.Set;

import net.minecraft.block.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MutableBoundingBox;

import xyz.pixelatedw.mineminenomi.api.challenges.ArenaStyle;
import xyz.pixelatedw.mineminenomi.api.challenges.ChallengeArena;
import xyz.pixelatedw.mineminenomi.api.challenges.InProgressChallenge;
import xyz.pixelatedw.mineminenomi.api.helpers.ChallengesHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.StructuresHelper;
import xyz.pixelatedw.mineminenomi.challenges.arenas.parts.JungleBorderPart;
import xyz.pixelatedw.mineminenomi.challenges.arenas.parts.SimpleBasePart;
import xyz.pixelatedw.mineminenomi.init.ModBlocks;

public class SkypieaSimpleArena extends ChallengeArena {
	
	public static final SkypieaSimpleArena INSTANCE = new SkypieaSimpleArena();
	private static final int ARENA_XZ_SIZE_RADIUS = 70;
    private static final int ARENA_Y_SIZE_RADIUS = 50;
    private static final int ARENA_XZ_SIZE = 140;
	private static final int GROUND_LEVEL = 30;
	
	private SkypieaSimpleArena() {
		super(ArenaStyle.SIMPLE);
	}
	
	@Override
	public Set<BlockPos> buildArena(InProgressChallenge challenge) {
		Set<BlockPos> blocks = Sets.newHashSet();
		BlockPos bottomLayer = challenge.getArenaPos().func_185334_h().func_177979_c(ARENA_Y_SIZE_RADIUS - 1);
        BlockPos groundLayer = bottomLayer.func_177981_b(GROUND_LEVEL);
        // Fills 140 by 30 by 140, starting one block above the bottom layer.
        blocks.addAll(StructuresHelper.createCenteredFilledCube(challenge.getShard(), bottomLayer.func_177984_a(), ARENA_XZ_SIZE, GROUND_LEVEL, ARENA_XZ_SIZE, ModBlocks.SKY_BLOCK.get().func_176223_P(), 0, null));
        // The size is 140 / 2 - 10 = 60, the height is two, and the circle is placed one block
        // under the ground layer.
        blocks.addAll(StructuresHelper.createCenteredFilledCircle(challenge.getShard(), groundLayer.func_177977_b(), ARENA_XZ_SIZE / 2 - 10, 2, Blocks.field_196658_i.func_176223_P(), 0, null));
        // The border's radius argument is 70 - 16 = 54, and it is built on the ground layer
        // itself.
        blocks.addAll(new JungleBorderPart(challenge, ARENA_XZ_SIZE_RADIUS - 16).buildPart(challenge.getShard(), groundLayer));
        blocks.addAll(new SimpleBasePart(challenge).buildPart(challenge.getShard(), challenge.getArenaPos()));
        return blocks;
	}
	
	@Override
    public MutableBoundingBox getArenaLimits() {
        // The limits form a square: ±70 on X and Z, and ±50 on Y.
        return new MutableBoundingBox(-ARENA_XZ_SIZE_RADIUS, -ARENA_Y_SIZE_RADIUS, -ARENA_XZ_SIZE_RADIUS, ARENA_XZ_SIZE_RADIUS, ARENA_Y_SIZE_RADIUS, ARENA_XZ_SIZE_RADIUS);
    }
	
	public static ChallengeArena.SpawnPosition getChallengerSpawnPos(int posId, InProgressChallenge challenge) {
        // Challengers stand 21 + posId blocks toward negative X and 20 toward negative Z, while
        // enemies stand at +20, +20, so the two sides face each other across the diagonal. Y is 16
        // below the arena, for example 84 for an arena at Y 100.
        BlockPos pos = new BlockPos(challenge.getArenaPos().func_177958_n() - 20 - (posId + 1), challenge.getArenaPos().func_177956_o() - 16, challenge.getArenaPos().func_177952_p() - 20);
        return new ChallengeArena.SpawnPosition(pos, -45.0F, 0.0F);
    }
	
    public static ChallengeArena.SpawnPosition[] getEnemySpawnPos(InProgressChallenge challenge) {
        BlockPos pos = new BlockPos(challenge.getArenaPos().func_177958_n() + 20, challenge.getArenaPos().func_177956_o() - 16, challenge.getArenaPos().func_177952_p() + 20);
        return ChallengesHelper.get4DefaultSpawnPoints(pos, 140.0F);
    }
    
}
