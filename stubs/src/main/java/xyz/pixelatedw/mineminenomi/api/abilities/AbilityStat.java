// Stand-in for xyz.pixelatedw.mineminenomi.api.abilities.AbilityStat (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.abilities;

public class AbilityStat {
	public static class Builder {
	}
}
