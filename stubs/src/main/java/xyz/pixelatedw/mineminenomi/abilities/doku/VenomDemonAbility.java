// Stand-in for xyz.pixelatedw.mineminenomi.abilities.doku.VenomDemonAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.doku;

public class VenomDemonAbility {
}
