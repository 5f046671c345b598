// Stand-in for xyz.pixelatedw.mineminenomi.entities.mobs.goals.MeleeRangedStyleSwitchGoal (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.entities.mobs.goals;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.goal.Goal;

public class MeleeRangedStyleSwitchGoal extends Goal
{
    protected final MobEntity entity;
    private boolean forceMeleeEmptyHanded;
    private int switchCooldown;
    private IStyleSwitch styleSwitchEvent;

    public MeleeRangedStyleSwitchGoal(MobEntity entity)
    {
        this.entity = entity;
    }

    public MeleeRangedStyleSwitchGoal forceMeleeEmptyHanded()
    {
        this.forceMeleeEmptyHanded = true;
        return this;
    }

    public MeleeRangedStyleSwitchGoal addStyleSwitchEvent(int switchCooldown, IStyleSwitch event)
    {
        this.switchCooldown = switchCooldown;
        this.styleSwitchEvent = event;
        return this;
    }

    @FunctionalInterface
    public interface IStyleSwitch
    {
        void onSwitch(LivingEntity entity, boolean isRanged);
    }

    @Override
    public boolean func_75250_a()
    {
        return false;
    }
}
