// Stand-in for xyz.pixelatedw.mineminenomi.api.charactercreator.RaceId (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.charactercreator;

public class RaceId {
}
