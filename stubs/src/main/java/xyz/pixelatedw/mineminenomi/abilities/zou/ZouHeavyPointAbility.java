// Stand-in for xyz.pixelatedw.mineminenomi.abilities.zou.ZouHeavyPointAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.zou;

public class ZouHeavyPointAbility {
}
