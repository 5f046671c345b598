// Stand-in for xyz.pixelatedw.mineminenomi.entities.mobs.goals.AvoidBlockTagGoal (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.entities.mobs.goals;

import net.minecraft.block.Block;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.tags.ITag;

public class AvoidBlockTagGoal extends Goal
{
    protected final MobEntity entity;
    private final ITag<Block> tag;

    public AvoidBlockTagGoal(MobEntity entity, ITag<Block> tag)
    {
        this.entity = entity;
        this.tag = tag;
    }

    @Override
    public boolean func_75250_a()
    {
        return false;
    }
}
