// Stand-in for xyz.pixelatedw.mineminenomi.data.entity.devilfruit.IDevilFruit (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.data.entity.devilfruit;

public interface IDevilFruit {
}
