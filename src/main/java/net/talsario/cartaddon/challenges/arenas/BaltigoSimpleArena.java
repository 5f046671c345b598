/*
 * Builds a challenge arena from a water basin, stacked circles of weighted stone states and a
 * shared base, and supplies its limits and spawn points. buildArena places every layer relative to
 * a bottom layer 49 blocks under the arena position and gathers the placed positions into one set.
 * The circles use a rule that approves only air and water, so later circles fill only what earlier
 * layers left empty or flooded.
 */
package net.talsario.cartaddon.challenges.arenas;

import com.google.common.collect.Sets;

import java.util.Set;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.material.Material;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MutableBoundingBox;

import xyz.pixelatedw.mineminenomi.api.challenges.ArenaStyle;
import xyz.pixelatedw.mineminenomi.api.challenges.ChallengeArena;
import xyz.pixelatedw.mineminenomi.api.challenges.InProgressChallenge;
import xyz.pixelatedw.mineminenomi.api.helpers.ChallengesHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.StructuresHelper;
import xyz.pixelatedw.mineminenomi.api.protection.BlockProtectionRule;
import xyz.pixelatedw.mineminenomi.api.util.WeightedList;
import xyz.pixelatedw.mineminenomi.challenges.arenas.parts.SimpleBasePart;

public class BaltigoSimpleArena extends ChallengeArena {

	public static final BaltigoSimpleArena INSTANCE = new BaltigoSimpleArena();
	private static final int ARENA_X_SIZE_RADIUS = 70;
	private static final int ARENA_Z_SIZE_RADIUS = 50;
	private static final int ARENA_Y_SIZE_RADIUS = 50;
	private static final int ARENA_X_SIZE = 140;
	private static final int ARENA_Z_SIZE = 100;
	private static final int GROUND_LEVEL = 30;
	
	/**
	 * The weights total 215, so the first state is drawn about 47% of the time and the last about
	 * 2%.
	 */
	private final WeightedList<BlockState> floorBlocks = new WeightedList<>(
			Blocks.field_150348_b.func_176223_P(), 100,
			Blocks.field_196656_g.func_176223_P(), 50,
			Blocks.field_150351_n.func_176223_P(), 40,
			Blocks.field_150347_e.func_176223_P(), 20,
			Blocks.field_196696_di.func_176223_P(), 5);
	
	private BaltigoSimpleArena() {
		super(ArenaStyle.SIMPLE);
	}
	
	@Override
	public Set<BlockPos> buildArena(InProgressChallenge challenge) {
		Set<BlockPos> blocks = Sets.newHashSet();
		// Example: an arena at Y 100 gives a bottom layer at Y 51 and a ground layer at Y 81.
		BlockPos bottomLayer = challenge.getArenaPos().func_185334_h().func_177979_c(ARENA_Y_SIZE_RADIUS - 1);
        BlockPos groundLayer = bottomLayer.func_177981_b(GROUND_LEVEL);
		// The water cube starts one block above the bottom layer and spans 139 by 30 by 99.
		blocks.addAll(StructuresHelper.createCenteredFilledCube(challenge.getShard(), bottomLayer.func_177984_a(), ARENA_X_SIZE - 1, GROUND_LEVEL, ARENA_Z_SIZE - 1, Blocks.field_150355_j.func_176223_P(), 0, null));
        // All four circles are centred 70 blocks toward negative X, on that edge of the arena
        // limits. Their size arguments shrink through 98, 95, 90 and 89, with heights of 6, 8, 30
        // and 2.
        blocks.addAll(StructuresHelper.createCenteredFilledCircle(challenge.getShard(), bottomLayer.func_177981_b(3).func_177982_a(-ARENA_X_SIZE_RADIUS, 0, 0), ARENA_Z_SIZE - 2, 6, this.floorBlocks, 0, ONLY_AIR_AND_WATER));
        blocks.addAll(StructuresHelper.createCenteredFilledCircle(challenge.getShard(), bottomLayer.func_177981_b(9).func_177982_a(-ARENA_X_SIZE_RADIUS, 0, 0), ARENA_Z_SIZE - 5, 8, this.floorBlocks, 0, ONLY_AIR_AND_WATER));
        blocks.addAll(StructuresHelper.createCenteredFilledCircle(challenge.getShard(), bottomLayer.func_177977_b().func_177982_a(-ARENA_X_SIZE_RADIUS, 0, 0), ARENA_Z_SIZE - 10, 30, this.floorBlocks, 0, ONLY_AIR_AND_WATER));
        // Placed one block under the ground layer, which is Y 80 for an arena at Y 100.
        blocks.addAll(StructuresHelper.createCenteredFilledCircle(challenge.getShard(), groundLayer.func_177977_b().func_177982_a(-ARENA_X_SIZE_RADIUS, 0, 0), ARENA_Z_SIZE - 11, 2, this.floorBlocks, 0, ONLY_AIR_AND_WATER));
        // The base part is built last, at the arena position itself.
        blocks.addAll(new SimpleBasePart(challenge).buildPart(challenge.getShard(), challenge.getArenaPos()));
        return blocks;
	}
	
	@Override
    public MutableBoundingBox getArenaLimits() {
        return new MutableBoundingBox(-ARENA_X_SIZE_RADIUS, -ARENA_Y_SIZE_RADIUS, -ARENA_Z_SIZE_RADIUS, ARENA_X_SIZE_RADIUS, ARENA_Y_SIZE_RADIUS, ARENA_Z_SIZE_RADIUS);
    }
	
	public static ChallengeArena.SpawnPosition getChallengerSpawnPos(int posId, InProgressChallenge challenge) {
        // posId 0 lands 15 blocks toward negative X and posId 1 lands 16, so each challenger gets
        // its own spot. Y is 17 below the arena, for example 83 for an arena at Y 100, two blocks
        // above the ground layer.
        BlockPos pos = new BlockPos(challenge.getArenaPos().func_177958_n() - 14 - (posId + 1), challenge.getArenaPos().func_177956_o() - 17, challenge.getArenaPos().func_177952_p());
        return new ChallengeArena.SpawnPosition(pos, -90.0F, 23.0F);
    }
	
    public static ChallengeArena.SpawnPosition[] getEnemySpawnPos(InProgressChallenge challenge) {
        // A single anchor 10 blocks toward positive X is expanded into four spawn points, with
        // angles that mirror the challengers'.
        BlockPos pos = new BlockPos(challenge.getArenaPos().func_177958_n() + 10, challenge.getArenaPos().func_177956_o() - 17, challenge.getArenaPos().func_177952_p());
        return ChallengesHelper.get4DefaultSpawnPoints(pos, 90.0F, -23.0F);
    }
    
    /**
     * Static fields initialise in order, so this is assigned after INSTANCE is constructed but
     * before any buildArena call reads it.
     */
    private static final BlockProtectionRule ONLY_AIR_AND_WATER = new BlockProtectionRule.Builder(new BlockProtectionRule[0]).addApprovedMaterials(new Material[]{Material.field_151579_a, Material.field_151586_h}).build();
}
