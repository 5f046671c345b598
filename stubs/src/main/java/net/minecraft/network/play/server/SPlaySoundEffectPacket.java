// Stand-in for net.minecraft.network.play.server.SPlaySoundEffectPacket (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.network.play.server;

import net.minecraft.network.IPacket;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;

public class SPlaySoundEffectPacket implements IPacket<Object>
{
    private final SoundEvent sound;
    private final SoundCategory category;
    private final double x;
    private final double y;
    private final double z;
    private final float volume;
    private final float pitch;

    public SPlaySoundEffectPacket(SoundEvent sound, SoundCategory category, double x, double y, double z, float volume, float pitch)
    {
        this.sound = sound;
        this.category = category;
        // Keeps exact doubles, while Minecraft stores each coordinate as an int of eight times its
        // value.
        this.x = x;
        this.y = y;
        this.z = z;
        this.volume = volume;
        this.pitch = pitch;
    }
}
