// Stand-in for xyz.pixelatedw.mineminenomi.abilities.RideableAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities;

public class RideableAbility {
}
