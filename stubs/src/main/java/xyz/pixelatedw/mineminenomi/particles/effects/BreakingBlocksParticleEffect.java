// Stand-in for xyz.pixelatedw.mineminenomi.particles.effects.BreakingBlocksParticleEffect (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.particles.effects;

public class BreakingBlocksParticleEffect {
	public static class Details {
	}
}
