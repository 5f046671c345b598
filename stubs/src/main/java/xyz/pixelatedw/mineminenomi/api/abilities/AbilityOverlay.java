// Stand-in for xyz.pixelatedw.mineminenomi.api.abilities.AbilityOverlay (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.abilities;

public class AbilityOverlay {
	public static class Builder {
	}
	public static class OverlayPart {
	}
}
