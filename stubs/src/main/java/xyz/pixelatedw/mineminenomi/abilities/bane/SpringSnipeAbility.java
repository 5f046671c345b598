// Stand-in for xyz.pixelatedw.mineminenomi.abilities.bane.SpringSnipeAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.bane;

public class SpringSnipeAbility {
}
