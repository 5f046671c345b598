// Stand-in for xyz.pixelatedw.mineminenomi.api.charactercreator.FactionId (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.charactercreator;

public class FactionId {
}
