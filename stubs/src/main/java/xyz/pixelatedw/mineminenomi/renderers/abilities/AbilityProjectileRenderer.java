// Stand-in for xyz.pixelatedw.mineminenomi.renderers.abilities.AbilityProjectileRenderer (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.renderers.abilities;

public class AbilityProjectileRenderer {
	public static class Effect {
	}
	public static class Factory {
	}
}
