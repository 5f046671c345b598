// Stand-in for xyz.pixelatedw.mineminenomi.particles.effects.BreakingBlocksParticleEffect (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.particles.effects;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

/**
 * spawn is empty in this stub, so no particles appear for the listed blocks or the amount; the
 * host mod's effect spawns particles in the world.
 */
public class BreakingBlocksParticleEffect extends ParticleEffect<BreakingBlocksParticleEffect.Details>
{
    public BreakingBlocksParticleEffect()
    {
        super(Details::new);
    }

    @Override
    public void spawn(Entity entity, World world, double posX, double posY, double posZ, BreakingBlocksParticleEffect.Details details)
    {
    }

    public static class Details extends ParticleEffect.Details
    {
        private int amount;
        private final List<BlockPos> positions = new ArrayList<>();
        private final List<Vector3d> vecPositions = new ArrayList<>();

        public Details()
        {
        }

        public Details(int amount)
        {
            this.amount = amount;
        }

        public int getAmount()
        {
            return this.amount;
        }

        public void setPositions(List<BlockPos> positions)
        {
            this.positions.clear();
            this.positions.addAll(positions);
        }

        public void setVecPositions(List<Vector3d> positions)
        {
            this.vecPositions.clear();
            this.vecPositions.addAll(positions);
        }

        public void addPosition(BlockPos pos)
        {
            this.positions.add(pos);
        }

        public void clearPositions()
        {
            this.positions.clear();
            this.vecPositions.clear();
        }

        public List<BlockPos> getPositions()
        {
            return this.positions;
        }
    }
}
