// Stand-in for xyz.pixelatedw.mineminenomi.abilities.goro.SparkStepAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.goro;

public class SparkStepAbility {
}
