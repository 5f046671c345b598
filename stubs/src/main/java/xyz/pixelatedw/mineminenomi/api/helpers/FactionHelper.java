// Stand-in for xyz.pixelatedw.mineminenomi.api.helpers.FactionHelper (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.helpers;

public class FactionHelper {
	// The ranks of a faction come with its loyalty: the first at 25, each next one 25 higher.
	public static double getRankLoyalty(int rankOrdinal)
	{
	    return 25.0D * (rankOrdinal + 1);
	}

	public enum MarineRank
	{
	    CAPTAIN, VICE_ADMIRAL, ADMIRAL, FLEET_ADMIRAL
	}
	public enum RevolutionaryRank
	{
	    OFFICER, COMMANDER, CHIEF_OF_STAFF, SUPREME_COMMANDER
	}
}
