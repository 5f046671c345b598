// Stand-in for xyz.pixelatedw.mineminenomi.abilities.gasu.GasuLogiaAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.gasu;

public class GasuLogiaAbility {
}
