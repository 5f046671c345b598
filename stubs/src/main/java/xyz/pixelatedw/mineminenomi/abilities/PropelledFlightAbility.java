// Stand-in for xyz.pixelatedw.mineminenomi.abilities.PropelledFlightAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities;

public class PropelledFlightAbility {
}
