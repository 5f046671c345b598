// Stand-in for xyz.pixelatedw.mineminenomi.abilities.yami.AbsorbedBlocksAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.yami;

public class AbsorbedBlocksAbility {
	public static class BlockData {
	}
}
