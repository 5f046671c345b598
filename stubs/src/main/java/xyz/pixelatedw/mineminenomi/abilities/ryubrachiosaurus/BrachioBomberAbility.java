// Stand-in for xyz.pixelatedw.mineminenomi.abilities.ryubrachiosaurus.BrachioBomberAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.ryubrachiosaurus;

public class BrachioBomberAbility {
}
