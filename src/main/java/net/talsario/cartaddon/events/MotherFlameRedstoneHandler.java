/*
 * Drives redstone wire networks to full power from registered flame blocks. Positions are kept per
 * world in FLAMES; register or powerFrom adds them, and unregister drops them, including when the
 * tick handler finds the block is no longer MOTHER_FLAME. At the end of each server world tick,
 * each loaded registered position powers its network. Wires within 4 blocks seed a breadth-first
 * search over connected wire, and every wire found below 15 is set to 15. Neighbors that are not
 * wire are then notified, and the wires are raised to 15 again. The static powering flag stops a
 * nested call from starting a second pass while one runs.
 */
package net.talsario.cartaddon.events;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.util.Direction;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.talsario.cartaddon.init.CartBlocks;

@Mod.EventBusSubscriber(modid = "cartaddon")
public class MotherFlameRedstoneHandler {

    private static final int START_SEARCH_RADIUS = 4;
    /**
     * MAX_CONNECTED_WIRES caps the search size, and NEIGHBOR_NOTIFY_LIMIT caps how many changed
     * wires get their neighbors notified per pass.
     */
    private static final int MAX_CONNECTED_WIRES = 250_000;
    private static final int NEIGHBOR_NOTIFY_LIMIT = 4096;

    /**
     * Keys are the ResourceLocation taken from each world, and values are concurrent key sets. An
     * emptied set is removed, so the tick handler returns early for that world.
     */
    private static final Map<ResourceLocation, Set<BlockPos>> FLAMES = new ConcurrentHashMap<>();
    /**
     * One flag shared by every world and caller; it is true only while powerNetwork runs.
     */
    private static boolean powering = false;

    public static void register(ServerWorld world, BlockPos pos) {
        FLAMES.computeIfAbsent(world.func_234923_W_().func_240901_a_(), key -> ConcurrentHashMap.newKeySet()).add(pos.func_185334_h());
    }

    public static void unregister(ServerWorld world, BlockPos pos) {
        Set<BlockPos> set = FLAMES.get(world.func_234923_W_().func_240901_a_());
        if (set != null) {
            set.remove(pos.func_185334_h());
            if (set.isEmpty()) {
                FLAMES.remove(world.func_234923_W_().func_240901_a_());
            }
        }
    }

    /**
     * Registers first, so the position is powered again on later ticks, then powers at once. If a
     * pass is already running, the immediate step is skipped but the registration stays.
     */
    public static void powerFrom(ServerWorld world, BlockPos pos) {
        register(world, pos);
        powerNetwork(world, pos);
    }

    @SubscribeEvent
    public static void onWorldTick(TickEvent.WorldTickEvent event) {
        if (event.phase != TickEvent.Phase.END) {
            return;
        }
        if (!(event.world instanceof ServerWorld)) {
            return;
        }
        ServerWorld world = (ServerWorld) event.world;
        Set<BlockPos> set = FLAMES.get(world.func_234923_W_().func_240901_a_());
        if (set == null || set.isEmpty()) {
            return;
        }
        // Iterates a copy because unregister can remove entries from set during the loop.
        List<BlockPos> copy = new ArrayList<>(set);
        for (BlockPos pos : copy) {
            // Positions where func_175667_e is false are skipped but stay registered, so they are
            // powered again once that check passes.
            if (!world.func_175667_e(pos)) {
                continue;
            }
            if (world.func_180495_p(pos).func_177230_c() != CartBlocks.MOTHER_FLAME.get()) {
                unregister(world, pos);
                continue;
            }
            powerNetwork(world, pos);
        }
    }

    private static void powerNetwork(ServerWorld world, BlockPos center) {
        // A call made while a pass runs returns at once, for example one reached through a
        // neighbor notification. The finally block clears the flag even if a step throws.
        if (powering) {
            return;
        }
        powering = true;
        try {
            Set<BlockPos> wires = findConnectedRedstone(world, center);
            List<BlockPos> changed = new ArrayList<>();
            for (BlockPos wirePos : wires) {
                BlockState state = world.func_180495_p(wirePos);
                if (!isRedstoneWire(state)) {
                    continue;
                }
                if (state.func_177229_b(BlockStateProperties.field_208136_ak) != 15) {
                    // Flag 2 sends the change to clients without the neighbor updates of flag 1,
                    // which is why neighbors are notified separately below. Only wires whose level
                    // actually changed are collected.
                    world.func_180501_a(wirePos, state.func_206870_a(BlockStateProperties.field_208136_ak, 15), 2);
                    changed.add(wirePos);
                }
            }
            notifyNonWireNeighbors(world, changed);
            // Neighbor updates may have lowered the wire power again, so restore it
            for (BlockPos wirePos : changed) {
                BlockState state = world.func_180495_p(wirePos);
                if (!isRedstoneWire(state)) {
                    continue;
                }
                if (state.func_177229_b(BlockStateProperties.field_208136_ak) != 15) {
                    world.func_180501_a(wirePos, state.func_206870_a(BlockStateProperties.field_208136_ak, 15), 2);
                }
            }
        } finally {
            powering = false;
        }
    }

