// Stand-in for xyz.pixelatedw.mineminenomi.abilities.ryubrachiosaurus.BrachiosaurusHeavyPointAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.ryubrachiosaurus;

public class BrachiosaurusHeavyPointAbility {
}
