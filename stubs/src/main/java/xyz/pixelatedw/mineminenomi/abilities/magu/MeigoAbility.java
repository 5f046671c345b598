// Stand-in for xyz.pixelatedw.mineminenomi.abilities.magu.MeigoAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.magu;

public class MeigoAbility {
}
