// Stand-in for xyz.pixelatedw.mineminenomi.particles.effects.brawler.KingPunchChargeParticleEffect (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.particles.effects.brawler;

public class KingPunchChargeParticleEffect {
}
