// Stand-in for xyz.pixelatedw.mineminenomi.packets.server.SSpawnParticleEffectPacket (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.packets.server;

import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;

// A particle effect the server hands to the clients, which spawn it.
public class SSpawnParticleEffectPacket
{
    private final ParticleEffect<?> effect;
    private final double posX;
    private final double posY;
    private final double posZ;
    private final ParticleEffect.Details details;

    public SSpawnParticleEffectPacket(ParticleEffect<?> effect, double posX, double posY, double posZ, ParticleEffect.Details details)
    {
        this.effect = effect;
        this.posX = posX;
        this.posY = posY;
        this.posZ = posZ;
        this.details = details;
    }
}
