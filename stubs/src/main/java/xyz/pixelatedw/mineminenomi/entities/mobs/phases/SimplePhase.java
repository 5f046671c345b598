// Stand-in for xyz.pixelatedw.mineminenomi.entities.mobs.phases.SimplePhase (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.entities.mobs.phases;

import net.minecraft.entity.MobEntity;

import xyz.pixelatedw.mineminenomi.api.entities.ai.NPCPhase;

public class SimplePhase<T extends MobEntity> extends NPCPhase<T>
{
    public SimplePhase(String name, T entity)
    {
        super(name, entity, null, null);
    }

    public SimplePhase(String name, T entity, NPCPhase.IPhaseEvent onStart)
    {
        super(name, entity, onStart, null);
    }

    public SimplePhase(String name, T entity, NPCPhase.IPhaseEvent onStart, NPCPhase.IPhaseEvent onStop)
    {
        super(name, entity, onStart, onStop);
    }
}
