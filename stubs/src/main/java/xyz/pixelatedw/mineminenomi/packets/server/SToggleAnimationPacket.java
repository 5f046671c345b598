// Stand-in for xyz.pixelatedw.mineminenomi.packets.server.SToggleAnimationPacket (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.packets.server;

import net.minecraft.entity.LivingEntity;
import xyz.pixelatedw.mineminenomi.api.animations.AnimationId;

/**
 * In this stub the packet only holds its values and has no encode, decode or handle step, unlike
 * the host mod's packet.
 */
public class SToggleAnimationPacket
{
    private final int entityId;
    private final AnimationId<?> animation;
    private final int duration;
    private final boolean play;

    private SToggleAnimationPacket(int entityId, AnimationId<?> animation, int duration, boolean play)
    {
        this.entityId = entityId;
        this.animation = animation;
        this.duration = duration;
        this.play = play;
    }

    public static SToggleAnimationPacket playAnimation(LivingEntity entity, AnimationId<?> animation, int duration, boolean hasDuration)
    {
        return new SToggleAnimationPacket(entity.func_145782_y(), animation, hasDuration ? duration : -1, true);
    }

    public static SToggleAnimationPacket stopAnimation(LivingEntity entity, AnimationId<?> animation)
    {
        return new SToggleAnimationPacket(entity.func_145782_y(), animation, 0, false);
    }
}
