// Stand-in for xyz.pixelatedw.mineminenomi.init.ModChallenges (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.init;

public class ModChallenges {
	public enum Order
	{
	    KURO, BUGGY, DON_KRIEG, ARLONG, MR_5_MISS_VALENTINE, MR_3, MR_0
	}
}
