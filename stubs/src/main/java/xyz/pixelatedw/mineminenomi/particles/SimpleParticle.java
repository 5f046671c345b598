// Stand-in for xyz.pixelatedw.mineminenomi.particles.SimpleParticle (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.particles;

public class SimpleParticle {
	public static class Factory {
	}
}
