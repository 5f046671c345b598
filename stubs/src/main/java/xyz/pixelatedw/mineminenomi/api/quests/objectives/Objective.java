// Stand-in for xyz.pixelatedw.mineminenomi.api.quests.objectives.Objective (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.quests.objectives;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.PlayerEntity;

/**
 * One step of a quest: a progress counter up to a max. It counts only once the objectives it
 * requires are complete. With an event, onStartEvent runs when it starts and onRestartEvent when
 * it restarts.
 */
public class Objective
{
    private final String title;
    private final List<Objective> requirements = new ArrayList<>();
    private int maxProgress = 1;
    private int progress;
    private boolean hasEvent;
    public IStarting onStartEvent = player -> { };
    public IRestarting onRestartEvent = player -> true;

    public Objective(String title)
    {
        this.title = title;
    }

    public String getTitle()
    {
        return this.title;
    }

    public Objective addRequirement(Objective objective)
    {
        this.requirements.add(objective);
        return this;
    }

    public Objective addRequirements(Objective... objectives)
    {
        for (Objective objective : objectives)
            this.requirements.add(objective);
        return this;
    }

    public boolean isLocked()
    {
        for (Objective objective : this.requirements)
        {
            if (!objective.isComplete())
                return true;
        }
        return false;
    }

    public void setMaxProgress(int maxProgress)
    {
        this.maxProgress = maxProgress;
    }

    public int getMaxProgress()
    {
        return this.maxProgress;
    }

    public int getProgress()
    {
        return this.progress;
    }

    public void setProgress(PlayerEntity player, int progress, boolean sync)
    {
        this.progress = Math.max(0, Math.min(this.maxProgress, progress));
    }

    public void alterProgress(PlayerEntity player, int amount)
    {
        this.setProgress(player, this.progress + amount, true);
    }

    public boolean isComplete()
    {
        return this.progress >= this.maxProgress;
    }

    public void setHasEvent(boolean hasEvent)
    {
        this.hasEvent = hasEvent;
    }

    public boolean hasEvent()
    {
        return this.hasEvent;
    }

    public void triggerStartEvent(PlayerEntity player)
    {
        if (this.hasEvent && this.onStartEvent != null)
            this.onStartEvent.start(player);
    }

    public boolean triggerRestartEvent(PlayerEntity player)
    {
        return !this.hasEvent || this.onRestartEvent == null || this.onRestartEvent.restart(player);
    }

    @FunctionalInterface
    public interface IStarting
    {
        void start(PlayerEntity player);
    }

    @FunctionalInterface
    public interface IRestarting
    {
        boolean restart(PlayerEntity player);
    }
}
