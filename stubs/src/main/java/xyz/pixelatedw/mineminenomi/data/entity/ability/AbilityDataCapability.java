// Stand-in for xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.data.entity.ability;

public class AbilityDataCapability {
}
