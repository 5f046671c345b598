// Stand-in for xyz.pixelatedw.mineminenomi.api.entities.ai.NPCPhase (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.entities.ai;

public class NPCPhase<T> {
}
