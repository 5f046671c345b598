// Stand-in for xyz.pixelatedw.mineminenomi.abilities.ryuallosaurus.AncientTailSpinAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.ryuallosaurus;

public class AncientTailSpinAbility {
}
