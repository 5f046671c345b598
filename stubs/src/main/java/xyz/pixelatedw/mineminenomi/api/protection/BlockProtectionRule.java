// Stand-in for xyz.pixelatedw.mineminenomi.api.protection.BlockProtectionRule (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.protection;

public class BlockProtectionRule {
	public static class Builder {
	}
}
