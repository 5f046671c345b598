// Stand-in for xyz.pixelatedw.mineminenomi.data.world.ExtendedWorldData (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.data.world;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import net.minecraft.entity.LivingEntity;
import xyz.pixelatedw.mineminenomi.api.crew.Crew;

public class ExtendedWorldData
{
    private static final ExtendedWorldData INSTANCE = new ExtendedWorldData();

    private final Map<Crew, Set<UUID>> temporaryCrewMembers = new HashMap<>();

    public static ExtendedWorldData get()
    {
        return INSTANCE;
    }

    public void addTemporaryCrewMember(Crew crew, LivingEntity entity)
    {
        this.temporaryCrewMembers.computeIfAbsent(crew, key -> new LinkedHashSet<>()).add(entity.func_110124_au());
    }

    public Set<UUID> getTemporaryCrewMembers(Crew crew)
    {
        return this.temporaryCrewMembers.getOrDefault(crew, new LinkedHashSet<>());
    }
}
