// Stand-in for xyz.pixelatedw.mineminenomi.wypi.BlockPlacingHelper (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.wypi;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.util.math.BlockPos;

public class BlockPlacingHelper
{
    private final List<BlockPos> positions = new ArrayList<>();
    private final List<Integer> distances = new ArrayList<>();

    public void clearList()
    {
        this.positions.clear();
        this.distances.clear();
    }

    public void addBlockPos(BlockPos pos, int distance)
    {
        int index = 0;
        while (index < this.distances.size() && this.distances.get(index) <= distance)
        {
            index++;
        }
        this.positions.add(index, pos.func_185334_h());
        this.distances.add(index, distance);
    }

    public Set<BlockPos> getBlockList()
    {
        return new LinkedHashSet<>(this.positions);
    }
}
