// Stand-in for xyz.pixelatedw.mineminenomi.api.protection.block.LavaImmuneProtectionRule (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.protection.block;

public class LavaImmuneProtectionRule {
}
