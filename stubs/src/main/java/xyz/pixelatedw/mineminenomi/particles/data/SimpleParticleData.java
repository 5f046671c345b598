// Stand-in for xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.particles.data;

public class SimpleParticleData {
}
