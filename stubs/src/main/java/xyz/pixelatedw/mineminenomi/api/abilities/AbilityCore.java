// Stand-in for xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.abilities;

public class AbilityCore<T> {
	public static class Builder {
	}
}
