// Stand-in for xyz.pixelatedw.mineminenomi.abilities.mera.HidarumaAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.mera;

public class HidarumaAbility {
}
