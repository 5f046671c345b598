// Stand-in for xyz.pixelatedw.mineminenomi.api.protection.block.CoreBlockProtectionRule (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.protection.block;

public class CoreBlockProtectionRule {
}
