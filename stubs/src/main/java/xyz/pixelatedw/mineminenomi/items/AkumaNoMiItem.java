// Stand-in for xyz.pixelatedw.mineminenomi.items.AkumaNoMiItem (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.items;

public class AkumaNoMiItem {
}
