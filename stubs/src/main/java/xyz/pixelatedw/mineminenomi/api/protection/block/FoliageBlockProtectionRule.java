// Stand-in for xyz.pixelatedw.mineminenomi.api.protection.block.FoliageBlockProtectionRule (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.protection.block;

import xyz.pixelatedw.mineminenomi.api.protection.BlockProtectionRule;

public class FoliageBlockProtectionRule extends BlockProtectionRule
{
    public static final FoliageBlockProtectionRule INSTANCE = new FoliageBlockProtectionRule();
}
