// Stand-in for xyz.pixelatedw.mineminenomi.data.entity.devilfruit.DevilFruitCapability (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.data.entity.devilfruit;

public class DevilFruitCapability {
}