    private static Set<BlockPos> findConnectedRedstone(ServerWorld world, BlockPos center) {
        // Breadth-first search where visited is both the seen set and the result. From each wire
        // it checks the four horizontal neighbors at the same level, one block up and one block
        // down. It stops when the queue empties or visited reaches 250,000.
        Set<BlockPos> visited = new HashSet<>();
        Queue<BlockPos> queue = new ArrayDeque<>();
        findStartingWires(world, center, visited, queue);
        while (!queue.isEmpty() && visited.size() < MAX_CONNECTED_WIRES) {
            BlockPos current = queue.poll();
            for (Direction direction : Direction.Plane.HORIZONTAL) {
                BlockPos sameLevel = current.func_177972_a(direction);
                BlockPos oneUp = sameLevel.func_177984_a();
                BlockPos oneDown = sameLevel.func_177977_b();
                tryAddWire(world, visited, queue, sameLevel);
                tryAddWire(world, visited, queue, oneUp);
                tryAddWire(world, visited, queue, oneDown);
            }
        }
        return visited;
    }

    private static void findStartingWires(ServerWorld world, BlockPos center, Set<BlockPos> visited, Queue<BlockPos> queue) {
        // The cube is 9 blocks per side, 729 positions. The mutable position is reused, so each
        // wire found is stored as its own func_185334_h copy.
        BlockPos.Mutable mutable = new BlockPos.Mutable();
        for (int x = -START_SEARCH_RADIUS; x <= START_SEARCH_RADIUS; x++) {
            for (int y = -START_SEARCH_RADIUS; y <= START_SEARCH_RADIUS; y++) {
                for (int z = -START_SEARCH_RADIUS; z <= START_SEARCH_RADIUS; z++) {
                    mutable.func_181079_c(center.func_177958_n() + x, center.func_177956_o() + y, center.func_177952_p() + z);
                    BlockPos pos = mutable.func_185334_h();
                    if (!world.func_175667_e(pos)) {
                        continue;
                    }
                    BlockState state = world.func_180495_p(pos);
                    if (isRedstoneWire(state)) {
                        visited.add(pos);
                        queue.add(pos);
                    }
                }
            }
        }
    }

    private static void tryAddWire(ServerWorld world, Set<BlockPos> visited, Queue<BlockPos> queue, BlockPos pos) {
        // Checked on every add, so the search never grows visited past MAX_CONNECTED_WIRES partway
        // through expanding a wire.
        if (visited.size() >= MAX_CONNECTED_WIRES) {
            return;
        }
        if (visited.contains(pos)) {
            return;
        }
        if (!world.func_175667_e(pos)) {
            return;
        }
        BlockState state = world.func_180495_p(pos);
        if (!isRedstoneWire(state)) {
            return;
        }
        BlockPos copy = pos.func_185334_h();
        visited.add(copy);
        queue.add(copy);
    }

    private static void notifyNonWireNeighbors(ServerWorld world, List<BlockPos> changed) {
        if (changed.isEmpty()) {
            return;
        }
        // Shuffling in place spreads the limit over random wires, so a network with more than 4096
        // changed wires gets a different subset notified each pass. The caller's later loop does
        // not depend on order.
        Collections.shuffle(changed);
        int notified = 0;
        for (BlockPos wirePos : changed) {
            if (notified >= NEIGHBOR_NOTIFY_LIMIT) {
                return;
            }
            // All six directions are checked, and the limit counts wires, so one pass makes at
            // most 4096 * 6 = 24576 notifications.
            for (Direction direction : Direction.values()) {
                BlockPos neighborPos = wirePos.func_177972_a(direction);
                BlockState neighborState = world.func_180495_p(neighborPos);
                if (isRedstoneWire(neighborState)) {
                    continue;
                }
                // Each non-wire neighbor is told that the wire block at wirePos changed.
                world.func_190524_a(neighborPos, Blocks.field_150488_af, wirePos);
            }
            notified++;
        }
    }

    private static boolean isRedstoneWire(BlockState state) {
        // Requires both the wire block and the power property, so the property reads in
        // powerNetwork always find it on states that pass here.
        return state.func_177230_c() == Blocks.field_150488_af && state.func_235901_b_(BlockStateProperties.field_208136_ak);
    }
}
