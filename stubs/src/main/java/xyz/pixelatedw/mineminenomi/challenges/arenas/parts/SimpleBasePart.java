// Stand-in for xyz.pixelatedw.mineminenomi.challenges.arenas.parts.SimpleBasePart (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.challenges.arenas.parts;

public class SimpleBasePart {
}
