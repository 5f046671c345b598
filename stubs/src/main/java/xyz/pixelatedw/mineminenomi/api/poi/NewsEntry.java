// Stand-in for xyz.pixelatedw.mineminenomi.api.poi.NewsEntry (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.poi;

import net.minecraft.util.text.ITextComponent;

public class NewsEntry
{
    private final ITextComponent message;

    public NewsEntry(ITextComponent message)
    {
        this.message = message;
    }

    public ITextComponent getMessage()
    {
        return this.message;
    }
}
