// Stand-in for xyz.pixelatedw.mineminenomi.particles.effects.gura.AirCrackParticleEffect (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.particles.effects.gura;

public class AirCrackParticleEffect {
}
