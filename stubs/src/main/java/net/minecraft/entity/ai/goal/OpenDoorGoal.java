// Stand-in for net.minecraft.entity.ai.goal.OpenDoorGoal (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.entity.ai.goal;

import net.minecraft.entity.MobEntity;

public class OpenDoorGoal extends Goal
{
    protected final MobEntity entity;
    private final boolean closeDoor;

    public OpenDoorGoal(MobEntity entity, boolean shouldClose)
    {
        this.entity = entity;
        this.closeDoor = shouldClose;
    }

    @Override
    public boolean func_75250_a()
    {
        return false;
    }
}
