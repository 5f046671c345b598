// Stand-in for xyz.pixelatedw.mineminenomi.api.entities.revenge.PhysicalDamageDealtRevengeCheck (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.entities.revenge;

public class PhysicalDamageDealtRevengeCheck {
}
