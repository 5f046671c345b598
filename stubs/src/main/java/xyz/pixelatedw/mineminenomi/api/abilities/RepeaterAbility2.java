// Stand-in for xyz.pixelatedw.mineminenomi.api.abilities.RepeaterAbility2 (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.abilities;

public class RepeaterAbility2 {
	public interface IOnTriggerShootEvent {
	}
}
