// Stand-in for xyz.pixelatedw.mineminenomi.abilities.zou.ZouGuardPointAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.zou;

public class ZouGuardPointAbility {
}
