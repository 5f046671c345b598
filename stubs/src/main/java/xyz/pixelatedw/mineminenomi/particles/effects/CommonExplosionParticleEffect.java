// Stand-in for xyz.pixelatedw.mineminenomi.particles.effects.CommonExplosionParticleEffect (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.particles.effects;

public class CommonExplosionParticleEffect {
}
