// Stand-in for xyz.pixelatedw.mineminenomi.data.conditions.RandomizedFruitsCondition (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.data.conditions;

public class RandomizedFruitsCondition {
}
