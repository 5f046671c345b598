// Stand-in for xyz.pixelatedw.mineminenomi.data.entity.haki.HakiDataCapability (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.data.entity.haki;

public class HakiDataCapability {
}
