// Stand-in for xyz.pixelatedw.mineminenomi.api.helpers.FactionHelper (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.helpers;

public class FactionHelper {
	public enum MarineRank
	{
	    CAPTAIN, VICE_ADMIRAL, ADMIRAL, FLEET_ADMIRAL
	}
	public enum RevolutionaryRank
	{
	    OFFICER, COMMANDER, CHIEF_OF_STAFF, SUPREME_COMMANDER
	}
}
