// Stand-in for xyz.pixelatedw.mineminenomi.events.WorldEvents (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.events;

public class WorldEvents {
}
