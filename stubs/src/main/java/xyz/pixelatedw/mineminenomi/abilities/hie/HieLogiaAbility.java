// Stand-in for xyz.pixelatedw.mineminenomi.abilities.hie.HieLogiaAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.hie;

public class HieLogiaAbility {
}
