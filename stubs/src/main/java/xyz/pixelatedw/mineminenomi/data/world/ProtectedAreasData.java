// Stand-in for xyz.pixelatedw.mineminenomi.data.world.ProtectedAreasData (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.data.world;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import net.minecraft.world.World;
import xyz.pixelatedw.mineminenomi.api.protection.ProtectedArea;

public class ProtectedAreasData
{
    private static final Map<World, ProtectedAreasData> DATA = new WeakHashMap<>();

    private final List<ProtectedArea> areas = new ArrayList<>();

    public static ProtectedAreasData get(World world)
    {
        synchronized (DATA)
        {
            return DATA.computeIfAbsent(world, key -> new ProtectedAreasData());
        }
    }

    public void addProtectedArea(ProtectedArea area)
    {
        this.areas.add(area);
    }

    public ProtectedArea getProtectedArea(int x, int y, int z)
    {
        for (ProtectedArea area : this.areas)
        {
            if (area.isInside(x, y, z))
            {
                return area;
            }
        }
        return null;
    }
}
