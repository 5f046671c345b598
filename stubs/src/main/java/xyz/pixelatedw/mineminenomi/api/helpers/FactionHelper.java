// Stand-in for xyz.pixelatedw.mineminenomi.api.helpers.FactionHelper (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.helpers;

public class FactionHelper {
	public enum MarineRank {
	}
	public enum RevolutionaryRank {
	}
}
