// Stand-in for xyz.pixelatedw.mineminenomi.abilities.bane.SpringDeathKnockAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.bane;

public class SpringDeathKnockAbility {
}
