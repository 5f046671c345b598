// Stand-in for xyz.pixelatedw.mineminenomi.api.challenges.ChallengeArena (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.challenges;

import java.util.Set;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MutableBoundingBox;

/**
 * A place a challenge is fought in: it builds its blocks around the challenge's arena position.
 */
public abstract class ChallengeArena
{
    private final ArenaStyle style;

    public ChallengeArena(ArenaStyle style)
    {
        this.style = style;
    }

    public ArenaStyle getStyle()
    {
        return this.style;
    }

    public abstract Set<BlockPos> buildArena(InProgressChallenge challenge);

    public abstract MutableBoundingBox getArenaLimits();

    public static class SpawnPosition
    {
        private final BlockPos pos;
        private final float yaw;
        private final float pitch;

        public SpawnPosition(BlockPos pos, float yaw, float pitch)
        {
            this.pos = pos;
            this.yaw = yaw;
            this.pitch = pitch;
        }

        public BlockPos getPos()
        {
            return this.pos;
        }

        public float getYaw()
        {
            return this.yaw;
        }

        public float getPitch()
        {
            return this.pitch;
        }
    }

    public static class EnemySpawn
    {
        private final LivingEntity entity;
        private final SpawnPosition position;

        public EnemySpawn(LivingEntity entity, SpawnPosition position)
        {
            this.entity = entity;
            this.position = position;
        }

        public LivingEntity getEntity()
        {
            return this.entity;
        }

        public SpawnPosition getPosition()
        {
            return this.position;
        }
    }
}
