// Stand-in for xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.particles.effects;

public class ParticleEffect<T> {
	public static class Details {
	}
	public static class NoDetails {
	}
}
