// Stand-in for xyz.pixelatedw.mineminenomi.api.entities.ai.AbilityWrapperGoal (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.entities.ai;

public class AbilityWrapperGoal<T, U> {
}
