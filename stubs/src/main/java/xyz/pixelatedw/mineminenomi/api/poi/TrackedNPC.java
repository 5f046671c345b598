// Stand-in for xyz.pixelatedw.mineminenomi.api.poi.TrackedNPC (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.poi;

import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;
import xyz.pixelatedw.mineminenomi.wypi.WyRegistry;

/**
 * An NPC the world keeps track of: its name and, once it has been seen, where and when (game
 * time). Its news tells of the last sighting; one never seen has no news.
 */
public class TrackedNPC
{
    private static final String SIGHTING = WyRegistry.registerName("news.mineminenomi.sighting", "%s was last seen near %s, %s, %s days ago");

    private final ITextComponent name;
    private BlockPos lastSeenPos;
    private long lastSeenTime;

    public TrackedNPC(ITextComponent name)
    {
        this.name = name;
    }

    public ITextComponent getName()
    {
        return this.name;
    }

    public void setLastSeen(BlockPos pos, long gameTime)
    {
        this.lastSeenPos = pos;
        this.lastSeenTime = gameTime;
    }

    public NewsEntry getNewsEntry(World world)
    {
        if (this.lastSeenPos == null)
            return null;
        long days = Math.max(0L, world.func_82737_E() - this.lastSeenTime) / 24000L;
        return new NewsEntry(new TranslationTextComponent(SIGHTING, this.name, this.lastSeenPos.func_177958_n(), this.lastSeenPos.func_177952_p(), days));
    }
}
