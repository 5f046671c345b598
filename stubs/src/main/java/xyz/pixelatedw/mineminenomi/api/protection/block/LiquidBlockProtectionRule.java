// Stand-in for xyz.pixelatedw.mineminenomi.api.protection.block.LiquidBlockProtectionRule (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.protection.block;

import xyz.pixelatedw.mineminenomi.api.protection.BlockProtectionRule;

public class LiquidBlockProtectionRule extends BlockProtectionRule
{
    public static final LiquidBlockProtectionRule INSTANCE = new LiquidBlockProtectionRule();
}
