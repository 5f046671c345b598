// Stand-in for xyz.pixelatedw.mineminenomi.api.abilities.Ability (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.abilities;

public class Ability {
	public interface ICanUseEvent {
	}
}
