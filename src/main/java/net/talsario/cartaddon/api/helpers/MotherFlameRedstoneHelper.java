/*
 * Decides whether a wire block at a position is linked, through a chain of wire blocks, to a wire
 * sitting next to a mother flame block. It does this with a breadth-first search over neighbouring
 * wires. The result is cached per dimension and cleared whenever the world's game time changes.
 * Every wire reached in one search is stored with the same answer, so later queries in the same
 * tick for any wire in that network skip the search.
 */
package net.talsario.cartaddon.api.helpers;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Queue;
import java.util.Set;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.util.Direction;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;
import net.talsario.cartaddon.init.CartBlocks;

public class MotherFlameRedstoneHelper {
	
	/**
	 * Upper bound on positions in one search. If it is reached before a flame is found, the whole
	 * explored part is reported and cached as unpowered for the rest of the tick.
	 */
	private static final int MAX_CONNECTED_WIRES = 250_000;
	
	// DimensionID -> Cache
	private static final Map<ResourceLocation, Cache> CACHE = new HashMap<>();
	
	public static boolean isMotherPoweredWire(IBlockReader reader, BlockPos start) {
		if(!(reader instanceof World))
			return false;
		
		World world = (World) reader;
		
		if(!world.func_175667_e(start))
			return false;
		
		BlockState startState = world.func_180495_p(start);
		if(!isRedstoneWire(startState))
			return false;
		
		ResourceLocation dimension = world.func_234923_W_().func_240901_a_();
		Cache cache = CACHE.computeIfAbsent(dimension, key -> new Cache());
		
		// Invalidate the cache once per game tick
		long gameTime = world.func_82737_E();
		// The initial gameTime of -1 makes the first query for a dimension reset the cache and
		// record the current time.
		if(cache.gameTime != gameTime) {
			cache.gameTime = gameTime;
			cache.powered.clear();
			cache.unpowered.clear();
		}
		// Positions are packed into long keys, so the sets match by coordinates rather than by
		// BlockPos instances.
		long startKey = start.func_218275_a();
		if(cache.powered.contains(startKey))
			return true;
		else if(cache.unpowered.contains(startKey))
			return false;
		
		Set<BlockPos> visited = new HashSet<>();
		Queue<BlockPos> queue = new ArrayDeque<>();
		
		BlockPos first = start.func_185334_h();
		visited.add(first);
		queue.add(first);
		
		boolean foundMotherFlame = false;
		
		while(!queue.isEmpty() && visited.size() < MAX_CONNECTED_WIRES) {
			BlockPos current = queue.poll();
			
			// The test runs as each position is dequeued, including the start, so a wire beside
			// the flame ends the search at once.
			if(isNextToMotherFlame(world, current)) {
				foundMotherFlame = true;
				break;
			}
			
			// From (0,64,0), the north step tries (0,64,-1), (0,65,-1) and (0,63,-1). That gives
			// up to 12 candidates per wire; positions straight above or below are never followed.
			for(Direction direction : Direction.Plane.HORIZONTAL) {
				tryAddWire(world, visited, queue, current.func_177972_a(direction));
				tryAddWire(world, visited, queue, current.func_177972_a(direction).func_177984_a());
				tryAddWire(world, visited, queue, current.func_177972_a(direction).func_177977_b());
			}
		}
		
		// Every visited position, including ones queued but not yet examined, shares the single
		// outcome of this search.
		for(BlockPos pos : visited) {
			if(foundMotherFlame)
				cache.powered.add(pos.func_218275_a());
			else
				cache.unpowered.add(pos.func_218275_a());
		}
		return foundMotherFlame;
	}
	
	private static boolean isNextToMotherFlame(World world, BlockPos pos) {
		// All six faces are checked, so a flame above or below the wire counts too.
		for(Direction direction : Direction.values()) {
			BlockPos check = pos.func_177972_a(direction);
			if(world.func_175667_e(check) && world.func_180495_p(check).func_177230_c() == CartBlocks.MOTHER_FLAME.get())
				return true;
		}
		return false;
	}
	
	private static void tryAddWire(World world, Set<BlockPos> visited, Queue<BlockPos> queue, BlockPos pos) {
		// Rechecked here because one wire can add up to 12 neighbours after the loop's own size
		// check passed.
		if(visited.size() >= MAX_CONNECTED_WIRES)
			return;
		if(visited.contains(pos))
			return;
		
		if(!world.func_175667_e(pos))
			return;
		
		if(!isRedstoneWire(world.func_180495_p(pos)))
			return;
		
		BlockPos copy = pos.func_185334_h();
		visited.add(copy);
		queue.add(copy);
	}
	
	private static boolean isRedstoneWire(BlockState state) {
		// Both the block identity and the presence of the property must hold; either alone is
		// rejected.
		return state.func_177230_c() == Blocks.field_150488_af
				&& state.func_235901_b_(BlockStateProperties.field_208136_ak);
	}
	
	private static class Cache {
		/**
		 * Time of the last reset; results in the two sets are valid only while it equals the
		 * world's game time.
		 */
		private long gameTime = -1L;
		private final Set<Long> powered = new HashSet<>();
		private final Set<Long> unpowered = new HashSet<>();
	}
}
