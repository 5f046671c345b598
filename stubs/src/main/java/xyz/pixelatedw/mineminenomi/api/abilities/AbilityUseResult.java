// Stand-in for xyz.pixelatedw.mineminenomi.api.abilities.AbilityUseResult (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.abilities;

public class AbilityUseResult {
}
