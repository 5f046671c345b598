// Stand-in for xyz.pixelatedw.mineminenomi.data.world.OFPWWorldData (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.data.world;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import net.minecraft.util.ResourceLocation;
import xyz.pixelatedw.mineminenomi.api.OneFruitEntry;

public class OFPWWorldData
{
    private static final OFPWWorldData INSTANCE = new OFPWWorldData();

    private final Map<ResourceLocation, OneFruitEntry> oneFruits = new HashMap<>();

    public static OFPWWorldData get()
    {
        return INSTANCE;
    }

    public void updateOneFruit(ResourceLocation fruit, UUID owner, OneFruitEntry.Status status, String message)
    {
        this.oneFruits.put(fruit, new OneFruitEntry(owner, status, message));
    }

    public OneFruitEntry getOneFruit(ResourceLocation fruit)
    {
        return this.oneFruits.get(fruit);
    }
}
