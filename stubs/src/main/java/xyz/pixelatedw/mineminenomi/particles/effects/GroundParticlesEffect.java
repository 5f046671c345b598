// Stand-in for xyz.pixelatedw.mineminenomi.particles.effects.GroundParticlesEffect (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.particles.effects;

public class GroundParticlesEffect {
}
