// Stand-in for xyz.pixelatedw.mineminenomi.abilities.blackleg.ConcasseAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.blackleg;

public class ConcasseAbility {
}
