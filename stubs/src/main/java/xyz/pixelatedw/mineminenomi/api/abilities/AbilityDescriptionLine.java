// Stand-in for xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.abilities;

public class AbilityDescriptionLine {
	public interface IDescriptionLine {
	}
}
