// Stand-in for xyz.pixelatedw.mineminenomi.entities.LightningDischargeEntity (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.entities;

public class LightningDischargeEntity {
}
