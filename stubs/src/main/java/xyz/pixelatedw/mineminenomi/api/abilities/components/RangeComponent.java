// Stand-in for xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.abilities.components;

public class RangeComponent {
	public enum RangeType {
	}
}
