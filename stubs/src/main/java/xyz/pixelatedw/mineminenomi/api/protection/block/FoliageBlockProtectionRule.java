// Stand-in for xyz.pixelatedw.mineminenomi.api.protection.block.FoliageBlockProtectionRule (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.protection.block;

public class FoliageBlockProtectionRule {
}
