// Stand-in for xyz.pixelatedw.mineminenomi.effects.ParalysisEffect (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.effects;

public class ParalysisEffect {
}
