// Stand-in for xyz.pixelatedw.mineminenomi.particles.effects.goro.LightningExplosionParticleEffect (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.particles.effects.goro;

public class LightningExplosionParticleEffect {
}
