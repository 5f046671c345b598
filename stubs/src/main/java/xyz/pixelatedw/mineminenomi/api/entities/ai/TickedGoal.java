// Stand-in for xyz.pixelatedw.mineminenomi.api.entities.ai.TickedGoal (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.entities.ai;

public class TickedGoal<T> {
}
