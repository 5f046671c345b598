// Stand-in for xyz.pixelatedw.mineminenomi.abilities.hie.HieImmunityAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.hie;

public class HieImmunityAbility {
}
