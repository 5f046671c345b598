// Stand-in for xyz.pixelatedw.mineminenomi.api.protection.block.CoreBlockProtectionRule (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.protection.block;

import xyz.pixelatedw.mineminenomi.api.protection.BlockProtectionRule;

public class CoreBlockProtectionRule extends BlockProtectionRule
{
    public static final CoreBlockProtectionRule INSTANCE = new CoreBlockProtectionRule();
}
