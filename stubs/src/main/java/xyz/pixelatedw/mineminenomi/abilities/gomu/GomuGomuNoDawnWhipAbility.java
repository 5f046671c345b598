// Stand-in for xyz.pixelatedw.mineminenomi.abilities.gomu.GomuGomuNoDawnWhipAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.gomu;

public class GomuGomuNoDawnWhipAbility {
}
