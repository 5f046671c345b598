// Stand-in for xyz.pixelatedw.mineminenomi.config.CommonConfig (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.config;

public class CommonConfig {
	public enum HaoshokuUnlockLogic {
	}
}
