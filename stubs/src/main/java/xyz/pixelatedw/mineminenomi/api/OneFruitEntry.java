// Stand-in for xyz.pixelatedw.mineminenomi.api.OneFruitEntry (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api;

import java.util.UUID;

public class OneFruitEntry
{
    private final UUID owner;
    private final Status status;
    private final String message;

    public OneFruitEntry(UUID owner, Status status, String message)
    {
        this.owner = owner;
        this.status = status;
        this.message = message;
    }

    public UUID getOwner()
    {
        return this.owner;
    }

    public Status getStatus()
    {
        return this.status;
    }

    public String getMessage()
    {
        return this.message;
    }

    public enum Status
    {
        INVENTORY
    }
}
