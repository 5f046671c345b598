// Stand-in for xyz.pixelatedw.mineminenomi.abilities.gomu.GomuGomuNoGigantAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.gomu;

public class GomuGomuNoGigantAbility {
}
