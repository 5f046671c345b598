// Stand-in for xyz.pixelatedw.mineminenomi.challenges.arenas.BaratieSimpleArena (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.challenges.arenas;

public class BaratieSimpleArena {
}
