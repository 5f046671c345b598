/*
 * Keeps mine positions and their owner UUIDs as world save data and converts them to and from an
 * NBT list of compounds with a "Pos" and an optional "Owner" entry. Callers get the shared
 * instance through get, then add, query and remove mines by BlockPos. Both methods that change the
 * map make the same inherited call afterwards so the change is tracked.
 */
package net.talsario.cartaddon.abilities.pamu.data;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.server.ServerWorld;
import net.minecraft.world.storage.WorldSavedData;

public class JiraiMinesSavedData extends WorldSavedData {
    public static final String NAME = "crimszs_jirai_mines";

    // Map<Packed BlockPos, Owner UUID>
    private final Map<Long, UUID> mines = new HashMap<>();

    public JiraiMinesSavedData() {
        super(NAME);
    }

    /**
     * Looks up the instance under NAME, or creates one with the no-argument constructor, on the
     * world reached through the given world's server rather than on the given world itself, so
     * callers from different worlds share one map.
     */
    public static JiraiMinesSavedData get(ServerWorld world) {
        ServerWorld overworld = world.func_73046_m().func_241755_D_();
        return overworld.func_217481_x().func_215752_a(JiraiMinesSavedData::new, NAME);
    }

    public void setMine(BlockPos pos, UUID owner) {
        // A second mine at the same position replaces the earlier owner, since the packed position
        // is the only key.
        mines.put(pos.func_218275_a(), owner);
        func_76185_a();
    }

    public boolean hasMine(BlockPos pos) {
        return mines.containsKey(pos.func_218275_a());
    }

    public UUID getOwner(BlockPos pos) {
        return mines.get(pos.func_218275_a());
    }

    public void removeMine(BlockPos pos) {
        // The inherited call is made only when an entry was actually removed, so removing a
        // position with no mine changes nothing.
        if (mines.remove(pos.func_218275_a()) != null) {
            func_76185_a();
        }
    }

    @Override
    public void func_76184_a(CompoundNBT nbt) {
        // Clearing first means a reload replaces the map instead of merging with entries already
        // in memory.
        mines.clear();
        // 10 = compound tag type
        ListNBT list = nbt.func_150295_c("Mines", 10);
        for (int i = 0; i < list.size(); i++) {
            CompoundNBT e = list.func_150305_b(i);
            long packedPos = e.func_74763_f("Pos");
            // A missing Owner loads as a null owner, and the save path below leaves Owner out for
            // null values, so an ownerless mine keeps its null owner across a save and load.
            UUID owner = e.func_186855_b("Owner") ? e.func_186857_a("Owner") : null;
            mines.put(packedPos, owner);
        }
    }

    @Override
    public CompoundNBT func_189551_b(CompoundNBT nbt) {
        ListNBT list = new ListNBT();
        for (Map.Entry<Long, UUID> entry : mines.entrySet()) {
            CompoundNBT e = new CompoundNBT();
            e.func_74772_a("Pos", entry.getKey());
            if (entry.getValue() != null) {
                e.func_186854_a("Owner", entry.getValue());
            }
            list.add(e);
        }
        nbt.func_218657_a("Mines", list);
        return nbt;
    }
}
