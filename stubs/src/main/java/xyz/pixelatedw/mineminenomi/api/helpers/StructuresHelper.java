// Stand-in for xyz.pixelatedw.mineminenomi.api.helpers.StructuresHelper (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.helpers;

public class StructuresHelper {
	public enum StructureFaction
	{
	    PIRATE, BANDIT, REVOLUTIONARY, NEUTRAL
	}
	public enum StructureSpawnType
	{
	    GRUNT, BRUTE, CAPTAIN
	}
}
