// Stand-in for xyz.pixelatedw.mineminenomi.api.abilities.components.RequireAbilityComponent (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.abilities.components;

public class RequireAbilityComponent {
	public static class CheckData {
	}
}
