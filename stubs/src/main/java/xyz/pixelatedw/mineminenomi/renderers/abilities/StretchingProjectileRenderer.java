// Stand-in for xyz.pixelatedw.mineminenomi.renderers.abilities.StretchingProjectileRenderer (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.renderers.abilities;

public class StretchingProjectileRenderer {
	public static class Factory {
	}
}
