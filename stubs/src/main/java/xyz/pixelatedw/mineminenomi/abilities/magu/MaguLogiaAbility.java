// Stand-in for xyz.pixelatedw.mineminenomi.abilities.magu.MaguLogiaAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.magu;

public class MaguLogiaAbility {
}
