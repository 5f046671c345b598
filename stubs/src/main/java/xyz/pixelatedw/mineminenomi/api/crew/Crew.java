// Stand-in for xyz.pixelatedw.mineminenomi.api.crew.Crew (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.crew;

import java.util.UUID;

public class Crew
{
    private final String name;
    private final UUID id;
    private final String jollyRoger;
    private final long creationDate;

    public Crew(String name, UUID id, String jollyRoger, long creationDate)
    {
        this.name = name;
        this.id = id;
        this.jollyRoger = jollyRoger;
        this.creationDate = creationDate;
    }

    public String getName()
    {
        return this.name;
    }

    public UUID getId()
    {
        return this.id;
    }

    public long getCreationDate()
    {
        return this.creationDate;
    }
}
