// Stand-in for xyz.pixelatedw.mineminenomi.api.protection.block.LavaImmuneProtectionRule (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.protection.block;

import xyz.pixelatedw.mineminenomi.api.protection.BlockProtectionRule;

public class LavaImmuneProtectionRule extends BlockProtectionRule
{
    public static final LavaImmuneProtectionRule INSTANCE = new LavaImmuneProtectionRule();
}
