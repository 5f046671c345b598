// Stand-in for xyz.pixelatedw.mineminenomi.entities.mobs.phases.SimplePhase (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.entities.mobs.phases;

public class SimplePhase<T> {
}
