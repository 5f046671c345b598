// Stand-in for xyz.pixelatedw.mineminenomi.events.FactionEvents (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.events;

public class FactionEvents {
}
