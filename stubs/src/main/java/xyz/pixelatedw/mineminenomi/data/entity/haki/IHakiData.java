// Stand-in for xyz.pixelatedw.mineminenomi.data.entity.haki.IHakiData (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.data.entity.haki;

public interface IHakiData {
}
