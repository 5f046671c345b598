// Stand-in for xyz.pixelatedw.mineminenomi.particles.effects.mera.HibashiraParticleEffect (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.particles.effects.mera;

public class HibashiraParticleEffect {
}
