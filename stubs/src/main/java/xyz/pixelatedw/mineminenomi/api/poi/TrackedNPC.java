// Stand-in for xyz.pixelatedw.mineminenomi.api.poi.TrackedNPC (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.poi;

import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;

public class TrackedNPC
{
    private final ITextComponent name;

    public TrackedNPC(ITextComponent name)
    {
        this.name = name;
    }

    public ITextComponent getName()
    {
        return this.name;
    }

    public NewsEntry getNewsEntry(World world)
    {
        return new NewsEntry(null);
    }
}
