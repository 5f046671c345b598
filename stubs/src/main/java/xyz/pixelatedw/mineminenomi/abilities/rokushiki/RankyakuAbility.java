// Stand-in for xyz.pixelatedw.mineminenomi.abilities.rokushiki.RankyakuAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.rokushiki;

public class RankyakuAbility {
}
