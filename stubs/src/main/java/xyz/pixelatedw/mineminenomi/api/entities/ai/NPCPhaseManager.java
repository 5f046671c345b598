// Stand-in for xyz.pixelatedw.mineminenomi.api.entities.ai.NPCPhaseManager (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.entities.ai;

import net.minecraft.entity.MobEntity;

public class NPCPhaseManager
{
    private final MobEntity entity;
    private NPCPhase<?> currentPhase;

    public NPCPhaseManager(MobEntity entity)
    {
        this.entity = entity;
    }

    public NPCPhase<?> getCurrentPhase()
    {
        return this.currentPhase;
    }

    public void tick()
    {
    }

    public void setPhase(NPCPhase<?> phase)
    {
        if (this.currentPhase == phase)
            return;
        if (this.currentPhase != null)
            this.currentPhase.stop(this.entity);
        this.currentPhase = phase;
        if (phase != null)
            phase.start(this.entity);
    }
}
