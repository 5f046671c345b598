// Stand-in for xyz.pixelatedw.mineminenomi.blocks.traps.TrapAbilityBlock (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.blocks.traps;

public class TrapAbilityBlock {
}
