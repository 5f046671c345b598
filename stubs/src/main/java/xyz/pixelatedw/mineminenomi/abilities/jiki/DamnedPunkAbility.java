// Stand-in for xyz.pixelatedw.mineminenomi.abilities.jiki.DamnedPunkAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.jiki;

public class DamnedPunkAbility {
}
