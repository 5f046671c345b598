// Stand-in for xyz.pixelatedw.mineminenomi.abilities.ryuallosaurus.AncientBiteAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.ryuallosaurus;

public class AncientBiteAbility {
}
