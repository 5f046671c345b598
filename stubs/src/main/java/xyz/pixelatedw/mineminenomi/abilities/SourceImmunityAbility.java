// Stand-in for xyz.pixelatedw.mineminenomi.abilities.SourceImmunityAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities;

public class SourceImmunityAbility {
	public static class SourceImmunityInfo {
	}
}
