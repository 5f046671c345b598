// Stand-in for xyz.pixelatedw.mineminenomi.api.protection.block.OreBlockProtectionRule (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.protection.block;

import xyz.pixelatedw.mineminenomi.api.protection.BlockProtectionRule;

public class OreBlockProtectionRule extends BlockProtectionRule
{
    public static final OreBlockProtectionRule INSTANCE = new OreBlockProtectionRule();
}
