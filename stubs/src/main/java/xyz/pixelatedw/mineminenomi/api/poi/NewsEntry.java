// Stand-in for xyz.pixelatedw.mineminenomi.api.poi.NewsEntry (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.poi;

public class NewsEntry {
}
