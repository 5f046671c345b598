// Stand-in for xyz.pixelatedw.mineminenomi.abilities.ryubrachiosaurus.BrachiosaurusGuardPointAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.ryubrachiosaurus;

public class BrachiosaurusGuardPointAbility {
}
