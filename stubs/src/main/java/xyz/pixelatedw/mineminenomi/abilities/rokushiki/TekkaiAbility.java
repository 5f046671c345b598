// Stand-in for xyz.pixelatedw.mineminenomi.abilities.rokushiki.TekkaiAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.rokushiki;

public class TekkaiAbility {
}
