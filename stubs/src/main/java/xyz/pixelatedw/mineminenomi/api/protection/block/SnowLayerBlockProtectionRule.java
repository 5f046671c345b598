// Stand-in for xyz.pixelatedw.mineminenomi.api.protection.block.SnowLayerBlockProtectionRule (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.protection.block;

import xyz.pixelatedw.mineminenomi.api.protection.BlockProtectionRule;

public class SnowLayerBlockProtectionRule extends BlockProtectionRule
{
    public static final SnowLayerBlockProtectionRule INSTANCE = new SnowLayerBlockProtectionRule();
}
